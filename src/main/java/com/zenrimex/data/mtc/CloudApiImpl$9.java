/*
 * Turns the result of sending a text message into a CloudImResponseEntity and completes the
 * stream. On success the owner's JSON mapper builds the entity from info. On failure
 * CloudImResponseEntity.forFail() is emitted and info is only logged. The callback unregisters by
 * cookie after any notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$9 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter emitter;

    CloudApiImpl$9(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcImSendTextOkNotification".equals(name)) {
            this.cloudApiImpl.log("sendTextMessage.MtcImSendTextOkNotification");
            this.emitter.onNext(this.cloudApiImpl.getJsonMapper().transformImResponseEntityForSuccess(info));
            this.emitter.onComplete();
        } else if ("MtcImSendTextDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("sendTextMessage.MtcImSendTextDidFailNotification info:" + info);
            this.emitter.onNext(CloudImResponseEntity.forFail());
            this.emitter.onComplete();
        }
        MtcNotify.removeCallback(cookie, this);
    }
}
