/*
 * Shared, stateless error Consumer that prints each accepted Throwable's stack trace and rethrows
 * nothing, so the error stops here.
 */
package com.zenrimex.data.mtc;

import io.reactivex.functions.Consumer;

final class CloudApiImpl$$Lambda$47 implements Consumer {
    private static final CloudApiImpl$$Lambda$47 instance = new CloudApiImpl$$Lambda$47();

    private CloudApiImpl$$Lambda$47() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
