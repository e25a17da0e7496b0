/*
 * Adapts an MtcNotify.Callback onto CloudApiImpl._lambda$new$44. The factory binds one
 * CloudApiImpl instance, and each notification's name, int and info text are passed through with
 * it, unchanged and in order.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

final class CloudApiImpl$$Lambda$4 implements MtcNotify.Callback {
    private final CloudApiImpl arg$1;

    private CloudApiImpl$$Lambda$4(CloudApiImpl cloudApiImpl) {
        this.arg$1 = cloudApiImpl;
    }

    public static MtcNotify.Callback lambdaFactory$(CloudApiImpl cloudApiImpl) {
        return new CloudApiImpl$$Lambda$4(cloudApiImpl);
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        CloudApiImpl._lambda$new$44(this.arg$1, notify, arg, info);
    }
}
