package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.CloudResult;

import io.reactivex.functions.Consumer;

/**
 * Another CloudResult consumer with the same shape as LogOutCloudResultConsumer, but it forwards
 * to a different static handler. Keep the two apart.
 */
final class LogOutCompleteConsumer implements Consumer<CloudResult> {
    private final CloudApiImpl cloudApiImpl;

    private LogOutCompleteConsumer(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Consumer}.
     *
     * @param instance the {@link CloudApiImpl} the result is forwarded to.
     * @return new instance of {@link Consumer}.
     */
    public static Consumer lambdaFactory$(final CloudApiImpl instance) {
        return new LogOutCompleteConsumer(instance);
    }

    @Override
    public void accept(CloudResult value) throws Exception {
        // accept declares Exception, so anything the handler throws propagates unchanged.
        CloudApiImpl._lambda$logOut$15(cloudApiImpl, value);
    }
}
