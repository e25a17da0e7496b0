/*
 * Holds the login-lifecycle hooks that JApplication calls: one after the saved user's client is
 * opened, one to load account data, and one after each logout. A static flag limits the data load
 * to once per login, and onEveryLogoutOk clears that flag along with cached profile, group,
 * meeting and call log state so the next login reloads.
 */
package com.zenrimex.cyvabex;

import android.util.Log;

import com.zenrimex.cyvabex.calllog.CallLogImport;
import com.zenrimex.cyvabex.calllog.CallLogManager;
import com.zenrimex.cyvabex.calllog.ContactLogManager;
import com.zenrimex.cyvabex.contact.ExpectantAllLoader;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.group.meeting.MeetingManager;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.cyvabex.realm.RealmBlockUtils;
import com.zenrimex.mtc.MtcLog;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Sdk初始化、登陆、登出时候需要处理的逻辑
 */

public class MomentCatcher {
    private static final String TAG = "MomentCatcher";
    public static final int MANUAL_LOGIN_TYPE_NOT_MANUAL = 0;
    public static final int MANUAL_LOGIN_TYPE_NORMAL = 1;

    /**
     * Created eagerly when the class loads; the constructor is private, so this is the only
     * instance.
     */
    private static MomentCatcher sInstance = new MomentCatcher();
    /**
     * True once onNeedLoadData has loaded; only onEveryLogoutOk resets it.
     */
    private static boolean sHasLoadCatcher;

    private MomentCatcher() {
    }

    public static MomentCatcher getInstance() {
        return sInstance;
    }

    /**
     * Sdk初始化成功时候的后续初始化工作。
     */
    public void onUserInitialized() {
        // DEBUG用不着统计用户
        if (!MtcLog.DEBUG) {
            // In release builds, crash reports are tagged with '<id type>:<id>' from MtcUeDb.
            final String userId = MtcUeDb.Mtc_UeDbGetIdTypeX() + ":" + MtcUeDb.Mtc_UeDbGetId();
            CrashReport.setUserId(userId);
        }

        ServerGroupManager.init();

        ContactLogManager.init();
        CallLogImport.tryImport();
        RealmBlockUtils.tryUpdateBlock();
    }

    public void onNeedLoadData() {
        // Repeat calls from loginOk and enterForeground do nothing until a logout resets the flag.
        if (!sHasLoadCatcher) {
            ProfileManager.getInstance().getProfile();
            final long now = System.currentTimeMillis();

            getAllRelationIfNeed();

            sHasLoadCatcher = true;

            ServerGroupManager.onLoginOk();
            MeetingManager.onLoginOk();
        }
    }


    public void onEveryLogoutOk() {
        Log.d(TAG, "onEveryLogoutOk");
        ProfileManager.getInstance().clearCachedData();
        sHasLoadCatcher = false;
        ServerGroupManager.onLogoutOk();
        MeetingManager.onLogoutOk();
        CallLogManager.getInstance().onLogout();
        CallLogImport.onLogout();
        ExpectantAllLoader.getInstance().clear();
    }

    private void getAllRelationIfNeed() {
    }
}
