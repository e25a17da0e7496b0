/*
 * Consumer that feeds each accepted value into CloudApiImpl._lambda$null$16. lambdaFactory$ fixes
 * five values: a CloudApiImpl, an int, a string, an ObservableEmitter and an MtcNotify.Callback.
 * The accepted value is appended as the sixth argument.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

final class CloudApiImpl$$Lambda$45 implements Consumer {
    private final CloudApiImpl arg$1;
    private final int arg$2;
    private final String arg$3;
    private final ObservableEmitter arg$4;
    private final MtcNotify.Callback arg$5;

    /**
     * The emitter and callback are only stored and handed on; this class uses neither directly.
     */
    private CloudApiImpl$$Lambda$45(CloudApiImpl cloudApiImpl, int number, String text, ObservableEmitter observableEmitter, MtcNotify.Callback callback) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = number;
        this.arg$3 = text;
        this.arg$4 = observableEmitter;
        this.arg$5 = callback;
    }

    public static Consumer lambdaFactory$(CloudApiImpl cloudApiImpl, int number, String text, ObservableEmitter observableEmitter, MtcNotify.Callback callback) {
        return new CloudApiImpl$$Lambda$45(cloudApiImpl, number, text, observableEmitter, callback);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object value) throws Exception {
        // The value is cast to Integer, so a value of any other type throws ClassCastException
        // here, before the target runs. A null passes the cast and reaches the target as null.
        CloudApiImpl._lambda$null$16(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, (Integer) value);
    }
}
