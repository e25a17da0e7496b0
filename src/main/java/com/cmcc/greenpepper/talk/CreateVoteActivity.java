/*
 * Hosts the web page for creating a vote in a WebView, and gives page scripts a BaseWebBean named
 * "native" that holds the group, the self name and the user info. It follows the same setup as the
 * activity screen but has no file chooser and no result handling. Each navigation goes to
 * openLink, each finished load calls the page's setNative(), and Back steps through the WebView's
 * history before leaving the activity.
 */
package com.cmcc.greenpepper.talk;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.utils.ServerAddress;

@SuppressLint("SetJavaScriptEnabled")
public class CreateVoteActivity extends BaseWebActivity {

    private String mGroupName;
    private String mGroupId;
    private String mSelfName;
    private WebView mWebCreateVote;
    private BaseWebBean mWebBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        // If an extra is absent, getStringExtra returns null, and that null is passed on to the
        // bean.
        mGroupName = getIntent().getStringExtra("group_name");
        mGroupId = getIntent().getStringExtra("group_id");
        mSelfName = getIntent().getStringExtra("self_name");
        mWebBean = new BaseWebBean();
        mWebCreateVote = (WebView) findViewById(R.id.web_view);
        mWebBean.setContext(this, this, mWebCreateVote);
        mWebBean.setGroup(mGroupId, mGroupName); //设置需要用到的群组信息
        mWebBean.setSdlfName(mSelfName);
        mWebBean.setUserInfo(); //设置用户信息
        mWebCreateVote.getSettings().setDomStorageEnabled(true);
        mWebCreateVote.getSettings().setJavaScriptEnabled(true);
        // The bridge name must match what the page's setNative() script expects.
        mWebCreateVote.addJavascriptInterface(mWebBean, "native");
        mWebCreateVote.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page address is the resolved base URL with "vote/create" added.
        mWebCreateVote.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "vote/create");
        mWebCreateVote.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; openLink decides
                // what to do with it.
                openLink(mWebCreateVote, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished load, including back navigation, so the page gets
                // the native data again.
                mWebCreateVote.loadUrl("javascript:setNative()");
            }
        });
    }

    /**
     * Left empty; all WebView settings are applied in initData instead.
     */
    @Override
    protected void loadWebSetting() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up button shares Back's behaviour, so it also steps through the
                // WebView's history first.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the WebView has no history left. The null check covers a
        // Back press before initData.
        if (mWebCreateVote != null && mWebCreateVote.canGoBack()) {
            mWebCreateVote.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
