package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Function;

/**
 * Raw Function, so the input type is only checked at runtime by the cast below.
 */
final class LogInClientStateFunction implements Function {
    private final CloudApiImpl cloudApiImpl;

    private LogInClientStateFunction(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Function}.
     *
     * @param instance the {@link CloudApiImpl} the state is forwarded to.
     * @return new instance of {@link Function}.
     */
    public static Function lambdaFactory$(final CloudApiImpl instance) {
        return new LogInClientStateFunction(instance);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Any input other than a ClientState throws ClassCastException here. A null passes the
        // cast and reaches the handler.
        return CloudApiImpl._lambda$logIn$9(cloudApiImpl, (ClientState) value);
    }
}
