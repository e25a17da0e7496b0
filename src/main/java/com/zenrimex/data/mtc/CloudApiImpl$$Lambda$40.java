/*
 * Bridges MtcNotify notifications to CloudApiImpl._lambda$null$32. Each instance carries a
 * CloudApiImpl and an ObservableEmitter, fixed when lambdaFactory$ builds it, and passes both to
 * the target ahead of the notification's three values.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

final class CloudApiImpl$$Lambda$40 implements MtcNotify.Callback {
    private final CloudApiImpl arg$1;
    /**
     * Held only to be handed to the target on each notification; this class never calls the
     * emitter itself.
     */
    private final ObservableEmitter arg$2;

    private CloudApiImpl$$Lambda$40(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = observableEmitter;
    }

    public static MtcNotify.Callback lambdaFactory$(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        return new CloudApiImpl$$Lambda$40(cloudApiImpl, observableEmitter);
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        CloudApiImpl._lambda$null$32(this.arg$1, this.arg$2, notify, arg, info);
    }
}
