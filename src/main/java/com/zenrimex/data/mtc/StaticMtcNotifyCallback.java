package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

/**
 * Holds no CloudApiImpl and no state, so one shared instance serves every registration.
 */
final class StaticMtcNotifyCallback implements MtcNotify.Callback {
    private static final StaticMtcNotifyCallback instance = new StaticMtcNotifyCallback();

    private StaticMtcNotifyCallback() {
    }

    /**
     * Return the shared instance of {@link MtcNotify.Callback}.
     *
     * @return shared instance of {@link MtcNotify.Callback}.
     */
    public static MtcNotify.Callback lambdaFactory$() {
        return instance;
    }

    @Override
    public void mtcNotified(String event, int type, String cxt) {
        // Passes event, type and cxt unchanged and in this order to the static handler.
        CloudApiImpl._lambda$null$38(event, type, cxt);
    }
}
