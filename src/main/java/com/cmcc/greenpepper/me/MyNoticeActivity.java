/*
 * Shows a notice web page in a WebView under a toolbar. initData turns on DOM storage and
 * JavaScript, disables the cache, and exposes a BaseWebBean to scripts. It then loads the notice
 * page and passes each link the page tries to open to BaseWebActivity.openLink.
 */
package com.cmcc.greenpepper.me;

import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.MtcUtils;

public class MyNoticeActivity extends BaseActionBarActivity {
    WebView mWebMyNotice;
    private BaseWebBean mWebBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(R.string.message_reminding));
        mWebMyNotice = findViewById(R.id.web_view);
        mWebBean = new BaseWebBean();
        mWebBean.setContext(this, this, mWebMyNotice);
        mWebBean.setUserInfo();
        mWebMyNotice.getSettings().setDomStorageEnabled(true);
        mWebMyNotice.getSettings().setJavaScriptEnabled(true);
        // The bean is exposed to page scripts under the name native. It already holds the context,
        // this WebView and the user info set just above.
        mWebMyNotice.addJavascriptInterface(mWebBean, "native");
        mWebMyNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        String url = ServerAddress.of(getString(R.string.invite_qjxy_base_url));
        mWebMyNotice.loadUrl(url + "activity/mynotice");
        mWebMyNotice.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                BaseWebActivity.openLink(mWebMyNotice, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebMyNotice.loadUrl("javascript:setNative()");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button triggers back navigation, and the method still returns the superclass
        // result.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
