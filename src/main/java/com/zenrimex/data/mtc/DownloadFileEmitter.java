package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding two Strings fixed at construction and shared by every subscription.
 */
final class DownloadFileEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final String  second;

    private DownloadFileEmitter(CloudApiImpl cloudApiImpl, String first, String second) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.second = second;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    first captured argument.
     * @param second   second captured argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final String second) {
        return new DownloadFileEmitter(instance, first, second);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The handler expects first before second. Both are Strings, so a swap still compiles.
        // This runs once per subscriber, and this class never emits or completes.
        CloudApiImpl._lambda$downloadFile$37(cloudApiImpl, first, second, observableEmitter);
    }
}
