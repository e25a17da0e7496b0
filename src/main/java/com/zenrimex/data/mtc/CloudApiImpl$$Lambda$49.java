/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$null$4. A
 * CloudApiImpl and one string, fixed by lambdaFactory$, go to the target on each subscribe call,
 * followed by that call's emitter.
 */
package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$49 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;
    private final String arg$2;

    private CloudApiImpl$$Lambda$49(CloudApiImpl cloudApiImpl, String first) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = first;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl, String first) {
        return new CloudApiImpl$$Lambda$49(cloudApiImpl, first);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Exceptions from the target propagate through the declared throws clause.
        CloudApiImpl._lambda$null$4(this.arg$1, this.arg$2, observableEmitter);
    }
}
