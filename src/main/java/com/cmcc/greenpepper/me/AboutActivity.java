/*
 * Shows the about screen: it supplies the layout, sets an up-navigable app bar titled About, and
 * in initData fills the version text view from the app's version name and version code. The home
 * button is routed to onBackPressed, so up-navigation behaves like back.
 */
package com.cmcc.greenpepper.me;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcUtils;

public class AboutActivity extends BaseActionBarActivity {
    @BindView(R.id.version)
    TextView mTvVersion;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.actiivty_about;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setTitle(com.cmcc.fun.R.string.About);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void initData() {
        String appVersionName = MtcUtils.getAppVersionName(this);
        String appVersionCode = MtcUtils.getAppVersion(this);
        // Leaves the version view untouched if either value is null or empty, since the format
        // string needs both.
        if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(appVersionCode)) {
            return;
        }
        // Codes longer than five characters are cut to four: the characters from length-5 up to
        // but not including the last one. For example, "123456789" becomes "5678".
        if (appVersionCode.length() > 5) {
            appVersionCode = appVersionCode.substring(appVersionCode.length() - 5, appVersionCode.length() - 1);
        }
        mTvVersion.setText(String.format(getString(com.cmcc.fun.R.string.version_model), appVersionName, appVersionCode));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
