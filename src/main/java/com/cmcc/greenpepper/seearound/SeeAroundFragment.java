/*
 * Shows a web page inside a fragment and links it to native code. onCreateView runs the injected
 * UserGetOwn, and once it delivers the user, the WebView is configured, given a BaseWebBean as the
 * script object "native" and pointed at the activity page. File chooser requests from the page
 * open a system picker, and its result comes back through onActivityResult. That method also
 * returns a group selection (request code 10) to the page function named through setData. The
 * observer uses mWebWalk, which onViewCreated assigns.
 */
package com.cmcc.greenpepper.seearound;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseWebActivity;
import com.cmcc.greenpepper.webbean.BaseWebBean;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.utils.ServerAddress;
import com.cyvabex.ui.FileUtils;

import io.reactivex.annotations.NonNull;

import java.io.File;

import javax.inject.Inject;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class SeeAroundFragment extends Fragment {


  /**
   * These are pending answers for the two file chooser paths: single Uri for the three-argument
   * openFileChooser, array for onShowFileChooser. onActivityResult answers and clears them.
   */
  public ValueCallback<Uri> mFilePathCallback;
  public ValueCallback<Uri[]> mFilePathCallbacks;
  BaseWebBean mWebBean;
  /**
   * Set by setData, these two values form the script call made when a group selection returns.
   */
  private String mBackId;
  private String mFuncName;
  WebView mWebWalk;
  @Inject
  UserGetOwn mUserGetOwn;
  /**
   * Both file chooser paths share this request code, so one result branch serves either.
   */
  private static final int REQUEST_TAKE_FILE = 9;

  @SuppressLint("ValidFragment")
  @Inject
  public SeeAroundFragment() {
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.layout_web_view, container, false);

    RealmHelper.getInstance();
    // Page setup happens only in onNext, so nothing loads until the user arrives.
    mUserGetOwn.execute(new DefaultObserver<User>() {
      @Override
      public void onNext(@NonNull User user) {
        mWebBean = new BaseWebBean();
        mWebBean.setContext(getActivity(), SeeAroundFragment.this, mWebWalk);
        mWebBean.setUser(user);
        mWebBean.setIsSeeAround(true);
        mWebWalk.getSettings().setDomStorageEnabled(true);
        mWebWalk.getSettings().setJavaScriptEnabled(true);
        // Makes mWebBean reachable from page scripts under the name native.
        mWebWalk.addJavascriptInterface(mWebBean, "native");
        mWebWalk.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebWalk.loadUrl(ServerAddress.of(getString(R.string.invite_qjxy_base_url)) + "/activity");
        mWebWalk.setWebViewClient(new WebViewClient() {
          // Every navigation the page starts is passed to BaseWebActivity.openLink. Returning true
          // stops the WebView from loading the URL itself.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            BaseWebActivity.openLink(mWebWalk, url);
            return true;
          }

          @Override
          public void onPageFinished(WebView view, String url) {
            // Calls the page's setNative function after each load, once the page scripts are
            // present.
            mWebWalk.loadUrl("javascript:setNative()");
          }
        });

        mWebWalk.setWebChromeClient(new WebChromeClient() {
          // This overload and the next do nothing, so only the three-argument form opens a picker.
          public void openFileChooser(ValueCallback<Uri> uploadMsg) {
          }

          public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
          }

          public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
            mFilePathCallback = filePathCallback;

            // Accepts any file type, limited to openable content and offered through a system
            // chooser.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_TAKE_FILE);
          }

          @Override
          public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mFilePathCallbacks = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_TAKE_FILE);
            return true;
          }
        });
      }

    }, null);


    ButterKnife.bind(this, v);
    return v;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposes the UserGetOwn execution started in onCreateView when the view goes away.
    mUserGetOwn.dispose();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mWebWalk = view.findViewById(R.id.web_view);
  }

  public void setData(String backId, String funcName) {
    mBackId = backId;
    mFuncName = funcName;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    if (requestCode == REQUEST_TAKE_FILE) {
      if (mFilePathCallback != null) {
        // Unlike the array path below, this one does not check resultCode; any intent data is
        // used.
        Uri result = intent == null ? null : intent.getData();
        if (result != null) {
          // FileUtils turns the content Uri into a path, which is wrapped again as a file Uri
          // before being handed to the page.
          String path = FileUtils.getPath(getActivity(), result);
          Uri uri = Uri.fromFile(new File(path));
          mFilePathCallback.onReceiveValue(uri);
        } else {
          // Answering null reports that nothing was picked, so the page can ask again.
          mFilePathCallback.onReceiveValue(null);
        }
      }

      if (mFilePathCallbacks != null) {
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        if (result != null) {
          String path = FileUtils.getPath(getActivity(), result);
          Uri uri = Uri.fromFile(new File(path));
          mFilePathCallbacks.onReceiveValue(new Uri[]{uri});
        } else {
          mFilePathCallbacks.onReceiveValue(null);
        }
      }

      // Both are cleared so that a later result cannot answer a request that was already handled.
      mFilePathCallback = null;
      mFilePathCallbacks = null;
    }
    // result of the group selection started from the web page
    if (resultCode == Activity.RESULT_OK && requestCode == 10) {
      // With an empty groupId the reply becomes {"full":"1"} instead of the group JSON. For
      // example, if mFuncName is "cb" and mBackId is "3", the page runs
      // javascript:cb(3,{"full":"1"}).
      String groupName = intent.getStringExtra("group_name");
      String groupId = intent.getStringExtra("group_id");

      String returnBean = JusImUtils.groupInfoToJson(groupName, groupId);
      if (TextUtils.isEmpty(groupId)) {
        JSONObject json = new JSONObject();
        try {
          json.put("full", "1");
          returnBean = json.toString();
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // The group is stored on the bean before the page is called back, so scripts that query the
      // bean see it.
      mWebBean.setGroup(groupId, groupName);
      mWebWalk.loadUrl("javascript:" + mFuncName + "(" + mBackId + "," + returnBean + ")");
    }
  }

  public boolean canGoBack() {
    // Returns false until onViewCreated has set the WebView.
    return mWebWalk != null && mWebWalk.canGoBack();
  }

  public void goBack() {
    if (mWebWalk != null) {
      mWebWalk.goBack();
    }
  }
}
