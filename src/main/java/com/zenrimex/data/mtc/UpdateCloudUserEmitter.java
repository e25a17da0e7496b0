package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.CloudUserProfileEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Holds a reference to profile rather than a copy. Changes made to that object before subscription
 * are therefore seen by the handler.
 */
final class UpdateCloudUserEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final CloudUserProfileEntity profile;

    private UpdateCloudUserEmitter(CloudApiImpl cloudApiImpl, CloudUserProfileEntity profile) {
        this.cloudApiImpl = cloudApiImpl;
        this.profile = profile;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param profile  profile passed along with the emitter.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final CloudUserProfileEntity profile) {
        return new UpdateCloudUserEmitter(instance, profile);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // This runs once per subscriber, so each subscription calls the handler with the same
        // profile object. The handler owns the emitter, because this class never emits.
        CloudApiImpl._lambda$updateCloudUser$29(cloudApiImpl, profile, observableEmitter);
    }
}
