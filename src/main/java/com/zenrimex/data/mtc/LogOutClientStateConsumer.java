package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.ClientState;

import io.reactivex.functions.Consumer;

/**
 * Forwards each ClientState to the static handler with the captured CloudApiImpl. It adds no
 * filtering of its own.
 */
final class LogOutClientStateConsumer implements Consumer<ClientState> {
    private final CloudApiImpl cloudApiImpl;

    private LogOutClientStateConsumer(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Consumer}.
     *
     * @param instance the {@link CloudApiImpl} the state is forwarded to.
     * @return new instance of {@link Consumer}.
     */
    public static Consumer lambdaFactory$(final CloudApiImpl instance) {
        return new LogOutClientStateConsumer(instance);
    }

    @Override
    public void accept(ClientState value) throws Exception {
        // accept declares Exception, so anything the handler throws leaves this method unchanged.
        CloudApiImpl._lambda$logOut$11(cloudApiImpl, value);
    }
}
