package com.zenrimex.cyvabex.common;

import android.support.v7.preference.PreferenceFragmentCompat;

/**
 * Base of the settings screens' preference fragments; each fills itself in onCreatePreferences.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
}
