package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding three Strings and index, all fixed at construction. index is stored without any
 * range check.
 */
final class UploadFileEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final String second;
    private final int index;
    private final String third;

    private UploadFileEmitter(CloudApiImpl cloudApiImpl, String first, String second, int index, String third) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.second = second;
        this.index = index;
        this.third = third;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    first captured argument.
     * @param second   second captured argument.
     * @param index    captured int argument.
     * @param third    third captured argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final String second, final int index, final String third) {
        return new UploadFileEmitter(instance, first, second, index, third);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // index sits between second and third, and the handler expects exactly that order. The
        // three Strings can be reordered without a compile error. This runs once per subscriber,
        // and the handler owns the emitter.
        CloudApiImpl._lambda$uploadFile$33(cloudApiImpl, first, second, index, third, observableEmitter);
    }
}
