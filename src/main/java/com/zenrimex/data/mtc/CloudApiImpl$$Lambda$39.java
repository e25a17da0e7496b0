/*
 * Stateless MtcNotify.Callback that hands each notification's three values straight to the static
 * CloudApiImpl._lambda$null$34. lambdaFactory$ always returns one shared instance, so every caller
 * gets the same object.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

final class CloudApiImpl$$Lambda$39 implements MtcNotify.Callback {
    private static final CloudApiImpl$$Lambda$39 instance = new CloudApiImpl$$Lambda$39();

    private CloudApiImpl$$Lambda$39() {
    }

    public static MtcNotify.Callback lambdaFactory$() {
        return instance;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        CloudApiImpl._lambda$null$34(notify, arg, info);
    }
}
