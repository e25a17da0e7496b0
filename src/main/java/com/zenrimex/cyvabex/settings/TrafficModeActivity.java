/*
 * Stores the chosen video traffic mode for each network type as an int in the app's default shared
 * preferences. Each network type has its own public key, so readers elsewhere can use the same
 * keys.
 */
package com.zenrimex.cyvabex.settings;

import android.support.v7.preference.PreferenceManager;

import com.zenrimex.cyvabex.JApplication;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;

/**
 * Video traffic modes, one for Wi-Fi and one for cellular networks, kept in the default
 * preferences.
 */
public class TrafficModeActivity extends BaseActionBarActivity {
    public static final String TRAFFIC_MODE_WIFI = "traffic_mode_wifi";
    public static final String TRAFFIC_MODE_CELLULAR = "traffic_mode_cellular";

    public static void setWifiTrafficMode(int mode) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a read right after sees the new mode.
        PreferenceManager.getDefaultSharedPreferences(JApplication.sContext).edit()
                .putInt(TRAFFIC_MODE_WIFI, mode).apply();
    }

    public static void setCellularTrafficMode(int mode) {
        PreferenceManager.getDefaultSharedPreferences(JApplication.sContext).edit()
                .putInt(TRAFFIC_MODE_CELLULAR, mode).apply();
    }
}
