/*
 * Answers app metadata queries by reading string resources through the injected Context.
 */
package com.zenrimex.common;

import android.content.Context;

import com.cmcc.fun.R;
import com.zenrimex.data.repository.datasource.AppInfoDataStore;

import javax.inject.Inject;

public class AppInfoDataStoreImpl implements AppInfoDataStore {

    private final Context context;

    @Inject
    AppInfoDataStoreImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getAppKey() {
        return context.getString(R.string.production_app_key);
    }

    @Override
    public String getAppName() {
        return context.getString(R.string.app_label);
    }

    @Override
    public String getAppVersionName() {
        return null;
    }

    @Override
    public long getAppVersionCode() {
        return 0;
    }

    @Override
    public String getSignUpSMSTemplate() {
        // Passing "%s" as the format argument leaves a %s placeholder in the returned text, so a
        // format string such as "Code: %1$s" comes back as "Code: %s" for a later String.format.
        return context.getString(R.string.Verification_code_received_description_format, "%s");
    }
}
