/*
 * Keeps the user's consent in a private preferences file, read by isAuthorized and written by
 * setAuthorized; consent counts as absent until setAuthorized with true has run.
 */
package com.cyvabex.ui;

import android.content.Context;

/**
 * Whether the user agreed to let the app read the address book.
 */
public class MtcContactsPrivacy {
    private static final String PREFS = "mtc_contacts_privacy";
    private static final String KEY_AUTHORIZED = "authorized";

    public static boolean isAuthorized(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AUTHORIZED, false);
    }

    public static void setAuthorized(Context context, boolean authorized) {
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so an isAuthorized call right after returns the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AUTHORIZED, authorized).apply();
    }
}
