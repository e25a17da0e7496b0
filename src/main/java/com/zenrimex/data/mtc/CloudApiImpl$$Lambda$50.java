/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$null$2.
 * lambdaFactory$ fixes a CloudApiImpl and four strings, and each subscribe call forwards all five,
 * followed by the emitter it receives.
 */
package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$50 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;
    private final String arg$2;
    private final String arg$3;
    private final String arg$4;
    private final String arg$5;

    /**
     * The four strings are stored and forwarded in the order given. Reordering them at the factory
     * call reorders them at the target, with no check here.
     */
    private CloudApiImpl$$Lambda$50(CloudApiImpl cloudApiImpl, String first, String second, String third, String fourth) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = first;
        this.arg$3 = second;
        this.arg$4 = third;
        this.arg$5 = fourth;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl, String first, String second, String third, String fourth) {
        return new CloudApiImpl$$Lambda$50(cloudApiImpl, first, second, third, fourth);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Exceptions from the target propagate through the declared throws clause.
        CloudApiImpl._lambda$null$2(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, observableEmitter);
    }
}
