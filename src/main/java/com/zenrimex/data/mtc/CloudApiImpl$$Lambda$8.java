/*
 * Mapping Function that returns CloudApiImpl._lambda$openAccount$3's result. It passes the
 * CloudApiImpl and three strings fixed by lambdaFactory$, then the input cast to String.
 */
package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

final class CloudApiImpl$$Lambda$8 implements Function {
    private final CloudApiImpl arg$1;
    private final String arg$2;
    private final String arg$3;
    private final String arg$4;

    private CloudApiImpl$$Lambda$8(CloudApiImpl cloudApiImpl, String first, String second, String third) {
        this.arg$1 = cloudApiImpl;
        this.arg$2 = first;
        this.arg$3 = second;
        this.arg$4 = third;
    }

    public static Function lambdaFactory$(CloudApiImpl cloudApiImpl, String first, String second, String third) {
        return new CloudApiImpl$$Lambda$8(cloudApiImpl, first, second, third);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) throws Exception {
        // The mapped input goes last. A non-String input throws ClassCastException before the
        // target runs.
        return CloudApiImpl._lambda$openAccount$3(this.arg$1, this.arg$2, this.arg$3, this.arg$4, (String) value);
    }
}
