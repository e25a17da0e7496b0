/*
 * Hosts the web page for creating a notice in a WebView, and gives page scripts a BaseWebBean
 * named "native" that holds the group, the self name and the user info. Unlike the other two
 * screens it extends BaseActionBarActivity, so it calls BaseWebActivity.openLink statically for
 * each navigation. After every load it calls the page's setNative(). It has no file chooser and no
 * result handling.
 */
package com.cmcc.greenpepper.talk;

import android.annotation.SuppressLint;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.utils.ServerAddress;

@SuppressLint("SetJavaScriptEnabled")
public class CreateNoticeActivity extends BaseActionBarActivity {

    private String mGroupName;
    private String mGroupId;
    private String mSelfName;
    private WebView mWebCreateNotice;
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
        mWebCreateNotice = (WebView) findViewById(R.id.web_view);
        mWebBean.setContext(this, this, mWebCreateNotice);
        mWebBean.setGroup(mGroupId, mGroupName); //设置需要用到的群组信息
        mWebBean.setSdlfName(mSelfName);
        mWebBean.setUserInfo(); //设置用户信息
        mWebCreateNotice.getSettings().setDomStorageEnabled(true);
        mWebCreateNotice.getSettings().setJavaScriptEnabled(true);
        // The bridge name must match what the page's setNative() script expects, as in the other
        // create screens.
        mWebCreateNotice.addJavascriptInterface(mWebBean, "native");
        mWebCreateNotice.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page address is the resolved base URL with "notice/create" added.
        mWebCreateNotice.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "notice/create");
        mWebCreateNotice.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; openLink handles
                // it.
                BaseWebActivity.openLink(mWebCreateNotice, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished load so each page gets the native data again.
                mWebCreateNotice.loadUrl("javascript:setNative()");
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up button goes to onBackPressed as inherited, since this class does
                // not override it.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
