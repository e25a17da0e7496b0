package com.zenrimex.cyvabex.hmspush;

import android.content.Context;

/**
 * Stands for the app's wrapper of the HMS push service, which can't be had here: it never starts,
 * so the caller falls back to the other push service.
 */
public class HMSPush {

    /**
     * @return whether the service started: never.
     */
    public static boolean start(Context context) {
        return false;
    }

    public static void stop(Context context) {
    }
}
