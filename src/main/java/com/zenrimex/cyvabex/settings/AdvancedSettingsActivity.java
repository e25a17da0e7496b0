/*
 * Shows the advanced settings screen and keeps its preference widgets in step with the call
 * engine's stored settings. When the fragment is built, each transport, SRTP, MDM, bitrate, NACK
 * and RED control is loaded from MtcCallDb or MtcProvDb. Each user change is written back through
 * onPreferenceChange, and some cases also save the provision. A few plain flags live only in the
 * default SharedPreferences, and the static helpers on the activity read them by the fragment's
 * key constants. The ultimate-show entry opens a dialog that joins a multi-call room with the
 * typed text.
 */
package com.zenrimex.cyvabex.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.PreferenceScreen;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.common.BasePreferenceFragment;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcCallDb;
import com.cyvabex.cloud.lemon.MtcMdm;
import com.cyvabex.cloud.lemon.MtcProf;
import com.cyvabex.cloud.lemon.MtcProvDb;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;

public class AdvancedSettingsActivity extends BaseActionBarActivity {
    /**
     * The preference framework stores the 720p checkbox under this key when the change listener
     * returns true. If the user has never toggled it, this reads false.
     */
    public static boolean resolution720p(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_RESOLUTION_720P, false);
    }

    public static boolean autoAnswerEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_AUTO_ANSWER, false);
    }

    public static boolean isWaitAd(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_WAIT_AD, false);
    }

    /**
     * This is the only helper here whose default is true, so the flag counts as on until something
     * stores false.
     */
    public static boolean tryLoadGoogleAdFirst(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_TRY_LOAD_GOOGLE_AD_FIRST, true);
    }

    public static boolean isTestMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_TEST_MODE, false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * isTestMode sees the new value right away.
     */
    public static void setTestMode(Context context, boolean testMode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(AdvancedSettingsFragment.VERSION_ADVANCED_TEST_MODE, testMode).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        MtcUtils.setupToolbar(this, getString(R.string.Advanced));

        // On recreation the fragment manager restores the existing fragment, so adding one only on
        // first creation keeps two copies from stacking in R.id.content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.content, new AdvancedSettingsFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's home arrow acts like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public static class AdvancedSettingsFragment extends BasePreferenceFragment
            implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
        /**
         * These keys must match the keys in R.xml.advanced_settings, because onCreatePreferences
         * casts and dereferences each findPreference result and a missing key would fail there.
         */
        public static final String VERSION_ADVANCED_ENVIRONMENT = "version_advanced_environment";
        public static final String VERSION_ADVANCED_ARC_TCP = "version_advanced_arc_tcp";
        public static final String VERSION_ADVANCED_ARC_RUDP = "version_advanced_arc_rudp";
        public static final String VERSION_ADVANCED_SDP_COMPRESS = "version_advanced_sdp_compress";
        public static final String VERSION_ADVANCED_SRTP = "version_advanced_srtp";
        public static final String VERSION_ADVANCED_MDM = "version_advanced_mdm";
        public static final String VERSION_ADVANCED_VIDEO_AUTO_RESIZE = "version_advanced_video_auto_resize";
        public static final String VERSION_ADVANCED_VIDEO_FIX_BITRATE = "version_advanced_video_fix_bitrate";
        public static final String VERSION_ADVANCED_VIDEO_NACK = "version_advanced_video_nack";
        public static final String VERSION_ADVANCED_AUDIO_NACK = "version_advanced_audio_nack";
        public static final String VERSION_ADVANCED_AUDIO_RED = "version_advanced_audio_red";
        public static final String VERSION_ADVANCED_RESOLUTION_720P = "version_advanced_resolution_720p";
        public static final String VERSION_ADVANCED_UNLINK_FACEBOOK = "version_advanced_unlink_facebook";
        public static final String VERSION_ADVENCED_ULTIMATE_SHOW = "version_advanced_ultimate_show";

        public static final String VERSION_ADVANCED_AUTO_ANSWER = "version_advanced_auto_answer";
        public static final String VERSION_ADVANCED_WAIT_AD = "version_advanced_wait_ad";
        public static final String VERSION_ADVANCED_TRY_LOAD_GOOGLE_AD_FIRST = "version_advanced_try_load_google_ad_first";
        public static final String VERSION_ADVANCED_TEST_MODE = "version_advanced_test_mode";

        public final static String VERSION_ADVANCED_CATEGORY_UNLINK = "version_advanced_category_unlink";
        public final static String VERSION_ADVANCED_SCREEN = "version_advanced_screen";
        private PreferenceScreen mPreferenceScreen;
        private PreferenceCategory mPreferenceUnlinkCategory;
        private boolean mHasBindedAccount = false;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The XML must be inflated before any findPreference call below, since those lookups
            // search the hierarchy it builds.
            addPreferencesFromResource(R.xml.advanced_settings);

            // Environment
            findPreference(VERSION_ADVANCED_ENVIRONMENT).setOnPreferenceClickListener(this);

            // Transport
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference)
                    findPreference(VERSION_ADVANCED_ARC_TCP);
            // Each checkbox is set from the engine's stored value on every open, so the engine's
            // state wins over whatever SharedPreferences holds for the same key.
            checkBoxPreference.setChecked(MtcProvDb.Mtc_ProvDbGetArcTcpMode());
            findPreference(VERSION_ADVANCED_ARC_TCP).setOnPreferenceChangeListener(this);

            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_ARC_RUDP);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetArcRudpMode());
            findPreference(VERSION_ADVANCED_ARC_RUDP).setOnPreferenceChangeListener(this);

            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_SDP_COMPRESS);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetSdpComp());
            findPreference(VERSION_ADVANCED_SDP_COMPRESS).setOnPreferenceChangeListener(this);

            findPreference(VERSION_ADVENCED_ULTIMATE_SHOW).setOnPreferenceClickListener(this);

            // SRTP
            int valueIndex = 0;
            if (MtcCallDb.Mtc_CallDbGetSrtpCryptoType() != 0) { // If SRTP Audio/Video are both disabled, set as "Disabled", or else, set as SRTP
                if (MtcCallDb.Mtc_CallDbGetSrtpEncryptRtcp()) { // If srtpEncryptRtcp was set to true previously, set as "All Streams, Encrypted Control Packets"
                    valueIndex = 2;
                } else { // If srtpEncryptRtcp was set to false previously, set as "All Streams, Unencrypted Control Packets"
                    valueIndex = 1;
                }
            }
            // The three list entries map to index 0 = off, 1 = encrypt RTP only and 2 = encrypt
            // RTP and RTCP. For example, a crypto type of 1 with RTCP encryption off gives
            // valueIndex 1.
            ListPreference listPreference = (ListPreference) findPreference(VERSION_ADVANCED_SRTP);
            listPreference.setValueIndex(valueIndex);
            // The summary shows the stored value string for the chosen index, which is the same
            // string the change handler later receives.
            listPreference.setSummary(listPreference.getValue());
            listPreference.setOnPreferenceChangeListener(this);

            // MDM
            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_MDM);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetMdmEnable());
            findPreference(VERSION_ADVANCED_MDM).setOnPreferenceChangeListener(this);

            // Video Bitrate Control
            checkBoxPreference = (CheckBoxPreference)
                    findPreference(VERSION_ADVANCED_VIDEO_AUTO_RESIZE);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetResolutionControl());
            findPreference(VERSION_ADVANCED_VIDEO_AUTO_RESIZE).setOnPreferenceChangeListener(this);
            // The summary and the default both show the engine's current fixed bitrate as text,
            // for example 512 becomes "512".
            String fixBitrate = String.valueOf(MtcCallDb.Mtc_CallDbGetVideoArsFixBitrate());
            EditTextPreference editTextPreference = (EditTextPreference)
                    findPreference(VERSION_ADVANCED_VIDEO_FIX_BITRATE);
            editTextPreference.setSummary(fixBitrate);
            editTextPreference.setDefaultValue(fixBitrate);
            editTextPreference.setOnPreferenceChangeListener(this);

            // NACK
            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_VIDEO_NACK);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetVideoNackEnable());
            findPreference(VERSION_ADVANCED_VIDEO_NACK).setOnPreferenceChangeListener(this);

            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_AUDIO_NACK);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetAudioNackEnable());
            findPreference(VERSION_ADVANCED_AUDIO_NACK).setOnPreferenceChangeListener(this);

            // Audio RED
            checkBoxPreference = (CheckBoxPreference) findPreference(VERSION_ADVANCED_AUDIO_RED);
            checkBoxPreference.setChecked(MtcCallDb.Mtc_CallDbGetAudioRed());
            findPreference(VERSION_ADVANCED_AUDIO_RED).setOnPreferenceChangeListener(this);

            // Resolution
            findPreference(VERSION_ADVANCED_RESOLUTION_720P).setOnPreferenceChangeListener(this);

            //Facebook
            mPreferenceScreen = (PreferenceScreen) findPreference(VERSION_ADVANCED_SCREEN);
            mPreferenceUnlinkCategory = (PreferenceCategory) findPreference(VERSION_ADVANCED_CATEGORY_UNLINK);
            findPreference(VERSION_ADVANCED_UNLINK_FACEBOOK).setOnPreferenceClickListener(this);
            // The unlink category is taken off the screen, so the unlink entry is not shown, even
            // though its click listener was attached just above.
            mPreferenceScreen.removePreference(mPreferenceUnlinkCategory);
            configUnbindRelationshipPreference();
        }

        /**
         * Returning true lets the framework store newValue under the key, and returning false
         * rejects the change. The instanceof checks skip the engine call if the value is not a
         * Boolean, but the method still returns true.
         */
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();
            switch (key) {
                case VERSION_ADVANCED_ARC_TCP:
                    if (newValue instanceof Boolean) {
                        MtcProvDb.Mtc_ProvDbSetArcTcpMode((Boolean) newValue);
                    }
                    break;
                case VERSION_ADVANCED_ARC_RUDP:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetArcRudpMode((Boolean) newValue);
                    }
                    break;
                case VERSION_ADVANCED_SDP_COMPRESS:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetSdpComp((Boolean) newValue);
                        // The SDP, SRTP, MDM, auto-resize and RED cases call Mtc_ProfSaveProvision
                        // after setting the value. The ARC, NACK and fixed-bitrate cases do not.
                        MtcProf.Mtc_ProfSaveProvision();
                    }
                    break;
                case VERSION_ADVANCED_SRTP:
                    ListPreference listPreference = (ListPreference) preference;
                    listPreference.setSummary((String) newValue);
                    // findIndexOfValue returns -1 for a value that is not in the list. That value
                    // is not 0 or 1, so it takes the same path as index 2.
                    int index = listPreference.findIndexOfValue((String) newValue);
                    if (index == 0) {
                        MtcCallDb.Mtc_CallDbSetSrtpCryptoType(0);
                    } else {
                        MtcCallDb.Mtc_CallDbSetSrtpCryptoType(1);
                        MtcCallDb.Mtc_CallDbSetSrtpAuthRtp(true);
                        // Index 1 sets the RTP encryption flag and clears the RTCP one, and index 2
                        // sets both. RTP authentication stays on for either choice.
                        if (index == 1) {
                            MtcCallDb.Mtc_CallDbSetSrtpEncryptRtp(true);
                            MtcCallDb.Mtc_CallDbSetSrtpEncryptRtcp(false);
                        } else {
                            MtcCallDb.Mtc_CallDbSetSrtpEncryptRtp(true);
                            MtcCallDb.Mtc_CallDbSetSrtpEncryptRtcp(true);
                        }
                    }
                    // The provision is saved for all three SRTP choices, including turning SRTP
                    // off.
                    MtcProf.Mtc_ProfSaveProvision();
                    break;
                case VERSION_ADVANCED_MDM:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetMdmEnable((Boolean) newValue);
                        MtcProf.Mtc_ProfSaveProvision();
                    }
                    break;
                case VERSION_ADVANCED_VIDEO_AUTO_RESIZE:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetResolutionControl((Boolean) newValue);
                        MtcProf.Mtc_ProfSaveProvision();
                    }
                    break;
                case VERSION_ADVANCED_VIDEO_FIX_BITRATE:
                    // Parses the typed text as an int, for example "800" gives 800. Text like
                    // "abc" or an empty string throws NumberFormatException, and returning false
                    // then leaves the stored text, the summary and the engine value as they were.
                    String fixBitrate = (String) newValue;
                    int bitrate;
                    try {
                        bitrate = Integer.valueOf(fixBitrate);
                    } catch (NumberFormatException e) {
                        return false;
                    }
                    preference.setSummary(fixBitrate);
                    preference.setDefaultValue(fixBitrate);
                    // The summary and the default are updated only after the parse succeeds, so
                    // they always hold a number the engine accepted.
                    MtcCallDb.Mtc_CallDbSetVideoArsFixBitrate(bitrate);
                    break;
                case VERSION_ADVANCED_VIDEO_NACK:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetVideoNackEnable((Boolean) newValue);
                    }
                    break;
                case VERSION_ADVANCED_AUDIO_NACK:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetAudioNackEnable((Boolean) newValue);
                    }
                    break;
                case VERSION_ADVANCED_AUDIO_RED:
                    if (newValue instanceof Boolean) {
                        MtcCallDb.Mtc_CallDbSetAudioRed((Boolean) newValue);
                        MtcProf.Mtc_ProfSaveProvision();
                    }
                    break;
                case VERSION_ADVANCED_RESOLUTION_720P:
                    // The cast unboxes newValue directly, with no instanceof check as the other
                    // checkbox cases have.
                    resolution720pSwitch((Boolean) newValue);
                    break;
                default:
                    break;
            }
            return true;
        }

        /**
         * Turning 720p on first sets both the Wi-Fi and the cellular traffic mode to 0, then
         * requests 1280x720. Turning it off passes 0, 0 to the same call.
         */
        private void resolution720pSwitch(final boolean on) {
            if (on) {
                TrafficModeActivity.setWifiTrafficMode(0);
                TrafficModeActivity.setCellularTrafficMode(0);
                MtcMdm.Mtc_MdmAnSetResolution(1280, 720);
            } else {
                MtcMdm.Mtc_MdmAnSetResolution(0, 0);
            }
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String key = preference.getKey();
            if (key.equals(VERSION_ADVANCED_ENVIRONMENT)) {
                onEnvironment();
            } else if (key.equals(VERSION_ADVENCED_ULTIMATE_SHOW)) {
                showUltimateShow();
            }
            return true;
        }

        private void onEnvironment() {
            startActivity(new Intent(getActivity(), EnvironmentActivity.class));
        }

        private void configUnbindRelationshipPreference() {
            mPreferenceScreen.removePreference(mPreferenceUnlinkCategory);
        }

        /**
         * Builds a dialog with a full-size EditText that starts with "yy". OK joins a room with
         * the trimmed text, and Cancel only closes the dialog.
         */
        private void showUltimateShow() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            final EditText input = new EditText(getActivity());

            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            input.setText("yy");

            builder.setView(input);
            builder.setTitle("输入会议号");
            builder.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            joinRoom(input.getText().toString().trim());
                        }
                    });
            builder.setNegativeButton(android.R.string.cancel, null);
            AlertDialog dialog = builder.create();
            dialog.show();
        }

        private void joinRoom(String title) {
            // The typed text is passed to the JCMultiCallInfo constructor. The title and display
            // name are fixed strings, and the theme and background come from the app's current
            // theme.
            JCMultiCallInfo info = new JCMultiCallInfo(title);
            info.setTitle("TestingMultiCall");
            info.setDisplayName("Me");
            info.setTheme(MtcThemeColor.getCurrentTheme().getAppThemeResource());
            info.setThemeDrawable(MtcThemeColor.getThemeBackground());
            // Adding members is turned off and video is turned on before the info is handed to the
            // manager.
            info.setAddMemberEnabled(false);
            info.setVideoEnabled(true);
            // The handler returns null for every participant info request and ignores
            // add-participant requests, which fits adding members being disabled above.
            JCMultiCallManager.getInstance().joinRoom(info, new JCMultiCallManager.JCMultiCallEventHandler() {
                @Override
                public JCParticipantExtraInfo onRequestParticipantInfo(String uri) {
                    return null;
                }

                @Override
                public void onRequestAddParticipant() {
                }
            });
        }
    }
}
