package com.cyvabex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts one-to-one calls on the call screen set by the app, and knows whether one is going on.
 * The calls themselves need the SDK's call service, which this build has none of: a call stays at
 * its outgoing state until hung up, and there are no missed calls to fetch.
 */
public class MtcCallDelegate {
    public static final String EXTRA_URI = "extra_uri";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_VIDEO = "extra_video";

    private static Context sContext;
    private static Class<?> sCallActivityClass;
    private static Activity sCallScreen;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCallActivityClass(Class<?> callActivityClass) {
        sCallActivityClass = callActivityClass;
    }

    /**
     * Called by the call screen when it opens (with itself) and when it closes (with null).
     */
    public static void setCallScreen(Activity screen) {
        sCallScreen = screen;
    }

    /**
     * Opens the call screen for the peer's uri; from tells where the call was started.
     */
    public static void call(String uri, String displayName, boolean video, String from) {
        Intent intent = new Intent(sContext, sCallActivityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_URI, uri);
        intent.putExtra(EXTRA_NAME, displayName);
        intent.putExtra(EXTRA_VIDEO, video);
        sContext.startActivity(intent);
    }

    public static void call(String uri, boolean video, String from) {
        call(uri, null, video, from);
    }

    public static boolean isCalling() {
        return sCallScreen != null;
    }

    public static void termAll() {
        if (sCallScreen != null) {
            sCallScreen.finish();
        }
    }

    /**
     * Missed calls would come from the call service, which is absent.
     */
    public static void fetchMissedCall() {
    }
}
