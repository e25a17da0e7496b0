package com.tencent.open.utils;

import android.content.Context;

/**
 * Stand-in for the QQ SDK's holder of the application context, which the SDK is handed when an app
 * id is registered; null before that.
 */
public class Global {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public static void setContext(Context context) {
        sContext = context;
    }
}
