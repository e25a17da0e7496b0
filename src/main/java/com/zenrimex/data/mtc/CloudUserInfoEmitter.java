package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source typed for String items. The items themselves come only from the static handler, with
 * first fixed at construction.
 */
final class CloudUserInfoEmitter implements ObservableOnSubscribe<String> {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;

    private CloudUserInfoEmitter(CloudApiImpl cloudApiImpl, String first) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    captured argument passed along with the emitter.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first) {
        return new CloudUserInfoEmitter(instance, first);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // This runs once per subscriber with the same first. This class neither emits nor
        // completes, so the handler must drive the emitter.
        CloudApiImpl._lambda$cloudUserInfo$26(cloudApiImpl, first, observableEmitter);
    }
}
