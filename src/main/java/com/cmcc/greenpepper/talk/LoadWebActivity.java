package com.cmcc.greenpepper.talk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.cyvabex.ui.FileUtils;

import java.io.File;

import org.json.JSONObject;

@SuppressLint({"SetJavaScriptEnabled"})
public class LoadWebActivity extends BaseWebActivity {
    private String mGroupName;
    private String mGroupId;
    private BaseWebBean mWebBean;
    private WebView mWebView;
    private String mUrl;
    private String mBackId;
    private String mFuncName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        mGroupName = getIntent().getStringExtra("group_name");
        mGroupId = getIntent().getStringExtra("group_id");
        mUrl = getIntent().getStringExtra("url");
        mWebBean = new BaseWebBean();
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebBean.setContext(this, this, mWebView);
        mWebBean.setGroup(mGroupId, mGroupName);
        mWebBean.setUserInfo();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.addJavascriptInterface(mWebBean, "native");
        // Normal caching is used here, unlike the notice screen's LOAD_NO_CACHE.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The first page also goes through openLink. Links followed later reach openLink through
        // shouldOverrideUrlLoading, and returning true keeps the web view from loading them
        // itself.
        openLink(mWebView, mUrl);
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
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    // Request codes checked in onActivityResult: REQUEST_TAKE_FILE for a file pick,
    // REQUEST_CHOOSE_GROUP for a group choice.
    private static final int REQUEST_TAKE_FILE = 9;
    public static final int REQUEST_CHOOSE_GROUP = 10;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_FILE) {
            if (mFilePathCallback != null) {
                Uri result = data == null ? null : data.getData();
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    result = Uri.fromFile(new File(path));
                    mFilePathCallback.onReceiveValue(result);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            // The array callback accepts a URI only when the result is RESULT_OK. It then gets a
            // one-element array; otherwise it gets null.
            if (mFilePathCallbacks != null) {
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    result = Uri.fromFile(new File(path));
                    mFilePathCallbacks.onReceiveValue(new Uri[] {result});
                } else {
                    mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared, so a later result cannot answer a chooser that has
            // already been answered.
            mFilePathCallback = null;
            mFilePathCallbacks = null;
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_GROUP) {
            String groupName = data.getStringExtra("group_name");
            String groupId = data.getStringExtra("group_id");
            String json = JusImUtils.groupInfoToJson(groupName, groupId);
            // When the returned group id is empty, the group JSON is replaced by {"full":"1"}.
            if (TextUtils.isEmpty(groupId)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("full", "1");
                    json = jsonObject.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The bridge is switched to the chosen group before the page is told about it.
            mWebBean.setGroup(groupId, groupName);
            // For funcName "cb" and backId "3" this runs javascript:cb(3,<json>), with the group
            // JSON or the "full" object as the second argument.
            mWebView.loadUrl("javascript:" + mFuncName + "(" + mBackId + "," + json + ")");
        }
    }

    // Records which page function, and which callback id, receive the chosen group in
    // onActivityResult.
    public void setData(final String backId, final String funcName) {
        mBackId = backId;
        mFuncName = funcName;
    }
}
