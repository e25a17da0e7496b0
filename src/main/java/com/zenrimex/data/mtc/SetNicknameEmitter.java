package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source whose work is done entirely by the static handler. first is fixed at construction and
 * shared by every subscription.
 */
final class SetNicknameEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;

    private SetNicknameEmitter(CloudApiImpl cloudApiImpl, String first) {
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
        return new SetNicknameEmitter(instance, first);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // This runs once per subscriber, so the handler is called again for each subscription.
        // This class never emits or terminates, so the handler owns the emitter.
        CloudApiImpl._lambda$setNickname$25(cloudApiImpl, first, observableEmitter);
    }
}
