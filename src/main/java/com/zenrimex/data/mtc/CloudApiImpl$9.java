package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

/**
 * Emits one CloudImResponseEntity for a sent text and completes.
 */
class CloudApiImpl$9 implements MtcNotify.Callback {

    final CloudApiImpl cloudApiImpl;

    final ObservableEmitter val$emitter;

    CloudApiImpl$9(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApiImpl = cloudApiImpl;
        this.val$emitter = observableEmitter;
    }

    @Override
    public void mtcNotified(String name, int cookie, String info) {
        if ("MtcImSendTextOkNotification".equals(name)) {
            this.cloudApiImpl.log("sendTextMessage.MtcImSendTextOkNotification");
            // Only success parses info; failure emits the fixed forFail entity.
            this.val$emitter.onNext(this.cloudApiImpl.getJsonMapper().transformImResponseEntityForSuccess(info));
            this.val$emitter.onComplete();
        } else if ("MtcImSendTextDidFailNotification".equals(name)) {
            this.cloudApiImpl.log("sendTextMessage.MtcImSendTextDidFailNotification info:" + info);
            this.val$emitter.onNext(CloudImResponseEntity.forFail());
            this.val$emitter.onComplete();
        }
        // Removed after the first notification for this cookie, whatever its name.
        MtcNotify.removeCallback(cookie, this);
    }
}
