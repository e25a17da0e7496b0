package com.cyvabex.ui;

import android.content.Context;

import com.zenrimex.jccomponent.multicall.JCMultiCallManager;

/**
 * Conference calls: they run in the multi-party call component, so ending them all leaves its
 * room.
 */
public class MtcConferenceDelegate {
    public static void init(Context context) {
        JCMultiCallManager.getInstance().initialize(context);
    }

    /**
     * Conferences show on the multi-party call screen, so the screen given here is not needed.
     */
    public static void setCallActivityClass(Class<?> callActivityClass) {
    }

    public static void termAll() {
        JCMultiCallManager.getInstance().leave();
    }
}
