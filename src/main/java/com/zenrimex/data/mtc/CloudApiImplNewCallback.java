package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

/**
 * Bridges MtcNotify to CloudApiImpl. The CloudApiImpl is set once here, and every notification
 * goes to that same instance.
 */
final class CloudApiImplNewCallback implements MtcNotify.Callback {
    private final CloudApiImpl cloudApiImpl;

    private CloudApiImplNewCallback(CloudApiImpl cloudApiImpl) {
        this.cloudApiImpl = cloudApiImpl;
    }

    /**
     * Create new instance of {@link MtcNotify.Callback}.
     *
     * @param instance the {@link CloudApiImpl} notifications are forwarded to.
     * @return new instance of {@link MtcNotify.Callback}.
     */
    public static MtcNotify.Callback lambdaFactory$(final CloudApiImpl instance) {
        return new CloudApiImplNewCallback(instance);
    }

    @Override
    public void mtcNotified(String event, int type, String cxt) {
        // Passes event, type and cxt unchanged and in this order, with the held instance as the
        // first argument.
        CloudApiImpl._lambda$new$43(cloudApiImpl, event, type, cxt);
    }
}
