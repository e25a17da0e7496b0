package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Takes the same arguments as UploadFileEmitter but forwards to a different static handler.
 * Merging the two would change which handler runs. index is stored unchecked.
 */
final class CallUploadFileEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final String second;
    private final int index;
    private final String third;

    private CallUploadFileEmitter(CloudApiImpl cloudApiImpl, String first, String second, int index, String third) {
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
        return new CallUploadFileEmitter(instance, first, second, index, third);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The order is first, second, index, third, then the emitter. The Strings can be swapped
        // silently. This repeats for every subscriber, and only the handler emits.
        CloudApiImpl._lambda$callUploadFile$35(cloudApiImpl, first, second, index, third, observableEmitter);
    }
}
