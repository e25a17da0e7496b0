/*
 * Queries a named property of a user URI and reports either the value or a failure code to the
 * listener, exactly once.
 */
package com.zenrimex.mtc;

import com.cyvabex.cloud.lemon.MtcBuddy;
import com.cyvabex.cloud.lemon.MtcConstants;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads another user's cloud property (e.g. "Public.Info") and hands its JSON text to a listener.
 */
public class PropertyHelper {

    public static void getFriendProperty(String uri, String name, final GetPropertyListener listener) {
        // The one-shot callback is registered first and its cookie is passed to the query, so the
        // reply finds it.
        int cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
            @Override
            public void mtcNotified(String notify, int cookie, String info) {
                MtcNotify.removeCallback(cookie, this);
                String value = null;
                try {
                    if ("MtcBuddyQueryPropertyOkNotification".equals(notify)) {
                        // A missing key throws JSONException and leaves value null, as does any
                        // other notification, so both cases end in onGetFailed with ZFAILED.
                        value = new JSONObject(info).getString("MtcBuddyPropertyValueKey");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (value != null) {
                    listener.onGetDone(value);
                } else {
                    listener.onGetFailed(MtcConstants.ZFAILED);
                }
            }
        });
        MtcBuddy.Mtc_BuddyQueryProperty(cookie, uri, name);
    }

    public interface GetPropertyListener {
        void onGetDone(String result);

        void onGetFailed(int code);
    }
}
