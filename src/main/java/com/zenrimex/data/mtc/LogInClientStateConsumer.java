package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Consumer;

/**
 * Hands each ClientState to the static handler along with the CloudApiImpl captured at
 * construction. Nothing is checked or filtered here.
 */
final class LogInClientStateConsumer implements Consumer<ClientState> {
    private final CloudApiImpl cloudApiImpl;

    private LogInClientStateConsumer(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Consumer}.
     *
     * @param instance the {@link CloudApiImpl} the state is forwarded to.
     * @return new instance of {@link Consumer}.
     */
    public static Consumer lambdaFactory$(final CloudApiImpl instance) {
        return new LogInClientStateConsumer(instance);
    }

    @Override
    public void accept(ClientState value) throws Exception {
        // accept declares Exception, so anything the handler throws leaves this method unchanged.
        CloudApiImpl._lambda$logIn$6(cloudApiImpl, value);
    }
}
