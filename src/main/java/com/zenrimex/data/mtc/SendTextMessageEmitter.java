package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Source holding four Strings, all fixed at construction and shared by every subscription.
 */
final class SendTextMessageEmitter implements ObservableOnSubscribe<Object> {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;
    private final String second;
    private final String third;
    private final String fourth;

    private SendTextMessageEmitter(CloudApiImpl cloudApiImpl, String first, String second, String third, String fourth) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Create new instance of {@link ObservableOnSubscribe}.
     *
     * @param instance the {@link CloudApiImpl} the subscription is forwarded to.
     * @param first    first captured argument.
     * @param second   second captured argument.
     * @param third    third captured argument.
     * @param fourth   fourth captured argument.
     * @return new instance of {@link ObservableOnSubscribe}.
     */
    public static ObservableOnSubscribe lambdaFactory$(final CloudApiImpl instance, final String first, final String second, final String third, final String fourth) {
        return new SendTextMessageEmitter(instance, first, second, third, fourth);
    }

    @Override
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The argument order is first, second, third, fourth, then the emitter. All are Strings,
        // so a swap still compiles. This runs once per subscriber, and the handler alone emits.
        CloudApiImpl._lambda$sendTextMessage$30(cloudApiImpl, first, second, third, fourth, observableEmitter);
    }
}
