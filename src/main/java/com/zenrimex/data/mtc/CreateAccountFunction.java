package com.zenrimex.data.mtc;

import io.reactivex.functions.Function;

/**
 * Raw Function that pairs the incoming String with first, which is fixed at construction and
 * reused on every call.
 */
final class CreateAccountFunction implements Function {
    private final CloudApiImpl cloudApiImpl;
    private final String  first;

    private CreateAccountFunction(CloudApiImpl cloudApiImpl, String first) {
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
        return new CreateAccountFunction(instance, first);
    }

    @Override
    public Object apply(Object value) throws Exception {
        // The handler gets first before the incoming value. Both are Strings, so swapping them
        // would still compile. Non-String input throws ClassCastException.
        return CloudApiImpl._lambda$createAccountWithAuthCode$20(cloudApiImpl, first, (String) value);
    }
}
