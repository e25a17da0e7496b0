/*
 * Reports the outcome of a nickname property write as a CloudResult on the Rx emitter. On success
 * it asks PersonalInfoManager to refresh before emitting; on failure it emits a fail result. It
 * unregisters itself by cookie after any notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$5 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter emitter;

    CloudApiImpl$5(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcUeSetPropertyOkNotification".equals(name)) {
            this.cloudApiImpl.log("setNickname.MtcUeSetPropertyOkNotification");
            // The older layer fetches its cached profile again now that the write has landed.
            PersonalInfoManager.getInstance().refreshProfile();
            this.emitter.onNext(CloudResult.resultSuccess());
        } else if ("MtcUeSetPropertyDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("setNickname.MtcUeSetPropertyDidFailNotification info:" + info);
            // The failure code is fixed at 0 here rather than mapped from a reason; info is only
            // logged, not parsed.
            this.emitter.onNext(CloudResult.resultFail(0));
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
