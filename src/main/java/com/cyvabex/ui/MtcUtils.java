/*
 * Static helpers over the platform and libraries: package info and manifest meta-data,
 * phone-number checks through libphonenumber, action-bar setup, recursive deletion, display
 * metrics, process queries, and group and member-name lookups in the Realm store. Each Realm
 * lookup opens its own instance and closes it in finally, so what it returns is either a detached
 * copy or a plain string.
 */
package com.cyvabex.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Process;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

import com.cyvabex.R;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

import java.io.File;

/**
 * App, device and screen helpers of the platform layer.
 */
public class MtcUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up this app's own package; a failure is rethrown as an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The version code, as text.
     */
    public static String getAppVersion(Context context) {
        // The version code as decimal text; for example, 42 gives "42".
        return String.valueOf(packageInfo(context).versionCode);
    }

    public static String getAppVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * The manifest's meta-data value under key, or null.
     */
    public static String getMeta(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the manifest has no meta-data; Bundle.getString also returns null when the
            // value under key is not a string.
            return meta == null ? null : meta.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True for a complete, valid number in international form ("+" and country code).
     */
    public static boolean isValidNumber(String number) {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            // With a null region, only numbers starting with "+" parse; local numbers throw and
            // give false.
            return util.isValidNumber(util.parse(number, null));
        } catch (Exception e) {
            // Any failure, including null input, gives false.
            return false;
        }
    }

    /**
     * Loads the phone number metadata ahead, off the main thread, so the first check is quick.
     */
    public static void workaroundForNumberValidation() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The result is discarded; the call only makes the library load its data.
                isValidNumber("+8613800000000");
            }
        }).start();
    }

    /**
     * Gives the action bar the title and an up button.
     */
    public static void setupToolbar(AppCompatActivity activity, String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        // An activity without an action bar is left unchanged.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void deleteDir(File dir) {
        // listFiles returns null for a plain file or an unreadable folder, so a file is simply
        // deleted.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Deletes children first, because File.delete removes only empty folders.
                deleteDir(file);
            }
        }
        // The result is ignored, so anything that cannot be deleted stays without notice.
        dir.delete();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * A detached copy of the stored group, or null.
     */
    public static ServerGroup getGroupById(String groupId) {
        Realm realm = RealmHelper.getInstance();
        try {
            ServerGroup group = realm.where(ServerGroup.class).equalTo("groupId", groupId).findFirst();
            // copyFromRealm detaches the object, so it stays usable after the close below.
            return group == null ? null : realm.copyFromRealm(group);
        } finally {
            realm.close();
        }
    }

    /**
     * The name the user has in any stored group, or null.
     */
    public static String getNameByUid(String uid) {
        Realm realm = RealmHelper.getInstance();
        try {
            GroupMember member = realm.where(GroupMember.class).equalTo("uid", uid).findFirst();
            // Reads the name before the realm closes, since managed objects cannot be read after
            // that.
            return member == null ? null : member.getDisplayName();
        } finally {
            realm.close();
        }
    }

    /**
     * The user's name in the group, else in any stored group.
     */
    public static String getNameByUid(String uid, ServerGroup group) {
        if (group != null) {
            // Compares with uid.equals, so uid must be non-null when a group is given.
            for (GroupMember member : group.realmGet$groupMembers()) {
                if (uid.equals(member.getUid())) {
                    return member.getDisplayName();
                }
            }
        }
        // Reached when there is no group or the uid is not in it; falls back to the first matching
        // member stored in any group.
        return getNameByUid(uid);
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses may return null, and then the result is false.
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.processName.equals(context.getPackageName())) {
                    // The first process named after the package decides; any importance other than
                    // foreground, such as visible, gives false.
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    public static Bitmap getLaunchIconBitmap() {
        // Needs MtcDelegate.init to have set the application context.
        return BitmapFactory.decodeResource(MtcDelegate.sApplicationContext.getResources(), R.mipmap.ic_launcher);
    }

    public static String getSimCountryIso(Context context) {
        // Returns the SIM's ISO country code, or an empty string when it is unavailable.
        return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
    }

    public static String getProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                // Matches this process by pid; if it is not found, falls back to the package name.
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 only check that the package exists; NameNotFoundException means it is not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
