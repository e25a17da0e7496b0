/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$null$21. The
 * CloudApiImpl and the two strings fixed by lambdaFactory$ are reused on every subscribe call,
 * together with that call's emitter.
 */
package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$42 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;
    private final String arg$2;
    private final String arg$3;

    /**
     * Field order matches the target's parameter order; first goes before second.
     */
    private CloudApiImpl$$Lambda$42(CloudApiImpl cloudApiImpl, String first, String second) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = first;
        this.arg$3 = second;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl, String first, String second) {
        return new CloudApiImpl$$Lambda$42(cloudApiImpl, first, second);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Exceptions from the target propagate unchanged through the declared throws clause.
        CloudApiImpl._lambda$null$21(this.arg$1, this.arg$2, this.arg$3, observableEmitter);
    }
}
