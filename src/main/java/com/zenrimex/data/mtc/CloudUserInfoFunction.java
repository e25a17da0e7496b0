package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

/**
 * Raw Function that combines two Strings fixed at construction with each incoming String.
 */
final class CloudUserInfoFunction implements Function {
    private final CloudApiImpl cloudApiImpl;
    private final String first;
    private final String second;

    private CloudUserInfoFunction(CloudApiImpl cloudApiImpl, String first, String second) {
        this.cloudApiImpl = cloudApiImpl;
        this.first = first;
        this.second = second;
    }

    /**
     * Create new instance of {@link Function}.
     *
     * @param instance the {@link CloudApiImpl} the value is forwarded to.
     * @param first    first captured argument passed along with the value.
     * @param second   second captured argument passed along with the value.
     * @return new instance of {@link Function}.
     */
    public static Function lambdaFactory$(final CloudApiImpl instance, final String first, final String second) {
        return new CloudUserInfoFunction(instance, first, second);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The order is first, second, then the value. All three are Strings, so a reorder still
        // compiles. Non-String input throws ClassCastException, and a null passes through.
        return CloudApiImpl._lambda$cloudUserInfo$28(cloudApiImpl, first, second, (String) value);
    }
}
