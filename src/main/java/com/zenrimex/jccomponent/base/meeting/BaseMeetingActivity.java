package com.zenrimex.jccomponent.base.meeting;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;

/**
 * Base of the meeting screens: applies the theme of the call being joined, then sets the layout,
 * the app bar, the views and the data, in that order.
 */
public abstract class BaseMeetingActivity extends AppCompatActivity {
    protected ActionBar mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JCMultiCallInfo info = JCMultiCallManager.getInstance().getCallInfo();
        if (info != null && info.getTheme() != 0) {
            setTheme(info.getTheme());
        }
        super.onCreate(savedInstanceState);
        initialize();
    }

    protected void initialize() {
        setContentView(getLayoutId());
        setupAppBar();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected void setupAppBar() {
        mAppBar = getSupportActionBar();
        JCMultiCallInfo info = JCMultiCallManager.getInstance().getCallInfo();
        if (mAppBar != null && info != null && info.getThemeDrawable() != null) {
            mAppBar.setBackgroundDrawable(info.getThemeDrawable());
        }
    }
}
