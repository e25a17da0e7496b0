package com.zenrimex.cyvabex.common;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the older platform's screens with an action bar. Each screen sets its own content view
 * and toolbar; no Dagger injection.
 */
public abstract class BaseActionBarActivity extends AppCompatActivity {
}
