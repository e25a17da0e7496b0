/*
 * Application subclass that, in the app's main process only, sets up crash reporting, the Mtc
 * client and its delegates, the Realm database and a shared Picasso image loader, then reopens and
 * logs in any user saved from an earlier session. It registers itself as the MtcDelegate callback,
 * so login-state and network changes come back through mtcDelegateStateChanged and
 * mtcDelegateNetChanged, which choose between login, refresh, data fetch and logout handling. The
 * static sBackground flag and the delayed sDidEnterBackground task track foreground and
 * background. The static sContext must be set before init and resetProf run.
 */
package com.zenrimex.cyvabex;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.utils.CrashHandler;
import com.zenrimex.cyvabex.analytics.AppEventsTracker;
import com.zenrimex.cyvabex.analytics.ParametersBuilder;
import com.zenrimex.cyvabex.common.Mp4FileRequestHandler;
import com.zenrimex.cyvabex.contact.Utils;
import com.zenrimex.cyvabex.group.GroupIm;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.group.meeting.MeetingManager;
import com.zenrimex.cyvabex.im.JusImManager;
import com.zenrimex.cyvabex.memory.MemoryHelper;
import com.zenrimex.cyvabex.model.CountryManager;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.cyvabex.settings.SettingsCallActivity;
import com.zenrimex.mtc.MtcLog;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcCallDb;
import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcCliCfg;
import com.cyvabex.cloud.lemon.MtcProf;
import com.cyvabex.cloud.lemon.MtcProfDb;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.LanguageUtil;
import com.cyvabex.ui.MtcCallDelegate;
import com.cyvabex.ui.MtcConferenceDelegate;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcRing;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;
import com.cyvabex.ui.NavigateManager;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class JApplication extends Application implements MtcDelegate.Callback {
    private static final String TAG = JApplication.class.getSimpleName();
    /**
     * Set to the Application in onCreate before init runs; static helpers such as resetProf read
     * it, so they depend on onCreate having run in the main process first.
     */
    public static Context sContext;
    /**
     * Starts true, so the first enterForeground after launch with a saved user wakes the client
     * and refreshes; only sDidEnterBackground sets it back to true.
     */
    private static boolean sBackground = true;
    /**
     * 30,000 ms: how long enterBackground waits before the app is treated as backgrounded.
     */
    private static final int ENTER_BACKGROUND_DELAY = 1000 * 30;
    private static int sInitCount = 0;
    /**
     * elapsedRealtime of the last switch to the foreground, first set in onCreate and read by
     * getTimeFromEnterForeground.
     */
    private static long sEnterForegroundMoment = 0;

    /**
     * Posted with ENTER_BACKGROUND_DELAY by enterBackground and cancelled by enterForeground, so a
     * return within 30 s leaves sBackground false and the client awake.
     */
    private static Runnable sDidEnterBackground = new Runnable() {
        @Override
        public void run() {
            if (MtcDelegate.getLoginedUser() != null) {
                sBackground = true;
                if (MtcDelegate.isLogined()) {
                    // The client wakeup is turned off only when no call is in progress.
                    if (!MtcCallDelegate.isCalling()) {
                        MtcCli.Mtc_CliWakeup(false);
                    }
                }
            }
        }
    };

    /**
     * Writes the router and entry settings to MtcUeDb; an empty value is passed as null rather
     * than as an empty string.
     */
    private static void resetServerAndNetwork() {
        String router = "udp:203.0.113.10:8000";
        if (TextUtils.isEmpty(router)) {
            router = null;
        }
        MtcUeDb.Mtc_UeDbSetNetwork(router);

        String entry = "";
        if (TextUtils.isEmpty(entry)) {
            entry = null;
        }
        MtcUeDb.Mtc_UeDbSetEntry(entry);
    }

    /**
     * Rebuilds provisioning: it resets it, derives the phone and country code, then writes device
     * info, app version, network settings and audio options. init calls it when the stored profile
     * version differs from the running app version.
     */
    public static void resetProf(String appVersion) {
        String countryCode = MtcProfDb.Mtc_ProfDbGetCountryCode();
        MtcProf.Mtc_ProfResetProvision();

        // An id starting with '+' is a phone id, and a ')' separates the country code from the
        // number. Example: '+86)0123456' gives countryCode '86' and phone '123456' once the
        // leading zero is dropped, and formatNumberWithCountryCode then joins the two.
        String id = MtcProf.Mtc_ProfGetCurUser();
        if (id != null && id.startsWith("+")) {
            String phone = null;
            String phoneWithCountryCode = null;
            int index = id.indexOf(')');
            // Without ')', the whole id, plus sign included, is stored as the phone, and
            // countryCode stays the value read from MtcProfDb.
            if (index == -1) {
                phoneWithCountryCode=id;
            } else {
                phone = id.substring(index + 1);
                if (phone.startsWith("0")) {
                    phone = phone.substring(1);
                }

                countryCode = id.substring(1, index);
            }
            if(TextUtils.isEmpty(phoneWithCountryCode)){
                phoneWithCountryCode = Utils.formatNumberWithCountryCode(countryCode,phone);
            }
            MtcUeDb.Mtc_UeDbSetPhone(phoneWithCountryCode);
            MtcUeDb.Mtc_UeDbSetIdType(1);
        } else {
            // For non-phone ids, a missing stored country code falls back to the SIM country, then
            // to the default locale's country, mapped through CountryManager.
            if (TextUtils.isEmpty(countryCode)) {
                String countryIso = MtcUtils.getSimCountryIso(sContext);
                if (TextUtils.isEmpty(countryIso)) {
                    countryIso = Locale.getDefault().getCountry();
                }
                countryCode = CountryManager.getCountryCode(countryIso);

            }
        }
        // setCountryCode ignores an empty result, so nothing is written when none of these sources
        // yields a code.
        setCountryCode(countryCode);

        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.lang", Locale.getDefault().toString());// 语言

        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_sw_version", Build.VERSION.RELEASE);// 固件系统版本

        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_model", Build.MODEL);// 终端型号

        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_vendor", Build.MANUFACTURER);// 终端厂商

        MtcProfDb.Mtc_ProfDbSetAppVer(appVersion);// Profile 版本，也就是客户端版本


        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.client_version", appVersion);// 软件版本，Android写成和Profile版本一致即可


        MtcCli.Mtc_CliSetDevInfo("DeviceInfo.client_vendor", MtcUtils.getMeta(sContext, "UMENG_CHANNEL"));// 软件厂商，进行推广区别。


        // Network settings come after device info; init later saves the whole provisioning with
        // Mtc_ProfSaveProvision.
        resetServerAndNetwork();

        MtcCallDb.Mtc_CallDbSetAudioNackEnable(false);

        SettingsCallActivity.SettingsCallFragment.initializeAecAgc(sContext);

    }

    /**
     * Strips one leading '+' and writes the code to the profile, the device info and the auth
     * settings, so '+1' and '1' both store '1'; null or empty input writes nothing.
     */
    public static void setCountryCode(String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            if (countryCode.startsWith("+")) {
                countryCode = countryCode.substring(1);
            }
            MtcProfDb.Mtc_ProfDbSetCountryCode(countryCode);
            MtcCli.Mtc_CliSetDevInfo("DeviceInfo.cc", countryCode);
            MtcUeDb.Mtc_UeDbSetAuthCountryCode(countryCode);
        }
    }

    private static void login() {
        MtcDelegate.login(0);
    }

    /**
     * Acts only for a saved, valid user: states 15 and 18 start a new login, state 16 refreshes
     * through MtcDelegate, and any other state is left alone.
     */
    public static void refresh(boolean from) {
        if (MtcDelegate.getLoginedUser() != null) {
            if (MtcDelegate.userValid()) {
                int state = MtcDelegate.getState();
                switch (state) {
                    case 15:
                    case 18:
                        login();
                        break;
                    case 16:
                        MtcDelegate.refresh();
                        break;
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs Application.onCreate in every process of the app; comparing the process
        // name with the package name limits all setup to the main process, so other processes get
        // no sContext, no Mtc client and no Picasso singleton.
        if (MtcUtils.getProcessName(this).equals(getPackageName())) {
            sEnterForegroundMoment = SystemClock.elapsedRealtime();
            CrashHandler.getInstance().initialize(this);
            // Debug builds log StrictMode violations for threads and the VM; release builds
            // instead hand crashes to the crash report SDK.
            if (MtcLog.DEBUG) {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
            } else {
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
                strategy.setAppVersion(MtcUtils.getAppVersion(this));
                strategy.setAppChannel(MtcUtils.getMeta(this, "UMENG_CHANNEL"));
                // The callback saves the stack to a local crash file and, for OutOfMemoryError,
                // adds the memory class and a memory summary to the extra map sent with the
                // report.
                strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                    @Override
                    public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                        FileUtils.stringToFile(getCrashFile(), errorStack);
                        Map<String, String> map = new HashMap<>();
                        // Any failure while gathering memory data is swallowed, so the report
                        // still goes out with whatever the map already holds.
                        try {
                            if ("java.lang.OutOfMemoryError".equals(errorType)) {
                                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                                map.put("MemoryClass", String.valueOf(am.getMemoryClass()));
                                MemoryHelper.getMemorySummaryMap(map);
                            }
                        } catch (Throwable ex) {

                        }
                        return map;
                    }

                    @Override
                    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                        return null;
                    }

                    // Builds '<crash dir>/yyyy_MM_dd_HH_mm_ss_<app version>_crash.txt';
                    // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                    private String getCrashFile() {
                        SimpleDateFormat sDateFormat = new SimpleDateFormat(
                                "yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH);
                        String date = sDateFormat.format(new Date());
                        return MtcDelegate.getCrashDir() + File.separator + date +
                                "_" + MtcUtils.getAppVersion(JApplication.this) + "_crash.txt";
                    }

                });
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);
            }
            // Assigned before init because init and resetProf read sContext.
            JApplication.sContext = this;
            init();
            // Runs after init; the Picasso singleton can be set only once per process.
            initializePicasso();
            JCMultiCallManager.getInstance().initialize(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes in secondary dex files can
        // load on devices older than Lollipop.
        MultiDex.install(this);
    }

    public void init() {
        // The app name serves as the user data directory name, with the package name as a
        // fallback.
        String userDir = getString(R.string.app_name);
        if (TextUtils.isEmpty(userDir)) {
            userDir = getPackageName();
        }

        // init realm
        Realm.init(this);

        // If MtcDelegate.init fails, none of the delegates, the callback or the saved-user login
        // are set up, yet the theme colour and ring still initialise below.
        if (MtcDelegate.init(this, userDir)) {
            MtcCallDelegate.init(this);
            // getNavigateManager returns a new instance per call, so IM and group IM each receive
            // their own.
            MtcImDelegate.init(this,getNavigateManager());
            GroupIm.init(getNavigateManager());



            MtcConferenceDelegate.init(this);
            // Hook for subclasses that runs after the delegates exist and before this object is
            // registered as the callback.
            initAfterMtcDelegate();
            MtcDelegate.registerCallback(this);
            // A non-null user means an earlier session was not logged out; its client is reopened
            // and logged back in automatically.
            String loginedUser = MtcDelegate.getLoginedUser();
            trackCpuAbi();
            trackCountry();
            if (loginedUser != null) {
                // The client is opened for that user before provisioning is read or changed below.
                MtcCli.Mtc_CliOpen(loginedUser);

                MomentCatcher.getInstance().onUserInitialized();

                JusImManager.getInstance().registerImCallback();
                JusImManager.getInstance().init(this);
                String curVer = MtcUtils.getAppVersion(this);
                String profVer = MtcProfDb.Mtc_ProfDbGetAppVer();
                // A changed app version triggers a full resetProf; otherwise only the OS version,
                // the app version and the network settings are refreshed.
                if (!curVer.equals(profVer)) {
                    resetProf(curVer);
                } else {
                    MtcCli.Mtc_CliSetDevInfo("DeviceInfo.terminal_sw_version", Build.VERSION.RELEASE);// 固件系统版本
                    MtcCliCfg.Mtc_CliCfgSetAppVer(curVer);
                    resetServerAndNetwork();
                }

                String password = MtcUeDb.Mtc_UeDbGetPassword();
                // An empty stored password is replaced with the device id from MtcCli.
                if (TextUtils.isEmpty(password)) {
                    MtcUeDb.Mtc_UeDbSetPassword(MtcCli.Mtc_CliGetDevId());
                }

                // Saves the provisioning changes made above before the login uses them.
                MtcProf.Mtc_ProfSaveProvision();

                // Login is posted to MtcDelegate's handler with a 1 ms delay instead of running
                // inline in onCreate.
                MtcDelegate.sHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1);
            }
            MtcUtils.workaroundForNumberValidation();
        }

        MtcThemeColor.init(JApplication.sContext);
        MtcRing.init(JApplication.sContext);
    }

    /**
     * Empty by default; subclasses override it for setup that needs the Mtc delegates.
     */
    protected void initAfterMtcDelegate() {

    }

    /**
     * Subclasses can override this to supply their own navigation.
     */
    protected NavigateManager getNavigateManager() {
        return new NavigateManager();
    }


    private static void log(String msg) {
        MtcLog.log(TAG, msg);
    }

    /**
     * The first argument, named oldState, decides the path: 1 posts logoutOk to the handler, and
     * any other value looks at the current state of a valid saved user.
     */
    @Override
    public void mtcDelegateStateChanged(int oldState, int errcode) {
        log("mtcDelegateStateChanged:" + oldState);
        // The resident notification is refreshed on every state change while MtcService is
        // running.
        if (MtcService.sMtcService != null) {
            MtcService.sMtcService.refreshResidentNotificationIfNeeded();
        }
        switch (oldState) {
            case 1:
                MtcDelegate.sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        logoutOk();
                    }
                });
                break;
            default:
                if (MtcDelegate.getLoginedUser() != null && MtcDelegate.userValid()) {
                    int state = MtcDelegate.getState();
                    switch (state) {
                        case 15:
                        case 18:
                            // In states 15 and 18, error codes 57612 and 57603 end calls and
                            // conferences instead of starting auto relogin; any other code relogs
                            // in automatically.
                            if (errcode != 57612 && errcode != 57603) {
                                MtcDelegate.startAutoRelogin();
                            } else {
                                MtcCallDelegate.termAll();
                                MtcConferenceDelegate.termAll();
                            }
                            break;
                        case 16:
                            loginOk();
                            break;
                        // State 19 ends calls and conferences, then logouted clears the saved user
                        // and stops the client.
                        case 19:
                            MtcCallDelegate.termAll();
                            MtcConferenceDelegate.termAll();
                            logouted();
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void mtcDelegateNetChanged(int newNet, int oldNet) {
        if (MtcDelegate.getLoginedUser() != null) {
            if (newNet != -2) {// 网络可用
                    // States 1, 15 and 18 start a login, state 16 re-fetches data, and other
                    // states are ignored.
                    int state = MtcDelegate.getState();
                    switch (state) {
                        case 1:
                        case 15:
                        case 18:
                            login();
                            break;
                        case 16:
                            // 已登录时网络变化，重新拉取未接来电和消息
                            MtcCallDelegate.fetchMissedCall();
                            MtcImDelegate.refresh();
                            ServerGroupManager.onLoginOk();
                            MeetingManager.onLoginOk();
                            break;
                    }
            }
        }
    }

    /**
     * Reached on state 16: it pushes the device profile, resets the theme and fetches missed calls
     * and messages. The one-time data load waits for the foreground, where enterForeground
     * triggers it.
     */
    public void loginOk() {
        updateProfile();
        MtcThemeColor.resetTheme(sContext);
        MtcCallDelegate.fetchMissedCall();
        MtcImDelegate.refresh();
        if (!isBackground()) {
            MomentCatcher.getInstance().onNeedLoadData();
        }

        // 在后台且不在通话中时退出唤醒
        if (isBackground() && !MtcCallDelegate.isCalling()) {
            MtcCli.Mtc_CliWakeup(false);
        }
    }

    /**
     * Clears IM notifications, stops the client and resets MomentCatcher's per-login data so the
     * next login loads again.
     */
    public void logoutOk() {
        MtcImDelegate.clearNotification();
        MtcCli.Mtc_CliStop();
        MomentCatcher.getInstance().onEveryLogoutOk();
    }


    /**
     * Clears the saved user first, so later callbacks and the next launch no longer treat the
     * session as active, then does the usual logout cleanup.
     */
    public void logouted() {
        MtcDelegate.setLoginedUser(null);
        logoutOk();
    }


    private void trackCpuAbi() {
        AppEventsTracker.trackEvent(this, "cpu_abi", new ParametersBuilder()
                .putString("cpu_abi1", Build.CPU_ABI)
                .putString("cpu_abi2", Build.CPU_ABI2)
                .create());
    }

    private void trackCountry() {
        // Compares the country part of the default locale only, so 'fr_CA' and 'en_CA' both count
        // as Canada.
        if (TextUtils.equals(Locale.CANADA.getCountry(), Locale.getDefault().getCountry())) {
            AppEventsTracker.trackEvent(this, "country_canada", null);
        }
        if (TextUtils.equals(Locale.US.getCountry(), Locale.getDefault().getCountry())) {
            AppEventsTracker.trackEvent(this, "country_us", null);
        }
    }

    private static void trackFriendsCount() {
    }

    public static boolean isBackground() {
        return sBackground;
    }

    /**
     * Cancels any pending background transition. Only a real switch from the background wakes the
     * client and refreshes login; if logged in, it also reloads calls, data and messages, then
     * restarts the foreground timer.
     */
    public static void enterForeground() {
        if (MtcDelegate.getLoginedUser() != null) {
            MtcDelegate.sHandler.removeCallbacks(sDidEnterBackground);
            if (sBackground) {
                sBackground = false;
                MtcCli.Mtc_CliWakeup(true);
                refresh(false);
                if (MtcDelegate.isLogined()) {
                    MtcCallDelegate.fetchMissedCall();
                    MomentCatcher.getInstance().onNeedLoadData();
                    MtcImDelegate.refresh();
                }

                sEnterForegroundMoment = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Milliseconds since the last background-to-foreground switch or process start, on a monotonic
     * clock that keeps counting during deep sleep.
     */
    public static long getTimeFromEnterForeground() {
        return SystemClock.elapsedRealtime() - sEnterForegroundMoment;
    }

    /**
     * Removing before posting keeps at most one pending transition, so repeated calls restart the
     * 30 s wait instead of stacking.
     */
    public static void enterBackground() {
        if (MtcDelegate.getLoginedUser() != null) {
            MtcDelegate.sHandler.removeCallbacks(sDidEnterBackground);
            MtcDelegate.sHandler.postDelayed(sDidEnterBackground, ENTER_BACKGROUND_DELAY);
        }
    }

    private static int getAutoTime(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME, 0);
    }


    /**
     * Sends the country, language, time zone and 'android.<version>' to ProfileManager.
     */
    private void updateProfile() {
        String versionName = MtcUtils.getAppVersion(this);
        // getRawOffset is in ms and ignores daylight saving, so UTC+8 gives 28800000 and the
        // string '28800', and UTC-5 gives '-18000'.
        int timeOffset = TimeZone.getDefault().getRawOffset();
        String currTimeZone = String.valueOf(timeOffset / 1000);
        String cc = MtcProfDb.Mtc_ProfDbGetCountryCode();
        log("properties timeZoneOffset:" + currTimeZone);
        ProfileBean profileBean = new ProfileBean();
        profileBean.setCountry(CountryManager.getCountryByCountryCode(cc));
        profileBean.setLanguage(LanguageUtil.getCurrentLanguage(this));
        profileBean.setTimeZone(currTimeZone);
        profileBean.setVersion("android." + versionName);
        ProfileManager.getInstance().updateProfile(profileBean);
    }
    private void initializePicasso() {
        Picasso.Builder builder = new Picasso.Builder(this);

        // 80 * 1024 * 1024 = 83,886,080 bytes of disk cache in the app cache directory.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cache(new Cache(getCacheDir(), 80 * 1024 * 1024))
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Response originalResponse = chain.proceed(chain.request());
                        return originalResponse.newBuilder()
                                .header("Cache-Control", "max-age=31536000")
                                .build();
                    }
                })
                .build();
        builder.downloader(new OkHttp3Downloader(okHttpClient));

        // 设置本地文件RequestHandler
        builder.addRequestHandler(new Mp4FileRequestHandler());

        Picasso picasso = builder.build();

        // Debug builds show Picasso's source indicators and log requests.
        if (MtcLog.DEBUG) {
            picasso.setIndicatorsEnabled(true);
            picasso.setLoggingEnabled(true);
        }
        // Makes this the instance behind Picasso's static accessor; Picasso throws if a singleton
        // already exists, so this must run only once per process.
        Picasso.setSingletonInstance(picasso);
    }
}
