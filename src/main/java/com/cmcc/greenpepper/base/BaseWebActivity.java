package com.cmcc.greenpepper.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.cmcc.fun.R;
import com.zenrimex.utils.ServerAddress;

/**
 * Base of the screens that show a web page in a WebView and serve it the "native" JavaScript
 * bridge (BaseWebBean). The screen sets its layout from getLayoutId(), then initData() finds the
 * WebView, adds the bridge and loads the page, then loadWebSetting() runs. The page's file chooser
 * callbacks wait in mFilePathCallback(s) until the picked file comes back. No Dagger injection.
 */
public abstract class BaseWebActivity extends AppCompatActivity {
    public ValueCallback<Uri> mFilePathCallback;
    public ValueCallback<Uri[]> mFilePathCallbacks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
        loadWebSetting();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void loadWebSetting();

    /**
     * A link tapped in a page that has the bridge: a page of the page server loads in the same
     * WebView, any other link opens outside the app, so no other site gets the bridge.
     */
    public static void openLink(WebView webView, String url) {
        if (isBaseOrigin(webView.getContext(), url)) {
            webView.loadUrl(url);
        } else {
            try {
                webView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isBaseOrigin(Context context, String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(ServerAddress.of(context.getString(R.string.invite_qjxy_base_url)));
        Uri target = Uri.parse(url);
        return target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())
                && target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                && target.getPort() == base.getPort();
    }
}
