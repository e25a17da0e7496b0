package com.zenrimex.cyvabex.calllog;

/**
 * Importing the device's call log into the app's call log. Only the calls made through the app are
 * logged here, so there is nothing to import and nothing to drop at logout.
 */
public class CallLogImport {

    public static void tryImport() {
    }

    public static void onLogout() {
    }
}
