/*
 * Turns the outcome of a text-message send, reported as an MtcNotify notification, into one value
 * followed by completion. Both success and failure are emitted as values, never as errors. After
 * every notification the callback deregisters itself.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.entity.CloudImResponseEntity;
import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$10 implements MtcNotify.Callback {
    final CloudApiImpl cloudApi;
    final ObservableEmitter emitter;

    CloudApiImpl$10(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApi = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        // Constant-first equals keeps a null notify from throwing; it simply matches neither
        // branch.
        if ("MtcImSendInfoOkNotification".equals(notify)) {
            this.cloudApi.log("sendTextMessage.MtcImSendInfoOkNotification");
            // The success entity is built from info by the CloudApiImpl's JSON mapper.
            this.emitter.onNext(this.cloudApi.getJsonMapper().transformImResponseEntityForSuccess(info));
            this.emitter.onComplete();
        } else if ("MtcImSendInfoDidFailNotification".equals(notify)) {
            this.cloudApi.log("sendTextMessage.MtcImSendInfoDidFailNotification");
            // Failure carries no parsed detail; a fixed forFail entity is emitted, so subscribers
            // must inspect the value to tell failure from success.
            this.emitter.onNext(CloudImResponseEntity.forFail());
            this.emitter.onComplete();
        }
        // Runs after any notification, including names matching neither branch.
        MtcNotify.removeCallback(arg, this);
    }
}
