/*
 * Shows the general settings screen in a single fragment. Language and call entries are hidden,
 * and the resident notification checkbox starts or stops the running service's foreground
 * notification, found through the MtcService.sMtcService static.
 */
package com.zenrimex.cyvabex.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.Preference;
import android.view.MenuItem;

import com.zenrimex.cyvabex.MtcService;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.common.BasePreferenceFragment;
import com.cyvabex.R;
import com.cyvabex.ui.LanguageUtil;
import com.cyvabex.ui.MtcUtils;

public class GeneralActivity extends BaseActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        MtcUtils.setupToolbar(this, getString(R.string.General));

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(
                    R.id.content, new GeneralFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            // The home arrow finishes the activity directly, where the advanced screen calls
            // onBackPressed.
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public static class GeneralFragment extends BasePreferenceFragment
            implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
        public static final String SETTINGS_LANGUAGE = "settings_language";
        public static final String SETTINGS_CALL = "settings_call";
        public static final String SETTINGS_RESIDENT_NOTIFICATION = "settings_resident_notification";

        private Preference mPreferenceLanguage;

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.general);

            // Language
            mPreferenceLanguage = findPreference(SETTINGS_LANGUAGE);
            // The language and call entries are hidden but still get click listeners. Only the
            // call key is handled in onPreferenceClick.
            mPreferenceLanguage.setVisible(false);
            mPreferenceLanguage.setOnPreferenceClickListener(this);
            mPreferenceLanguage.setSummary(LanguageUtil.getUserLanguage(getActivity()));

            // Call
            findPreference(SETTINGS_CALL).setOnPreferenceClickListener(this);
            findPreference(SETTINGS_CALL).setVisible(false);
            CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference(SETTINGS_RESIDENT_NOTIFICATION);
            checkBoxPreference.setOnPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object o) {
            if (preference.getKey().equals(SETTINGS_RESIDENT_NOTIFICATION)) {
                // With no running service, the change is still accepted and stored, but no
                // notification is touched.
                if (MtcService.sMtcService == null) {
                    return true;
                }
                // Checked refreshes the resident notification. Unchecked calls
                // stopForeground(true), which also removes the notification.
                if ((Boolean) o) {
                    MtcService.sMtcService.refreshResidentNotification();
                } else {
                    MtcService.sMtcService.stopForeground(true);
                }
            }
            return true;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            if (preference.getKey().equals(SETTINGS_CALL)) {
                startActivity(new Intent(getActivity(), SettingsCallActivity.class));
            }
            return true;
        }
    }
}
