package com.cmcc.greenpepper.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.GreenPepperApplication;
import com.cmcc.webstandin.WebStandIn;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The my-notices screen loads its H5 page from the web server the address setting names, and that
 * page starts on the screen's setNative() call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GreenPepperApplication.class)
public class MyNoticePageTest {

    @Test
    public void myNoticesLoadTheNoticePageOfTheWebServer() throws Exception {
        int port = WebStandIn.start(0, null);
        System.setProperty("greenpepper.server", "127.0.0.1:" + port);

        MyNoticeActivity activity = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();

        assertEquals("http://127.0.0.1:" + port + "/miyou/h5/activity/mynotice", url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("function setNative()"));
    }
}
