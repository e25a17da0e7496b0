/*
 * Hosts a server web page in a WebView and links it to native code in both directions. initData
 * builds a BaseWebBean from the intent's group id and name, exposes it to page script as "native",
 * loads the page, and calls the page's setNative() after every finished load. File inputs on the
 * page open the system content chooser, and onActivityResult hands the picked file back to
 * whichever WebView callback is waiting. A group-choice result is passed to the page by calling
 * the script function and id that setData stored.
 */
package com.cmcc.greenpepper.talk;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcUtils;

import java.io.File;

import org.json.JSONObject;

public class GroupActiveActivity extends BaseWebActivity {

    /**
     * Both chooser paths start with this code, so onActivityResult answers whichever of the two
     * callback fields is set.
     */
    private final static int REQUEST_TAKE_FILE = 9;
    /**
     * Public so other code can start a group chooser with it; onActivityResult acts on it only
     * when resultCode is RESULT_OK.
     */
    public final static int REQUEST_CHOOSE_GROUP = 10;

    WebView mWebMyActivity;
    private String mGroupName;
    private String mGroupId;
    private BaseWebBean mWebBean;
    private String mBackId;
    /**
     * mBackId and mFuncName come only from setData and are pasted into the script call built for a
     * group-choice result.
     */
    private String mFuncName;

    /**
     * Waiting upload callbacks: the single-Uri form for the three-argument openFileChooser, the
     * array form for onShowFileChooser; both are cleared once a file result is handled.
     */
    public ValueCallback<Uri> mFilePathCallback;
    public ValueCallback<Uri[]> mFilePathCallbacks;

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
        // Page scripts reach mWebBean under the name "native", and setNative() is called on the
        // page after each load.
        mWebMyActivity.addJavascriptInterface(mWebBean, "native");
        mWebMyActivity.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The URL is the resolved base address for this screen with "activity" appended.
        mWebMyActivity.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "activity");

        mWebMyActivity.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; every navigation
                // goes through openLink instead.
                openLink(mWebMyActivity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished load, including back navigation, so the page's
                // setNative() is called again each time.
                mWebMyActivity.loadUrl("javascript:setNative()");
            }
        });
        mWebMyActivity.setWebChromeClient(new WebChromeClient() {
            // These two overloads keep no callback and start no chooser; only the three-argument
            // form and onShowFileChooser open one.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                // The callback is stored so onActivityResult can answer it after the chooser
                // returns.
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_TAKE_FILE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that this callback will be answered, which
                // onActivityResult does with either a file Uri or null.
                mFilePathCallbacks = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_TAKE_FILE);
                return true;
            }
        });
    }

    @Override
    protected void loadWebSetting() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home acts like Back, then the call still falls through to super and returns its
                // value.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and only leaves the activity when there is no
        // history left.
        if (mWebMyActivity != null && mWebMyActivity.canGoBack()) {
            mWebMyActivity.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if(requestCode == REQUEST_TAKE_FILE) {
            if(mFilePathCallback != null) {
                // The single-Uri path does not check resultCode; it sends null only when no data
                // Uri came back.
                Uri result = intent == null ? null : intent.getData();
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
            }

            if(mFilePathCallbacks != null) {
                // The array path also needs RESULT_OK, so a cancelled chooser answers with null.
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    // Answering null instead of skipping the call still completes the page's file
                    // request on cancel.
                    mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Cleared so a later result cannot answer a callback that was already used.
            mFilePathCallback = null;
            mFilePathCallbacks = null;
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_GROUP) {
            String groupName = intent.getStringExtra("group_name");
            String groupId = intent.getStringExtra("group_id");
            String info = JusImUtils.groupInfoToJson(groupName, groupId);
            // An empty group id replaces the group JSON with {"full":"1"}; setGroup is still
            // called with that empty id.
            if (TextUtils.isEmpty(groupId)) {
                JSONObject object = new JSONObject();
                try {
                    object.put("full", "1");
                    info = object.toString();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            mWebBean.setGroup(groupId, groupName);
            // For example, mFuncName "cb", mBackId "7" and info {"full":"1"} give
            // javascript:cb(7,{"full":"1"}); mBackId goes in unquoted, so it must already be a
            // valid script value.
            mWebMyActivity.loadUrl("javascript:" + mFuncName + "(" + mBackId + "," + info + ")");
        }
    }

    /**
     * Stores the script callback name and id that the next group-choice result is passed to.
     */
    public void setData(String backId, String funcName) {
        mBackId = backId;
        mFuncName = funcName;
    }
}
