package com.zenrimex.cyvabex.mipush;

import android.content.Context;

/**
 * Stands for the app's wrapper of the Mi push service, which can't be had here: starting and
 * stopping do nothing; messages arrive only while the app is logged in.
 */
public class MiPush {

    public static void start(Context context) {
    }

    public static void stop(Context context) {
    }
}
