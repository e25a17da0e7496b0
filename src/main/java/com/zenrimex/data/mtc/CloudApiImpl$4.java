/*
 * Turns the outcome of an auth-code password fetch into a CloudResult on the waiting Rx emitter.
 * The ok name emits success; the fail name parses a reason code from info, maps it through
 * cloudResultCodeMapper and emits a failure. Whatever name arrives, the callback then unregisters
 * itself by cookie.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;
import org.json.JSONTokener;

class CloudApiImpl$4 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter emitter;

    CloudApiImpl$4(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if (name.equals("MtcUeFetchPasswordOkNotification")) {
            cloudApiImpl.log("fetchPasswordWithAuthCode.MtcUeFetchPasswordOkNotification");
            emitter.onNext(CloudResult.resultSuccess());
        } else if (name.equals("MtcUeFetchPasswordDidFailNotification")) {
            // Stays 0 if info cannot be read as a JSON object holding MtcUeReasonKey; the broad
            // catch keeps the failure path going, so mapping and emission still happen.
            int iUeReason = 0;
            try {
                iUeReason = ((JSONObject) new JSONTokener(info).nextValue()).getInt("MtcUeReasonKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
            cloudApiImpl.log("fetchPasswordWithAuthCode.MtcUeFetchPasswordDidFailNotification reason:" + iUeReason);
            emitter.onNext(CloudResult.resultFail(cloudApiImpl.cloudResultCodeMapper.transformUeReason(iUeReason)));
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
