package com.cmcc.greenpepper.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.MtcUtils;

import org.json.JSONObject;

/**
 * The user's own activities: the "activity" web page with the "native" bridge. When the
 * page asks for a group (BaseWebBean.selectGroupIsFullShowPublicBackIdFuncName), the picked group
 * goes back to the page's callback as {"id","name"}, or {"full":"1"} when no group was picked.
 */
public class MyActiveActivity extends BaseWebActivity {
    private static final int REQUEST_CHOOSE_GROUP = 10;

    private WebView mWebView;
    private BaseWebBean mWebBean;
    private String mBackId;
    private String mFuncName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(R.string.my_activity));
        mWebView = findViewById(R.id.web_view);
        mWebBean = new BaseWebBean();
        mWebBean.setContext(this, this, mWebView);
        mWebBean.setUserInfo();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(mWebBean, "native");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "activity");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(mWebView, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.loadUrl("javascript:setNative()");
            }
        });
    }

    @Override
    protected void loadWebSetting() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_GROUP) {
            String groupName = data.getStringExtra("group_name");
            String groupId = data.getStringExtra("group_id");
            String json = JusImUtils.groupInfoToJson(groupName, groupId);
            if (TextUtils.isEmpty(groupId)) {
                try {
                    json = new JSONObject().put("full", "1").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mWebBean.setGroup(groupId, groupName);
            mWebView.loadUrl("javascript:" + mFuncName + "(" + mBackId + "," + json + ")");
        }
    }

    public void setData(String backId, String funcName) {
        mBackId = backId;
        mFuncName = funcName;
    }
}
