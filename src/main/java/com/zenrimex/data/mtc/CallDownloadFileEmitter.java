package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding three Strings fixed at construction. It forwards to a different handler than
 * DownloadFileEmitter.
 */
final class CallDownloadFileEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;
    private final String  second;
    private final String  third;

    private CallDownloadFileEmitter(CloudApiImpl cloudApiImpl, String first, String second, String third) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    first captured argument.
     * @param second   second captured argument.
     * @param third    third captured argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final String second, final String third) {
        return new CallDownloadFileEmitter(instance, first, second, third);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The order is first, second, third, then the emitter. The Strings can be reordered
        // without a compile error. Each subscription calls the handler again, and only the handler
        // emits.
        CloudApiImpl._lambda$callDownloadFile$39(cloudApiImpl, first, second, third, observableEmitter);
    }
}
