/*
 * Looks up cloud uids for a URI. After an optional network check, a one-shot callback is
 * registered and its cookie goes with the query. The reply is parsed into a URI-to-uid map that is
 * passed to the listener.
 */
package com.zenrimex.mtc;

import com.cyvabex.cloud.lemon.MtcBuddy;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.zenrimex.business.NetworkManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the cloud uid of a user URI; a URI without an account is reported as a failure.
 */
public class UidManager {

    private static NetworkManager sNetworkManager;

    public static void setNetworkManager(NetworkManager networkManager) {
        sNetworkManager = networkManager;
    }

    /**
     * Without a network the lookup fails at once.
     */
    public static void findUid(final String uri, final UidFindListener listener) {
        // With no NetworkManager set, this check is skipped and the query is sent anyway.
        if (sNetworkManager != null && !sNetworkManager.hasNet()) {
            listener.onFindUidFailed(MtcConstants.ZFAILED, new HashMap<>());
            return;
        }
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String name, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
                Map<String, String> uriUidMap = new HashMap<>();
                try {
                    // Any other notification is parsed as an empty array, which gives an empty map
                    // and a failure.
                    JSONArray pairs = new JSONArray("MtcBuddyQueryUserIdOkNotification".equals(name) ? info : "[]");
                    for (int i = 0; i < pairs.length(); i++) {
                        // Each element is a [uri, uid] pair; when a URI repeats, the last uid
                        // wins.
                        uriUidMap.put(pairs.getJSONArray(i).getString(0), pairs.getJSONArray(i).getString(1));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success needs the requested URI as a key; on failure the partial map still
                // reaches the listener.
                if (uriUidMap.containsKey(uri)) {
                    listener.onFindUidSucceeded(uriUidMap);
                } else {
                    listener.onFindUidFailed(MtcConstants.ZFAILED, uriUidMap);
                }
            }
        });
        MtcBuddy.Mtc_BuddyQueryUserId(cookie, uri);
    }

    public interface UidFindListener {
        void onFindUidSucceeded(Map<String, String> uriUidMap);

        void onFindUidFailed(int errCode, Map<String, String> uriUidMap);
    }
}
