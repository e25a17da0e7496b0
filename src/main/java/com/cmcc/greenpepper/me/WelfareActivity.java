package com.cmcc.greenpepper.me;

import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.MtcUtils;

/**
 * The welfare row of the "me" tab: the "welfare" web page with the "native" bridge.
 */
public class WelfareActivity extends BaseWebActivity {
    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(R.string.welfare));
        mWebView = findViewById(R.id.web_view);
        BaseWebBean webBean = new BaseWebBean();
        webBean.setContext(this, this, mWebView);
        webBean.setUserInfo();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(webBean, "native");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "welfare");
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
}
