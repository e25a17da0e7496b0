package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source whose work is done entirely by the static handler. first is fixed at construction and
 * shared by every subscription.
 */
final class RefreshLogInEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;

    private RefreshLogInEmitter(CloudApiImpl cloudApiImpl, String first) {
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
        return new RefreshLogInEmitter(instance, first);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // This runs once per subscriber, so each subscription calls the handler again with the
        // same first. This class never emits or completes, so the handler owns the emitter.
        CloudApiImpl._lambda$refreshLogIn$23(cloudApiImpl, first, observableEmitter);
    }
}
