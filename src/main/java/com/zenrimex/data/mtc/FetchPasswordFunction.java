package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

/**
 * Raw Function that pairs the incoming String with first, which is fixed at construction and
 * reused for every value.
 */
final class FetchPasswordFunction implements Function {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;

    private FetchPasswordFunction(CloudApiImpl cloudApiImpl, String first) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
    }

    /**
     * Create new instance of {@link Function}.
     *
     * @param instance the {@link CloudApiImpl} the value is forwarded to.
     * @param first    captured argument passed along with the value.
     * @return new instance of {@link Function}.
     */
    public static Function lambdaFactory$(final CloudApiImpl instance, final String first) {
        return new FetchPasswordFunction(instance, first);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The order is first, then the value. Both are Strings, so a swap still compiles.
        // Non-String input throws ClassCastException.
        return CloudApiImpl._lambda$fetchPasswordWithAuthCode$22(cloudApiImpl, first, (String) value);
    }
}
