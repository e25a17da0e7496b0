/*
 * Mapping Function that casts each input to String and returns
 * CloudApiImpl._lambda$openAccount$1's result for it, using the CloudApiImpl bound by
 * lambdaFactory$.
 */
package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

final class CloudApiImpl$$Lambda$7 implements Function {
    private final CloudApiImpl arg$1;

    private CloudApiImpl$$Lambda$7(CloudApiImpl cloudApiImpl) {
        this.arg$1 = cloudApiImpl;
    }

    public static Function lambdaFactory$(CloudApiImpl cloudApiImpl) {
        return new CloudApiImpl$$Lambda$7(cloudApiImpl);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) throws Exception {
        // A non-String input fails the cast with ClassCastException before the target runs.
        return CloudApiImpl._lambda$openAccount$1(this.arg$1, (String) value);
    }
}
