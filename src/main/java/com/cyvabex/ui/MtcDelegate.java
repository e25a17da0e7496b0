/*
 * Holds client state in static fields shared by the whole process. init stores the application
 * context and user root folder, then registers two receivers: one maps the client's login
 * notifications to a state code through onClientNotified, and one watches connectivity. Both fan
 * out to the registered Callbacks, the network one only when the network type really changes.
 * login, logout and the delayed relogin runnable drive the client, and the logged-in user name
 * kept in preferences lets relogin tell whether anyone should be logged back in. init must run
 * before the folder, preference and network methods, since they read sApplicationContext or
 * sRootDir.
 */
package com.cyvabex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyvabex.cloud.lemon.MtcCli;
import com.cyvabex.cloud.lemon.MtcProf;
import com.cyvabex.cloud.lemon.MtcUeDb;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide facade over the client SDK: the application context and name, the user's
 * directories, the saved user, the login state (16 logged in, 15 login failed, 18 logged out by the
 * server, 19 kicked, 1 logged out, 2 logging in) and the network (-2 when there is none).
 */
public class MtcDelegate {
    /**
     * Only the first init call sets it; later calls keep the first context.
     * MtcUtils.getLaunchIconBitmap also reads it.
     */
    public static Context sApplicationContext;
    /**
     * When non-empty, getApplicationLabel returns it instead of the manifest label.
     */
    public static String sApplicationName;
    /**
     * Main-thread handler that schedules and cancels the relogin runnable.
     */
    public static Handler sHandler = new Handler(Looper.getMainLooper());

    private static final String PREFS = "mtc_delegate";
    private static final String KEY_LOGINED_USER = "logined_user";
    /**
     * Milliseconds that startAutoRelogin waits before trying to log in again.
     */
    private static final long RELOGIN_DELAY = 5000;

    /**
     * Listeners for state and network changes; registerCallback keeps each one at most once.
     */
    private static final ArrayList<Callback> sCallbacks = new ArrayList<>();
    private static File sRootDir;
    /**
     * Starts at 1 (logged out). login sets 2 directly without notifying anyone, while
     * notifications set 16, 15, 18, 19 or 1 through setState.
     */
    private static int sState = 1;
    /**
     * The connected network's type from readNet, or -2 when there is none.
     */
    private static int sNet;
    /**
     * Set by logout so the next server logout notification is reported as 1 rather than 18; that
     * notification clears it.
     */
    private static boolean sLoggingOut;

    /**
     * Prepares the user directory (userDir under the app's files, or the files folder itself when
     * null) and starts following the client's login notifications and the network.
     */
    public static boolean init(Context context, String userDir) {
        if (sApplicationContext == null) {
            sApplicationContext = context.getApplicationContext();
        }
        // A null or empty userDir uses the files folder itself; for example "u1" gives files/u1.
        sRootDir = TextUtils.isEmpty(userDir) ? context.getFilesDir() : new File(context.getFilesDir(), userDir);
        sRootDir.mkdirs();
        // Takes a starting value so the first connectivity broadcast notifies only on a real
        // change.
        sNet = readNet();

        BroadcastReceiver clientReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "info" extra carries JSON; only the login failure case parses it.
                onClientNotified(intent.getAction(), intent.getStringExtra("info"));
            }
        };
        // In onClientNotified, any action other than the first three is treated as kicked (19),
        // and with this filter only the fourth can reach it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("MtcCliServerLoginOkNotification");
        filter.addAction("MtcCliServerLoginDidFailNotification");
        filter.addAction("MtcCliServerDidLogoutNotification");
        filter.addAction("MtcCliServerLogoutedNotification");
        LocalBroadcastManager.getInstance(sApplicationContext).registerReceiver(clientReceiver, filter);

        // A system receiver on the application context; it stays registered for the life of the
        // process.
        sApplicationContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int oldNet = sNet;
                sNet = readNet();
                // Callbacks hear only real changes; for example, losing Wi-Fi gives newNet -2 and
                // oldNet the Wi-Fi type.
                if (oldNet != sNet) {
                    // Walks a copy, so a callback may register or unregister while being notified
                    // without a ConcurrentModificationException.
                    for (Callback c : new ArrayList<>(sCallbacks)) {
                        c.mtcDelegateNetChanged(sNet, oldNet);
                    }
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return true;
    }

    private static void onClientNotified(String name, String info) {
        int code = 0;
        int state;
        if ("MtcCliServerLoginOkNotification".equals(name)) {
            state = 16;
            // Saves the current profile user so that the relogin runnable and getLoginedUser know
            // who is logged in.
            setLoginedUser(MtcProf.Mtc_ProfGetCurUser());
        } else if ("MtcCliServerLoginDidFailNotification".equals(name)) {
            state = 15;
            try {
                // optInt gives 0 when the key is missing; malformed or absent info also leaves the
                // code at 0.
                code = new JSONObject(info).optInt("MtcCliStatusCodeKey");
            } catch (JSONException | NullPointerException e) {
                code = 0;
            }
        } else if ("MtcCliServerDidLogoutNotification".equals(name)) {
            // A logout the app asked for becomes 1; one it did not ask for becomes 18.
            state = sLoggingOut ? 1 : 18;
            sLoggingOut = false;
        } else {
            state = 19;
        }
        setState(state, code);
    }

    private static void setState(int state, int code) {
        // Set before the callbacks run, so getState called inside a callback already returns the
        // new state.
        sState = state;
        for (Callback c : new ArrayList<>(sCallbacks)) {
            c.mtcDelegateStateChanged(state, code);
        }
    }

    private static int readNet() {
        ConnectivityManager cm = (ConnectivityManager) sApplicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Gives -2 when the service is missing, when there is no active network, or when it is not
        // connected.
        return info != null && info.isConnected() ? info.getType() : -2;
    }

    private static String dir(String name) {
        // A null name means the root itself. Each call creates the folder if it is absent and
        // returns its absolute path.
        File dir = name == null ? sRootDir : new File(sRootDir, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getDataDir() {
        return dir(null);
    }

    public static String getCrashDir() {
        return dir("crash");
    }

    public static String getImageDir() {
        return dir("image");
    }

    public static String getAudioDir() {
        return dir("audio");
    }

    public static String getVideoDir() {
        return dir("video");
    }

    public static String getThumbDir() {
        return dir("thumb");
    }

    public static String getApplicationLabel() {
        if (!TextUtils.isEmpty(sApplicationName)) {
            return sApplicationName;
        }
        // With no name set, falls back to the application's manifest label.
        return sApplicationContext.getApplicationInfo().loadLabel(sApplicationContext.getPackageManager()).toString();
    }

    public static int getState() {
        return sState;
    }

    public static int getNet() {
        return sNet;
    }

    public static boolean isLogined() {
        return sState == 16;
    }

    private static SharedPreferences prefs() {
        return sApplicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The profile name of the user who logged in last, or null once logged out.
     */
    public static String getLoginedUser() {
        return prefs().getString(KEY_LOGINED_USER, null);
    }

    public static void setLoginedUser(String user) {
        // Putting null removes the key, so getLoginedUser then returns null.
        prefs().edit().putString(KEY_LOGINED_USER, user).apply();
    }

    /**
     * True when the opened profile holds a phone and a password to log in with.
     */
    public static boolean userValid() {
        return !TextUtils.isEmpty(MtcUeDb.Mtc_UeDbGetPhone()) && !TextUtils.isEmpty(MtcUeDb.Mtc_UeDbGetPassword());
    }

    public static void login(int option) {
        // Cancels a pending relogin so it does not start a second login.
        sHandler.removeCallbacks(sRelogin);
        // Set without setState, so callbacks learn only of the outcome, 16 or 15.
        sState = 2;
        MtcCli.Mtc_CliStart();
        MtcCli.Mtc_CliLogin(option, "0.0.0.0");
    }

    /**
     * Refreshes the session of a logged-in client.
     */
    public static void refresh() {
        // The same login call with option 0, but without starting the client or moving the state
        // to 2.
        MtcCli.Mtc_CliLogin(0, "0.0.0.0");
    }

    private static final Runnable sRelogin = new Runnable() {
        @Override
        public void run() {
            // Logs in again only while not logged in and a user is still saved; logout clears the
            // user, so nothing runs after it.
            if (!isLogined() && getLoginedUser() != null) {
                login(0);
            }
        }
    };

    public static void startAutoRelogin() {
        sHandler.removeCallbacks(sRelogin);
        // Replaces any pending attempt, so repeated calls move the attempt to 5 seconds after the
        // last call.
        sHandler.postDelayed(sRelogin, RELOGIN_DELAY);
    }

    /**
     * The state becomes 1 once the server confirms the logout.
     */
    public static void logout() {
        sHandler.removeCallbacks(sRelogin);
        // Set before the client call so the logout notification that follows maps to 1.
        sLoggingOut = true;
        // Clearing the saved user stops the relogin runnable from logging back in.
        setLoginedUser(null);
        MtcCli.Mtc_CliLogout();
    }

    public static void registerCallback(Callback c) {
        // contains uses equals, so a second registration of an equal callback is ignored.
        if (!sCallbacks.contains(c)) {
            sCallbacks.add(c);
        }
    }

    public static void unregisterCallback(Callback c) {
        sCallbacks.remove(c);
    }

    /**
     * statusCode is 0 except for state 15, where it carries the code parsed from the failure JSON;
     * net values are network types, or -2 for none.
     */
    public interface Callback {
        void mtcDelegateStateChanged(int state, int statusCode);

        void mtcDelegateNetChanged(int newNet, int oldNet);
    }
}
