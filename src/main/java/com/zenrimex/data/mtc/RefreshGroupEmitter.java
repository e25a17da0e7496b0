package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding first and a long, both fixed at construction. value is stored without a range or
 * sign check.
 */
final class RefreshGroupEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final long value;

    private RefreshGroupEmitter(CloudApiImpl cloudApiImpl, String first, long value) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.value = value;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    captured string argument.
     * @param value    captured long argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final long value) {
        return new RefreshGroupEmitter(instance, first, value);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // value is passed as a long, unchanged. The handler gets first, value, then the emitter.
        // This runs once per subscriber, and the handler owns the emitter.
        CloudApiImpl._lambda$refreshGroup$40(cloudApiImpl, first, value, observableEmitter);
    }
}
