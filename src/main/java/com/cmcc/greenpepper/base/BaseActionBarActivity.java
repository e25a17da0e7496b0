package com.cmcc.greenpepper.base;

import android.os.Bundle;
import android.support.v7.app.ActionBar;

import butterknife.ButterKnife;

import com.zenrimex.presentation.navigation.Navigator;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * Base of the injected screens. It sets the layout from getLayoutId(), binds the views, then runs
 * setupAppBar(), initView() and initData() in that order.
 */
public abstract class BaseActionBarActivity extends DaggerAppCompatActivity {

    @Inject
    protected Navigator mNavigator;

    /**
     * The support action bar; null when the theme has none.
     */
    protected ActionBar mAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupAppBar();
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected void setupAppBar() {
        mAppBar = getSupportActionBar();
    }

    protected void initView() {
    }

    protected void initData() {
    }
}
