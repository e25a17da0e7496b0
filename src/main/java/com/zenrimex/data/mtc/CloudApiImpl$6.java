/*
 * Handles the answer to a user-id lookup for the one uri given at construction. On the ok
 * notification with non-empty info, it scans the returned pairs for that uri, emits the matching
 * id or "", and completes. On the fail notification it emits "". Every notification received ends
 * with the callback unregistering by cookie.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.exception.ClientInternalErrorException;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Resolves uri to a user id, emitted as a String; "" means not found.
 */
class CloudApiImpl$6 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final String uri;

    final ObservableEmitter emitter;

    CloudApiImpl$6(CloudApiImpl cloudApiImpl, String uri, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.uri = uri;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcBuddyQueryUserIdOkNotification".equals(name)) {
            this.cloudApiImpl.log("cloudUserInfo.MtcBuddyQueryUserIdOkNotification");
            // A null or empty info on success emits nothing; only the removal at the end runs.
            if (info != null && info.length() > 0) {
                String uid = null;
                try {
                    // An array of [uri, uid] pairs: [["a","7"],["b","9"]] with uri "b" gives
                    // "9"; the first match wins.
                    JSONArray array = new JSONArray(info);
                    for (int index = 0; index < array.length(); index++) {
                        JSONArray itemObj = array.getJSONArray(index);
                        // optString yields "" rather than throwing for a missing or null element,
                        // so short pairs are compared, not rejected.
                        String retUri = itemObj.optString(0);
                        if (StringUtils.equals(retUri, uri)) {
                            uid = itemObj.optString(1);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(new ClientInternalErrorException());
                }
                // uid is still null when no pair matched, so both "no match" and "matched with an
                // empty id" come out as "".
                emitter.onNext(StringUtils.isEmpty(uid) ? "" : uid);
                emitter.onComplete();
            }
        } else if ("MtcBuddyQueryUserIdDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("cloudUserInfo.MtcBuddyQueryUserIdDidFailNotification");
            emitter.onNext("");
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
