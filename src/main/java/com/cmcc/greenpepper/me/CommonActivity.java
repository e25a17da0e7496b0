/*
 * Shows the settings menu. After binding views it sets the toolbar title, and each of three rows
 * opens its own screen: general settings, the About screen or the feedback form.
 */
package com.cmcc.greenpepper.me;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.cyvabex.settings.GeneralActivity;
import com.cyvabex.ui.MtcUtils;

public class CommonActivity extends BaseActionBarActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
        // Binding must run before clicks can reach the handlers below.
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(R.string.Settings));
    }
    @OnClick(com.cmcc.greenpepper.R.id.common_use)
    public void onCommon(View view) {
        startActivity(new Intent(this, GeneralActivity.class));
    }

    @OnClick(com.cmcc.greenpepper.R.id.about_close_frined)
    public void onAbout() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @OnClick(com.cmcc.greenpepper.R.id.feedback_item)
    public void onFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers back; the call still falls through to the superclass, whose return value
        // is passed on.
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
