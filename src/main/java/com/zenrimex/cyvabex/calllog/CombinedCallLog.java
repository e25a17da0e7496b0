package com.zenrimex.cyvabex.calllog;

import android.text.TextUtils;

import com.zenrimex.model.CallLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Successive calls with the same account, shown as one recents row.
 */
public class CombinedCallLog {
    private final List<CallLog> mCallLogs = new ArrayList<>();

    /**
     * Combines runs of logs with the same account type and id, keeping the given order (newest
     * first), so each entry's latest log is its first.
     */
    public static List<CombinedCallLog> combineAll(List<CallLog> callLogs) {
        List<CombinedCallLog> combined = new ArrayList<>();
        CombinedCallLog last = null;
        for (CallLog callLog : callLogs) {
            if (last == null || !isSameAccount(last.getLatest(), callLog)) {
                last = new CombinedCallLog();
                combined.add(last);
            }
            last.mCallLogs.add(callLog);
        }
        return combined;
    }

    private static boolean isSameAccount(CallLog a, CallLog b) {
        return TextUtils.equals(a.getAccountType(), b.getAccountType())
                && TextUtils.equals(a.getAccountId(), b.getAccountId());
    }

    public CallLog getLatest() {
        return mCallLogs.get(0);
    }
}
