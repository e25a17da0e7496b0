package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Function;

/**
 * Holds no CloudApiImpl and no state, so one shared instance is enough.
 */
final class LogOutClientStateFunction implements Function {
    private static final LogOutClientStateFunction instance = new LogOutClientStateFunction();

    private LogOutClientStateFunction() {
    }

    /**
     * Return the shared instance of {@link Function}.
     *
     * @return shared instance of {@link Function}.
     */
    public static Function lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Any input other than a ClientState throws ClassCastException. A null reaches the
        // handler.
        return CloudApiImpl._lambda$logOut$13((ClientState) value);
    }
}
