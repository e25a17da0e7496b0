package com.zenrimex.cyvabex.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.preference.PreferenceManager;

import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.cyvabex.cloud.lemon.MtcCallDb;

/**
 * Call settings: echo cancellation (AEC) and automatic gain control (AGC) of the call engine.
 */
public class SettingsCallActivity extends BaseActionBarActivity {

    public static class SettingsCallFragment {
        public static final String SETTINGS_CALL_AEC = "settings_call_aec";
        public static final String SETTINGS_CALL_AGC = "settings_call_agc";

        /**
         * Hands the stored AEC and AGC choices (both on when never set) to the call engine.
         */
        public static void initializeAecAgc(Context context) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            MtcCallDb.Mtc_CallDbSetAecEnable(sp.getBoolean(SETTINGS_CALL_AEC, true));
            MtcCallDb.Mtc_CallDbSetAgcEnable(sp.getBoolean(SETTINGS_CALL_AGC, true));
        }
    }
}
