package com.zenrimex.cyvabex.calllog;

import android.content.Context;
import android.text.TextUtils;

import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.CallLog;
import com.zenrimex.utils.TimeFormatUtils;

import io.realm.Realm;

/**
 * Texts of call log rows.
 */
public class CallLogUtils {

    public static String getTimeStringX(Context context, long when, boolean fullFormat) {
        return TimeFormatUtils.getTimeStringX(context, when, fullFormat);
    }

    /**
     * The buddy's name for the account, else the name kept with the call, else the account id.
     */
    public static String getDisplayName(Realm realm, CallLog callLog) {
        BuddyInfo buddy = realm.where(BuddyInfo.class).equalTo("phone", callLog.getAccountId()).findFirst();
        if (buddy != null && !TextUtils.isEmpty(buddy.getName())) {
            return buddy.getName();
        }
        return TextUtils.isEmpty(callLog.getName()) ? callLog.getAccountId() : callLog.getName();
    }
}
