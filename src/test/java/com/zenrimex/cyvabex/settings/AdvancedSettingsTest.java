/*
 * Robolectric tests that open the advanced settings screen and check that its preferences read
 * from and write to the call engine's MtcCallDb values. openSettings builds the activity and
 * returns its preference fragment; each test compares a preference with the engine's value before
 * and after a change.
 */
package com.zenrimex.cyvabex.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;

import com.cmcc.greenpepper.GreenPepperApplication;
import com.cyvabex.cloud.lemon.MtcCallDb;
import com.zenrimex.cyvabex.common.BasePreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The advanced settings show the call engine's values and hand each change back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class AdvancedSettingsTest {

    @Test
    public void changesReachTheCallEngine() {
        BasePreferenceFragment settings = openSettings();
        CheckBoxPreference sdpCompress = (CheckBoxPreference) settings.findPreference("version_advanced_sdp_compress");
        // The engine's current value is read first, so the test holds whatever the starting value
        // is.
        boolean was = MtcCallDb.Mtc_CallDbGetSdpComp();
        assertEquals(was, sdpCompress.isChecked());
        sdpCompress.performClick();
        assertEquals(!was, MtcCallDb.Mtc_CallDbGetSdpComp());

        ListPreference srtp = (ListPreference) settings.findPreference("version_advanced_srtp");
        // The change listener is called directly with the third entry value; the engine then
        // reports crypto type 1 with RTCP encryption on.
        srtp.getOnPreferenceChangeListener().onPreferenceChange(srtp, srtp.getEntryValues()[2].toString());
        assertEquals(1, MtcCallDb.Mtc_CallDbGetSrtpCryptoType());
        assertTrue(MtcCallDb.Mtc_CallDbGetSrtpEncryptRtcp());
    }

    @Test
    public void clearedFixBitrateIsRefused() {
        BasePreferenceFragment settings = openSettings();
        EditTextPreference fixBitrate = (EditTextPreference) settings.findPreference("version_advanced_video_fix_bitrate");
        int was = MtcCallDb.Mtc_CallDbGetVideoArsFixBitrate();
        // An empty value makes the listener return false, so the engine keeps its bitrate and the
        // summary still shows the old number.
        assertFalse(fixBitrate.callChangeListener(""));
        assertEquals(was, MtcCallDb.Mtc_CallDbGetVideoArsFixBitrate());
        assertEquals(String.valueOf(was), fixBitrate.getSummary());
    }

    /** The advanced settings screen's preferences, as the screen shows them. */
    private static BasePreferenceFragment openSettings() {
        AdvancedSettingsActivity activity = Robolectric.buildActivity(AdvancedSettingsActivity.class).setup().get();
        // The fragment sits in the container whose id comes from the com.cyvabex resources.
        return (BasePreferenceFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.cyvabex.R.id.content);
    }
}
