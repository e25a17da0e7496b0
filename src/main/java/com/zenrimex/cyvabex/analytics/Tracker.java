package com.zenrimex.cyvabex.analytics;

import android.app.Activity;

/**
 * Analytics of sharing and inviting.
 */
public class Tracker {

    /**
     * platform tells where and how it went, e.g. "invite_qq_ok".
     */
    public static void trackShareOrInvitePlatform(Activity activity, String platform) {
        AppEventsTracker.trackEvent(activity, "share_or_invite", new ParametersBuilder().putString("platform", platform).create());
    }
}
