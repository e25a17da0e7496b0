package com.zenrimex.cyvabex.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics events. The analytics service can't be had here: events go to the log.
 */
public class AppEventsTracker {

    public static void trackEvent(Context context, String event, Bundle parameters) {
        Log.i("AppEventsTracker", event + (parameters == null ? "" : " " + parameters));
    }
}
