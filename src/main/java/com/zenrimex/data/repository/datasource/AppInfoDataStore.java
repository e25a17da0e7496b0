package com.zenrimex.data.repository.datasource;

/**
 * Interface that represents a data store from where data is retrieved.
 */

public interface AppInfoDataStore {

    String getAppKey();

    String getAppName();

    String getAppVersionName();

    /**
     * Unlike the version name, the version code is numeric, so callers compare it as a number.
     */
    long getAppVersionCode();

    String getSignUpSMSTemplate();
}
