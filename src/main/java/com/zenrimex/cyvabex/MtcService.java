/*
 * Started service that keeps a minimum-priority foreground notification showing the Mtc connection
 * state. JApplication reaches it through the static sMtcService to refresh it on each state
 * change. The notification opens the main screen, and it is shown or removed according to the
 * resident-notification setting each time onStartCommand or the refresh runs.
 */
package com.zenrimex.cyvabex;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v7.preference.PreferenceManager;

import com.zenrimex.cyvabex.settings.GeneralActivity;
import com.zenrimex.mtc.MtcLog;
import com.cyvabex.R;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;

public class MtcService extends Service {
    private final static String TAG = MtcService.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not running;
     * callers must check it first.
     */
    public static MtcService sMtcService = null;

    @Override
    public void onCreate() {
        super.onCreate();
        sMtcService = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification together with the service.
        stopForeground(true);
        sMtcService = null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only by starting it.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        refreshResidentNotificationIfNeeded();
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand then shows the notification again.
        return Service.START_STICKY;
    }

    public void refreshResidentNotificationIfNeeded() {
        // The general settings store the box, on until it is cleared (its default in general.xml).
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
                GeneralActivity.GeneralFragment.SETTINGS_RESIDENT_NOTIFICATION, true)) {
            refreshResidentNotification();
        } else {
            // With the setting off, the service leaves the foreground state and removes the
            // notification but keeps running.
            stopForeground(true);
        }
    }

    private Notification createNotification(String title, String message, PendingIntent pendingIntent,
                                            boolean ongoing, int priority) {
        Context context = getApplicationContext();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setLargeIcon(MtcUtils.getLaunchIconBitmap());
        // From Lollipop on, a white small icon tinted with the theme colour is used; older
        // versions get the standard icon.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setSmallIcon(R.drawable.ic_notify_icon_white);
            builder.setColor(MtcThemeColor.getThemeColor());
        } else {
            builder.setSmallIcon(R.drawable.ic_notify_icon);
        }
        // Ongoing notifications stay after a tap; non-ongoing ones cancel themselves.
        builder.setOngoing(ongoing);
        builder.setAutoCancel(!ongoing);
        builder.setPriority(priority);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        return notification;
    }


    private static void log(String str) {
        MtcLog.log(TAG, str);
    }

    public void refreshResidentNotification() {
        int resId;
        // Maps Mtc states to four messages. For example, state 7 shows Network_unavailable when
        // getNet returns -2 and Not_connected otherwise, and unlisted states show Slogan.
        switch (MtcDelegate.getState()) {
            case 2:
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11:
            case 12:
            case 14:
                resId = R.string.Connecting;
                break;
            case 16:
                resId = R.string.Connected;
                break;
            case 4:
            case 7:
            case 10:
            case 13:
            case 15:
            case 18:
                if (MtcDelegate.getNet() == -2) {
                    resId = R.string.Network_unavailable;
                } else {
                    resId = R.string.Not_connected;
                }
                break;
            default:
                resId = R.string.Slogan;
                break;
        }
        log("refreshResidentNotification: state=" + MtcDelegate.getState());
        updateResidentNotification(getString(resId));
    }

    private void updateResidentNotification(String message) {
        Context context = getApplicationContext();
        Intent notificationIntent = MtcImDelegate.sNavigateManager.getMainIntent(context);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // These flags bring an existing main activity to the top instead of stacking a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With a fixed request code and flags 0, a matching PendingIntent that already exists is
        // returned as it is.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                1009,
                notificationIntent,
                0
        );
        Notification notification = createNotification(
                getString(R.string.app_name),
                message,
                pendingIntent,
                true,
                NotificationCompat.PRIORITY_MIN
        );
        // Reusing the same id in startForeground updates the one notification in place.
        final int nid = getResources().getInteger(R.integer.notify_foreground);
        startForeground(nid, notification);
    }
}
