package com.zenrimex.cyvabex.settings;

import com.zenrimex.cyvabex.common.BaseActionBarActivity;

/**
 * The server environment screen opened from the advanced settings.
 */
public class EnvironmentActivity extends BaseActionBarActivity {
}
