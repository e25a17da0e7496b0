/*
 * Starts the app process in a fixed order. First come the call UI delegates and shared static
 * contexts, then Realm, the two background services and the IM wiring. After those comes the
 * Picasso singleton, and last either debug StrictMode or release crash reporting. As an
 * MtcDelegate callback it opens the account's stores on the login state and clears them on the
 * logout or kick states. The IM broadcast receiver and the delegate callback are registered once
 * and never unregistered here.
 */
package com.cmcc.greenpepper;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.internal.di.components.DaggerApplicationComponent;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.cyvabex.CallActivity;
import com.zenrimex.cyvabex.JApplication;
import com.zenrimex.cyvabex.MomentCatcher;
import com.zenrimex.cyvabex.MtcService;
import com.zenrimex.cyvabex.common.Mp4FileRequestHandler;
import com.zenrimex.cyvabex.group.GroupIm;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.im.JusImManager;
import com.zenrimex.cyvabex.memory.MemoryHelper;
import com.zenrimex.mtc.MtcLog;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcCallDelegate;
import com.cyvabex.ui.MtcConferenceDelegate;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;
import com.cyvabex.ui.NavigateManager;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Dagger application that sets up the call UI, Realm, the background service, Picasso and crash
 * handling at process start, and starts the older layer's managers at start and at each login.
 */
public class GreenPepperApplication extends DaggerApplication implements MtcDelegate.Callback {
    @Override
    public void onCreate() {
        // DaggerApplication's onCreate performs the application injection before any of the init
        // steps below run.
        super.onCreate();

        Log.d("RxJava", "Thread:" + Thread.currentThread().getName() + " GreenPepperApplication.onCreate");
        initializeLeakDetection();
        initializeUIComponent();
        initializeBusiness();
        initializePicasso();
        initializeBugly();
        Log.d("RxJava", "Thread:" + Thread.currentThread().getName() + " GreenPepperApplication.StartServer");
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Builds the generated Dagger component with this application bound. DaggerApplication
        // uses it to inject the app and its Dagger Android components, such as AppDownloadService.
        return DaggerApplicationComponent.builder().application(this).build();
    }

    private void initializeLeakDetection() {
    }

    private void initializeUIComponent() {
        // Static contexts for the older JApplication layer and the MtcDelegate UI library,
        // assigned before MtcDelegate.init is called.
        JApplication.sContext = this;
        MtcDelegate.sApplicationContext= this;
        MtcDelegate.sApplicationName = getString(com.cmcc.fun.R.string.app_name);
        MtcDelegate.init(this, null);
        MtcCallDelegate.init(this);
        MtcThemeColor.init(this);

        RealmHelper.injectContext(this);

        // The same call activity that FunApplication.initAfterMtcDelegate sets.
        MtcCallDelegate.setCallActivityClass(CallActivity.class);
        MtcConferenceDelegate.setCallActivityClass(CallActivity.class);

        // A Handler created in onCreate posts to the main looper, so the multi-call manager
        // initializes after onCreate returns, not during it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                JCMultiCallManager.getInstance().initialize(GreenPepperApplication.this);
            }
        });
    }

    private void initializeBusiness() {
        // Realm.init has to run before any Realm is opened, including the per-account stores
        // opened at login.
        Realm.init(this);
        startService(new Intent(this, GreenPepperService.class));

        // The older layer's IM and group notices, as JApplication.init starts them; calls, theme
        // and multi-call are set up above. Its stores open at each login (mtcDelegateStateChanged).
        NavigateManager navigateManager = new FunApplication().getNavigateManager();
        // The navigate manager comes from a FunApplication created only for this call, whose own
        // lifecycle methods are not invoked here. IM and group notices share that same manager.
        MtcImDelegate.init(this, navigateManager);
        GroupIm.init(navigateManager);
        // Registering here is what routes the state changes handled in mtcDelegateStateChanged to
        // this object.
        MtcDelegate.registerCallback(this);
        startService(new Intent(this, MtcService.class));
        // CloudApiImpl keeps MtcNotify's one IM slot; JusImManager files the same received
        // messages from their broadcast.
        IntentFilter imFilter = new IntentFilter("MtcImTextDidReceiveNotification");
        imFilter.addAction("MtcImInfoDidReceiveNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Forwards the broadcast's action and its MtcNotify.INFO extra, with 0 filling
                // mtcNotified's integer argument.
                JusImManager.getInstance().mtcNotified(intent.getAction(), 0, intent.getStringExtra(MtcNotify.INFO));
            }
        }, imFilter);
    }

    /**
     * At login the older layer's stores open on the signed-in account's Realm and its managers
     * load, as JApplication.init and FunApplication.loginOk do (MomentCatcher loads the profile,
     * groups and meetings); at logout or a kick MomentCatcher clears them.
     */
    @Override
    public void mtcDelegateStateChanged(int state, int statusCode) {
        // The resident notification follows the state while its service runs, as in JApplication.
        if (MtcService.sMtcService != null) {
            MtcService.sMtcService.refreshResidentNotificationIfNeeded();
        }
        // State 16 takes the load branch, and 1, 18 and 19 take the clear branch. Any other state
        // only refreshes the notification, and statusCode is not used.
        if (state == 16) {
            // Runs on every entry into state 16, so these initializations and loads repeat at each
            // login.
            ServerGroupManager.init();
            JusImManager.getInstance().init(this);
            MomentCatcher.getInstance().onNeedLoadData();
            PersonalInfoManager.getInstance().load();
        } else if (state == 1 || state == 18 || state == 19) {
            MomentCatcher.getInstance().onEveryLogoutOk();
        }
    }

    @Override
    public void mtcDelegateNetChanged(int newNet, int oldNet) {
    }

    private void initializePicasso() {
        Picasso.Builder builder = new Picasso.Builder(this);
        // Disk cache of 80 MiB (80L << 20 = 83,886,080 bytes) in the app's cache directory.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
              .cache(new Cache(getCacheDir(), 80L << 20))
              .addNetworkInterceptor(new Interceptor() {
                  @Override
                  public Response intercept(Chain chain) throws IOException {
                      Response originalResponse = chain.proceed(chain.request());
                      // As a network interceptor this rewrites every server response before OkHttp
                      // caches it. Each image is then kept for one year (60*60*24*365 = 31,536,000
                      // seconds), whatever Cache-Control the server sent.
                      return originalResponse.newBuilder()
                            .header("Cache-Control", "max-age=" + (60 * 60 * 24 * 365))
                            .build();
                  }
              })
              .build();
        builder.downloader(new OkHttp3Downloader(okHttpClient));
        // Adds Mp4FileRequestHandler to Picasso's request handlers, so requests it accepts can be
        // loaded too.
        builder.addRequestHandler(new Mp4FileRequestHandler());
        Picasso built = builder.build();
        if (MtcLog.DEBUG) {
            // Debug builds show Picasso's colored source indicators on images and log its
            // activity.
            built.setIndicatorsEnabled(true);
            built.setLoggingEnabled(true);
        }
        // Picasso throws IllegalStateException here if its global instance was already created, so
        // this must run before any other Picasso use.
        Picasso.setSingletonInstance(built);
    }

    private void initializeBugly() {
        if (MtcLog.DEBUG) {
            // Debug builds only log thread and VM policy violations. Crash reporting is set up
            // only in the non-debug branch.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        } else {
            CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(this);
            // Each report is tagged with the app version and the UMENG_CHANNEL meta-data value.
            userStrategy.setAppVersion(MtcUtils.getAppVersion(this));
            userStrategy.setAppChannel(MtcUtils.getMeta(this, "UMENG_CHANNEL"));
            userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public Map<String, String> onCrashHandleStart(
                        int crashType, String errorType, String errorMessage, String errorStack) {
                    // Writes the stack to a timestamped file in the crash directory before the
                    // extra fields are built.
                    FileUtils.stringToFile(getCrashFile(), errorStack);

                    Map<String, String> map = new HashMap<>();
                    // Memory details are added only for OutOfMemoryError. Any Throwable while
                    // gathering them is swallowed, so the map built so far is still returned.
                    try {
                        if ("java.lang.OutOfMemoryError".equals(errorType)) {
                            // getMemoryClass is the per-app heap limit in megabytes.
                            map.put("MemoryClass", String.valueOf(
                                    ((ActivityManager) getSystemService(ACTIVITY_SERVICE))
                                            .getMemoryClass()));

                            MemoryHelper.getMemorySummaryMap(map);
                        }
                    } catch (Throwable e) {
                    }

                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(
                        int crashType, String errorType, String errorMessage, String errorStack) {
                    // Returning null attaches no extra binary data to the report.
                    return null;
                }

                private String getCrashFile() {
                    // Names look like <crashDir>/yyyy_MM_dd_HH_mm_ss_<version>_crash.txt.
                    // Locale.ENGLISH keeps the digits ASCII on any device language.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss",
                            Locale.ENGLISH);
                    Date curDate = new Date(System.currentTimeMillis());
                    String dateTime = formatter.format(curDate);
                    return MtcDelegate.getCrashDir() + File.separator + dateTime + "_"
                            + MtcUtils.getAppVersion(GreenPepperApplication.this) + "_crash.txt";
                }
            });
            // The third argument, false, turns off Bugly's debug mode.
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, userStrategy);
        }
    }
}
