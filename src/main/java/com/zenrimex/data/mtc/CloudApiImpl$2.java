/*
 * Turns the outcome of an auth-code request, reported as an MtcNotify notification, into a
 * CloudResult on an ObservableEmitter. Success also updates the CloudApiImpl's state. Failure is
 * emitted as a fail result carrying a mapped reason code rather than as an error. The callback
 * deregisters itself after every notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;
import org.json.JSONTokener;

class CloudApiImpl$2 implements MtcNotify.Callback {
    final CloudApiImpl cloudApi;
    final ObservableEmitter emitter;

    CloudApiImpl$2(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApi = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String name, int cookie, String info) {
        // Default reason when the failure info cannot be parsed or lacks MtcUeReasonKey.
        int ueReason = 0;
        if (name.equals("MtcUeRequestAuthCodeOkNotification")) {
            this.cloudApi.log("requestAuthCode.MtcUeRequestAuthCodeOkNotification");
            // The state is updated before onNext, so subscribers reacting to the success value see
            // the new state already applied.
            this.cloudApi.updateState(3);
            this.emitter.onNext(CloudResult.resultSuccess());
        } else if (name.equals("MtcUeRequestAuthCodeDidFailNotification")) {
            // A parse failure (non-JSON info, a non-object value that fails the cast, or a missing
            // key) is only printed. ueReason stays 0 and a fail result is still emitted.
            try {
                ueReason = ((JSONObject) new JSONTokener(info).nextValue()).getInt("MtcUeReasonKey");
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.cloudApi.log("requestAuthCode.MtcUeRequestAuthCodeDidFailNotification reason:" + ueReason);
            // Worked example: info {"MtcUeReasonKey":5} gives ueReason 5, which transformUeReason
            // maps to the code carried by resultFail. Neither branch calls onComplete.
            this.emitter.onNext(CloudResult.resultFail(this.cloudApi.cloudResultCodeMapper.transformUeReason(ueReason)));
        }
        // Runs after any notification, including names matching neither branch.
        MtcNotify.removeCallback(cookie, this);
    }
}
