package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Predicate;

/**
 * Holds no state, so one shared instance can serve every caller.
 */
final class LogOutClientStatePredicate implements Predicate<ClientState> {
    private static final LogOutClientStatePredicate instance = new LogOutClientStatePredicate();

    private LogOutClientStatePredicate() {
    }

    /**
     * Return the shared instance of {@link Predicate}.
     *
     * @return shared instance of {@link Predicate}.
     */
    public static Predicate lambdaFactory$() {
        return instance;
    }

    @Override
    public boolean test(ClientState value) throws Exception {
        // The static check's result is returned unchanged, and it is re-evaluated on every call.
        return CloudApiImpl._lambda$logOut$12(value);
    }
}
