package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

/**
 * Raw Function that passes its input through to the handler as an Object, with no cast.
 */
final class RefreshLogInFunction implements Function {
    private final CloudApiImpl cloudApiImpl;

    private RefreshLogInFunction(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Function}.
     *
     * @param instance the {@link CloudApiImpl} the value is forwarded to.
     * @return new instance of {@link Function}.
     */
    public static Function lambdaFactory$(final CloudApiImpl instance) {
        return new RefreshLogInFunction(instance);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // There is no type check here, so any value, including null, reaches the handler
        // unchanged.
        return CloudApiImpl._lambda$refreshLogIn$24(cloudApiImpl, value);
    }
}
