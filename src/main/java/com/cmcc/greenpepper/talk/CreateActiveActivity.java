/*
 * Hosts the web page for creating an activity in a WebView, and gives page scripts a BaseWebBean
 * named "native" that holds the group, the self name and the user info. After each page load it
 * calls the page's setNative() so the page can read that data. When the page asks for a file, a
 * system content chooser opens under REQUEST_TAKE_FILE, and onActivityResult hands the picked
 * file, as a file URI, to whichever WebView callback is waiting. A REQUEST_CHOOSE_GROUP result
 * goes back to a JavaScript function whose name and callback id setData stored earlier, so setData
 * must run before that result arrives.
 */
package com.cmcc.greenpepper.talk;

import android.annotation.SuppressLint;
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

import java.io.File;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class CreateActiveActivity extends BaseWebActivity {
    /**
     * Request code for group selection; onActivityResult sends a successful result with this code
     * back to the page.
     */
    public static final int REQUEST_CHOOSE_GROUP = 10;
    /**
     * Callback for the single-URI chooser path; it is set when the picker opens and cleared after
     * each REQUEST_TAKE_FILE result.
     */
    public ValueCallback<Uri> mFilePathCallback;
    /**
     * Callback for the onShowFileChooser path, which takes an array of URIs; it has the same
     * lifetime as mFilePathCallback.
     */
    public ValueCallback<Uri[]> mFilePathCallbacks;

    private String mGroupName;
    private String mGroupId;
    private String mSelfName;
    private WebView mWebCreateActivity;
    private BaseWebBean mWebBean;
    private String mBackId;
    private String mFuncName;
    /**
     * Request code shared by both file chooser paths, so one result branch serves either callback.
     */
    private static final int REQUEST_TAKE_FILE = 9;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        mGroupName = getIntent().getStringExtra("group_name");
        mGroupId = getIntent().getStringExtra("group_id");
        mSelfName = getIntent().getStringExtra("self_name");
        mWebBean = new BaseWebBean();
        mWebCreateActivity = (WebView) findViewById(R.id.web_view);
        mWebBean.setContext(this, this, mWebCreateActivity);
        mWebBean.setGroup(mGroupId, mGroupName); //设置需要用到的群组信息
        mWebBean.setSdlfName(mSelfName);
        mWebBean.setUserInfo(); //设置用户信息
        mWebCreateActivity.getSettings().setDomStorageEnabled(true);
        mWebCreateActivity.getSettings().setJavaScriptEnabled(true);
        // The page's setNative() call in onPageFinished depends on this bridge name.
        mWebCreateActivity.addJavascriptInterface(mWebBean, "native");
        mWebCreateActivity.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The page address is the resolved base URL with "activity/create" added.
        mWebCreateActivity.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "activity/create");
        mWebCreateActivity.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(mWebCreateActivity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs after every finished load, including back navigation, so each page
                // gets the native data again.
                mWebCreateActivity.loadUrl("javascript:setNative()");
            }
        });
        mWebCreateActivity.setWebChromeClient(new WebChromeClient() {
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

            }

            // Saves the callback for onActivityResult and opens a system picker that accepts any
            // openable file type.
            public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("*/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_TAKE_FILE);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient
                    .FileChooserParams fileChooserParams) {
                // Returning true means this activity owns the callback and must call
                // onReceiveValue on it; onActivityResult does that.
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
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TAKE_FILE) {
            if (mFilePathCallback != null) {
                // This path checks only that data is present. A cancelled pick that returns no
                // data gives the callback null.
                Uri result = data == null ? null : data.getData();
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallback.onReceiveValue(uri);
                } else {
                    mFilePathCallback.onReceiveValue(null);
                }
            }
            if (mFilePathCallbacks != null) {
                // Here the result must also be RESULT_OK. Otherwise null is passed, which the
                // WebView reads as no file chosen.
                Uri result = data != null && resultCode == RESULT_OK ? data.getData() : null;
                if (result != null) {
                    String path = FileUtils.getPath(getApplicationContext(), result);
                    Uri uri = Uri.fromFile(new File(path));
                    mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
                } else {
                    mFilePathCallbacks.onReceiveValue(null);
                }
            }
            // Both callbacks are cleared so a later result cannot reach a callback that has
            // already been answered.
            mFilePathCallback = null;
            mFilePathCallbacks = null;
        }

        // Only successful results reach the group branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CHOOSE_GROUP:
                    String groupname = data.getStringExtra("group_name");
                    String groupid = data.getStringExtra("group_id");
                    String array;
                    // The default payload is built from the returned group name and id.
                    array = JusImUtils.groupInfoToJson(groupname, groupid);
                    // With an empty or missing group id, the payload becomes {"full":"1"} in place
                    // of the group info.
                    if (TextUtils.isEmpty(groupid)) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("full", "1");
                            array = json.toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The bean's group is updated so later bridge calls see the new selection.
                    mWebBean.setGroup(groupid, groupname);
                    // Example: with mFuncName "cb", mBackId "3" and the "full" payload, this runs
                    // javascript:cb(3,{"full":"1"}). Both values are pasted in as raw script text.
                    mWebCreateActivity.loadUrl("javascript:" + mFuncName + "(" + mBackId + "," + array + ")");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and leaves the activity only when there
        // is none. The null check covers a Back press before initData.
        if (mWebCreateActivity != null && mWebCreateActivity.canGoBack()) {
            mWebCreateActivity.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Stores the callback id and function name that the REQUEST_CHOOSE_GROUP branch uses to answer
     * the page.
     */
    public void setData(String backId, String funcName) {
        mBackId = backId;
        mFuncName = funcName;
    }
}
