package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Predicate;

/**
 * Holds no state, so one shared instance can serve every caller.
 */
final class LogInClientStatePredicate implements Predicate<ClientState> {
    private static final LogInClientStatePredicate instance = new LogInClientStatePredicate();

    private LogInClientStatePredicate() {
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
        // The static check's result is returned as is. Nothing is cached, so each call
        // re-evaluates the value.
        return CloudApiImpl._lambda$logIn$7(value);
    }
}
