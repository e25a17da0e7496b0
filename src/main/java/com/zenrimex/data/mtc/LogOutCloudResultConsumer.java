package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.CloudResult;

import io.reactivex.functions.Consumer;

/**
 * Forwards each CloudResult to the static handler together with the CloudApiImpl captured at
 * construction.
 */
final class LogOutCloudResultConsumer implements Consumer<CloudResult> {
    private final CloudApiImpl cloudApiImpl;

    private LogOutCloudResultConsumer(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link Consumer}.
     *
     * @param instance the {@link CloudApiImpl} the result is forwarded to.
     * @return new instance of {@link Consumer}.
     */
    public static Consumer lambdaFactory$(final CloudApiImpl instance) {
        return new LogOutCloudResultConsumer(instance);
    }

    @Override
    public void accept(CloudResult value) throws Exception {
        // Exceptions from the handler propagate out of accept, since the method declares
        // Exception.
        CloudApiImpl._lambda$logOut$14(cloudApiImpl, value);
    }
}
