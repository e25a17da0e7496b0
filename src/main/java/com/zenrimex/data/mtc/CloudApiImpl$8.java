/*
 * Reports the outcome of a multi-property profile update as a CloudResult and completes the stream
 * on both paths. Success first triggers a PersonalInfoManager refresh, then emits success. Failure
 * emits a fail result with fixed code 0, logging info without parsing it. Any notification then
 * unregisters the callback by cookie.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$8 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter emitter;

    CloudApiImpl$8(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcUeSetPropertiesOkNotification".equals(name)) {
            this.cloudApiImpl.log("updateCloudUser.MtcUeSetPropertiesOkNotification");
            // The older layer fetches its cached profile again now that the write has landed.
            PersonalInfoManager.getInstance().refreshProfile();
            this.emitter.onNext(CloudResult.resultSuccess());
            this.emitter.onComplete();
        } else if ("MtcUeSetPropertiesDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("updateCloudUser.MtcUeSetPropertiesDidFailNotification:" + info);
            this.emitter.onNext(CloudResult.resultFail(0));
            this.emitter.onComplete();
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
