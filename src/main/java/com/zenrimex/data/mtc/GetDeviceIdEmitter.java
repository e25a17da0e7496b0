package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source typed for String items that captures only the CloudApiImpl. Every item comes from the
 * static handler.
 */
final class GetDeviceIdEmitter implements ObservableOnSubscribe<String> {
    private final CloudApiImpl cloudApiImpl;

    private GetDeviceIdEmitter(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance) {
        return new GetDeviceIdEmitter(instance);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // This runs once per subscriber, so the handler is called again for each subscription.
        // This class neither emits nor completes.
        CloudApiImpl._lambda$getDeviceId$42(cloudApiImpl, observableEmitter);
    }
}
