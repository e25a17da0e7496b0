package com.cmcc.greenpepper.base;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;

/**
 * Base of the screens that show a web page in a WebView and serve it the "native" JavaScript
 * bridge (BaseWebBean). The screen sets its layout from getLayoutId(), then initData() finds the
 * WebView, adds the bridge and loads the page, then loadWebSetting() runs. The page's file chooser
 * callbacks wait in mFilePathCallback(s) until the picked file comes back. No Dagger injection.
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    public ValueCallback<Uri> mFilePathCallback;
    public ValueCallback<Uri[]> mFilePathCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        loadWebSetting();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void loadWebSetting();
}
