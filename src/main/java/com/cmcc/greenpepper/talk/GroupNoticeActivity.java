/*
 * Shows a group's notice page in a web view. It reads the group name and id from the launching
 * intent and hands them, with the user's info, to a BaseWebBean that page script reaches as
 * "native". It then loads the notice path under the configured base address. Links the page
 * follows are routed through openLink, and after each page load the page's setNative() function is
 * called. Back presses walk the web history before leaving the activity.
 */
package com.cmcc.greenpepper.talk;

import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.MtcUtils;

public class GroupNoticeActivity extends BaseWebActivity {
    WebView mWebMyActivity;
    private String mGroupName;
    private String mGroupId;
    private BaseWebBean mWebBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(R.string.my_activity));
        mWebMyActivity = (WebView) findViewById(R.id.web_view);
        mGroupName = getIntent().getStringExtra("group_name");
        mGroupId = getIntent().getStringExtra("group_id");
        mWebBean = new BaseWebBean();
        mWebBean.setContext(this, this, mWebMyActivity);
        mWebBean.setUserInfo();
        mWebBean.setGroup(mGroupId, mGroupName);
        mWebMyActivity.getSettings().setDomStorageEnabled(true);
        mWebMyActivity.getSettings().setJavaScriptEnabled(true);
        mWebMyActivity.addJavascriptInterface(mWebBean, "native");
        // LOAD_NO_CACHE sends every load of the notice page to the network, so no cached copy of
        // an edited notice is shown.
        mWebMyActivity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebMyActivity.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "notice");
        mWebMyActivity.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(mWebMyActivity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including pages reached through links, so each
                // page gets setNative() once it has loaded.
                mWebMyActivity.loadUrl("javascript:setNative()");
            }
        });
    }

    @Override
    protected void loadWebSetting() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that comes before initData has found the web view.
        if (mWebMyActivity != null && mWebMyActivity.canGoBack()) {
            mWebMyActivity.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
