/*
 * Collects string parameters in one Bundle; create returns that same Bundle, so later putString
 * calls change what it returned.
 */
package com.zenrimex.cyvabex.analytics;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event.
 */
public class ParametersBuilder {
    private final Bundle mParameters = new Bundle();

    public ParametersBuilder putString(String key, String value) {
        mParameters.putString(key, value);
        return this;
    }

    public Bundle create() {
        return mParameters;
    }
}
