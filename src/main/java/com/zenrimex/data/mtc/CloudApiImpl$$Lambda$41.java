/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$null$27.
 * lambdaFactory$ fixes a CloudApiImpl and three strings. Each subscribe call passes those same
 * four values, plus the emitter it receives, to the target.
 */
package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$41 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;
    private final String arg$2;
    private final String arg$3;
    private final String arg$4;

    /**
     * The strings are stored in the order given and forwarded in that order, so swapping arguments
     * at the factory call swaps them at the target.
     */
    private CloudApiImpl$$Lambda$41(CloudApiImpl cloudApiImpl, String first, String second, String third) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = first;
        this.arg$3 = second;
        this.arg$4 = third;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl, String first, String second, String third) {
        return new CloudApiImpl$$Lambda$41(cloudApiImpl, first, second, third);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // The emitter comes from the caller of subscribe and is passed last. Anything the target
        // throws leaves through the declared throws Exception.
        CloudApiImpl._lambda$null$27(this.arg$1, this.arg$2, this.arg$3, this.arg$4, observableEmitter);
    }
}
