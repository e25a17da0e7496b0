package com.cyvabex.cloud.avatar;

import android.content.Context;

/**
 * Stand-in for the SDK's wake-up timer: the in-process engine never sleeps.
 */
public final class ZpandTimer {
    private ZpandTimer() {
    }

    public static void init(Context context, String appName) {
    }

    public static void setWakeup(boolean wakeup) {
    }
}
