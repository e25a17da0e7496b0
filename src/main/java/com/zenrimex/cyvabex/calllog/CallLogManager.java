package com.zenrimex.cyvabex.calllog;

/**
 * The call log of the logged-in user. It is kept in the user's Realm file, so nothing is held to
 * drop at logout.
 */
public class CallLogManager {
    private static final CallLogManager sInstance = new CallLogManager();

    public static CallLogManager getInstance() {
        return sInstance;
    }

    public void onLogout() {
    }
}
