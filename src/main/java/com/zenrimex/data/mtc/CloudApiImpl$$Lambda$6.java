/*
 * Supplies the subscribe step of an Observable by delegating to CloudApiImpl._lambda$state$0. Only
 * the CloudApiImpl is bound, so the target's sole per-call input is the emitter passed to
 * subscribe.
 */
package com.zenrimex.data.mtc;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class CloudApiImpl$$Lambda$6 implements ObservableOnSubscribe {
    private final CloudApiImpl arg$1;

    private CloudApiImpl$$Lambda$6(CloudApiImpl cloudApiImpl) {
        this.arg$1 = cloudApiImpl;
    }

    public static ObservableOnSubscribe lambdaFactory$(CloudApiImpl cloudApiImpl) {
        return new CloudApiImpl$$Lambda$6(cloudApiImpl);
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(ObservableEmitter observableEmitter) throws Exception {
        // Exceptions from the target propagate through the declared throws clause.
        CloudApiImpl._lambda$state$0(this.arg$1, observableEmitter);
    }
}
