/*
 * Adapts the JApplication base to this app and routes both calls and conferences to CallActivity.
 * After login it starts push, trying HMS first and MiPush only if HMS did not start, then loads
 * the profile and free-group managers. At logout it stops both push clients. Its navigate manager
 * builds the launcher intent for HomeActivity and reports whether HomeActivity is resumed.
 */
package com.cmcc.greenpepper;

import android.content.Context;
import android.content.Intent;

import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.business.FreeGroupManager;
import com.zenrimex.business.NetworkManagerImpl;
import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.cyvabex.CallActivity;
import com.zenrimex.cyvabex.JApplication;
import com.zenrimex.cyvabex.hmspush.HMSPush;
import com.zenrimex.cyvabex.mipush.MiPush;
import com.zenrimex.mtc.UidManager;
import com.cyvabex.ui.MtcCallDelegate;
import com.cyvabex.ui.MtcConferenceDelegate;
import com.cyvabex.ui.NavigateManager;

public class FunApplication extends JApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void loginOk() {
        super.loginOk();
        // sContext is the static JApplication context, which GreenPepperApplication assigns at
        // startup.
        boolean isHMSPushStart = HMSPush.start(sContext);
        if (!isHMSPushStart) {
            MiPush.start(sContext);
        }
        PersonalInfoManager.getInstance().load();
        FreeGroupManager.getInstance().load();
    }

    @Override
    public void logoutOk() {
        super.logoutOk();
        // Both clients are stopped whichever one actually started at login.
        MiPush.stop(sContext);
        HMSPush.stop(sContext);
    }

    @Override
    protected void initAfterMtcDelegate() {
        MtcCallDelegate.setCallActivityClass(CallActivity.class);
        MtcConferenceDelegate.setCallActivityClass(CallActivity.class);
        UidManager.setNetworkManager(NetworkManagerImpl.getInstance());
    }

    @Override
    protected NavigateManager getNavigateManager() {
        return new NavigateManager() {
            @Override
            public Intent getMainIntent(Context context) {
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                // Asks for the first tab under the "request_tab_index" key.
                intent.putExtra("request_tab_index", 0);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // NEW_TASK allows starting from a non-activity context. CLEAR_TOP with SINGLE_TOP
                // reuses an existing HomeActivity and drops anything above it instead of stacking
                // a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            }

            @Override
            public boolean isResumed() {
                return HomeActivity.sResumed;
            }

        };
    }
}
