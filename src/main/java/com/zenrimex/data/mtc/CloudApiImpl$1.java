/*
 * Turns the outcome of an account query, delivered as an MtcNotify notification, into a result on
 * an ObservableEmitter. A successful query yields true or false from its reason code; any other
 * code, a failed query, or a parsing problem becomes an error. After each notification the
 * callback deregisters itself using the cookie it was called with.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.exception.ClientInternalErrorException;
import com.zenrimex.data.exception.ClientResponseException;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;
import org.json.JSONTokener;

class CloudApiImpl$1 implements MtcNotify.Callback {
    final CloudApiImpl cloudApi;
    final ObservableEmitter emitter;

    CloudApiImpl$1(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApi = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String name, int cookie, String info) {
        // Stays 0 unless a reason key is read, so a failure notification with neither key yields
        // ClientResponseException(0, 0).
        int ueReason = 0;
        try {
            if (name.equals("MtcUeQueryAccountOkNotification")) {
                JSONObject json = (JSONObject) new JSONTokener(info).nextValue();
                // getInt throws if the key is absent or not numeric. The catch below then turns
                // that into ClientInternalErrorException.
                ueReason = json.getInt("MtcUeReasonKey");
                this.cloudApi.log("accountExist.MtcUeQueryAccountOkNotification ueReason:" + ueReason);
                // Worked mapping: reason 0 gives true, reason 1 gives false, and any other value,
                // e.g. 7, gives onError with ClientResponseException(0, 7). Neither boolean branch
                // calls onComplete.
                if (ueReason == 0) {
                    this.emitter.onNext(true);
                } else if (ueReason == 1) {
                    this.emitter.onNext(false);
                } else {
                    this.emitter.onError(new ClientResponseException(0, ueReason));
                }
            } else if (name.equals("MtcUeQueryAccountDidFailNotification")) {
                this.cloudApi.log("accountExist.MtcUeQueryAccountDidFailNotification info:" + info);
                JSONObject json = (JSONObject) new JSONTokener(info).nextValue();
                // MtcUeReasonKey takes priority. MtcCliStatusCodeKey is read only when the first
                // key is missing.
                if (json.has("MtcUeReasonKey")) {
                    ueReason = json.getInt("MtcUeReasonKey");
                } else if (json.has("MtcCliStatusCodeKey")) {
                    ueReason = json.getInt("MtcCliStatusCodeKey");
                }
                this.emitter.onError(new ClientResponseException(0, ueReason));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.emitter.onError(new ClientInternalErrorException());
        }
        // Sits outside the try, so it runs for matched and unmatched notification names alike, and
        // also after a caught exception.
        MtcNotify.removeCallback(cookie, this);
    }
}
