package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

/**
 * Raw Function taking a String at runtime, with the CloudApiImpl captured at construction.
 */
final class RequestAuthCodeFunction implements Function {
    private final CloudApiImpl cloudApiImpl;

    private RequestAuthCodeFunction(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Function}.
     *
     * @param instance the {@link CloudApiImpl} the value is forwarded to.
     * @return new instance of {@link Function}.
     */
    public static Function lambdaFactory$(final CloudApiImpl instance) {
        return new RequestAuthCodeFunction(instance);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Any input other than a String throws ClassCastException here. A null reaches the
        // handler.
        return CloudApiImpl._lambda$requestAuthCode$18(cloudApiImpl, (String) value);
    }
}
