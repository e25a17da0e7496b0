/*
 * Turns the outcome of an auth-code account creation into a CloudResult on the waiting Rx emitter.
 * The ok notification emits success. The fail notification reads a reason code from the info JSON,
 * maps it with the owner's cloudResultCodeMapper and emits a failure. Any notification, matched or
 * not, then unregisters the callback by its cookie.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;
import org.json.JSONTokener;

class CloudApiImpl$3 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter emitter;

    CloudApiImpl$3(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if (name.equals("MtcUeCreateOkNotification")) {
            this.cloudApiImpl.log("createAccountWithAuthCode.MtcUeCreateOkNotification");
            this.emitter.onNext(CloudResult.resultSuccess());
        } else if (name.equals("MtcUeCreateDidFailNotification")) {
            // Reason 0 is what gets mapped when info is not a JSON object or lacks MtcUeReasonKey;
            // the catch takes any exception, so a failure result is still emitted.
            int iUeReason = 0;
            try {
                iUeReason = ((JSONObject)new JSONTokener(info).nextValue()).getInt("MtcUeReasonKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.cloudApiImpl.log("createAccountWithAuthCode.MtcUeCreateDidFailNotification reason:" + iUeReason);
            this.emitter.onNext(CloudResult.resultFail(this.cloudApiImpl.cloudResultCodeMapper.transformUeReason(iUeReason)));
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
