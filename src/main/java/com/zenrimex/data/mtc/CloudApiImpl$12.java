/*
 * Turns the result of a group creation, reported as an MtcNotify notification, into one value
 * followed by completion. The callback deregisters itself after any notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$12 implements MtcNotify.Callback {
    final CloudApiImpl cloudApi;
    final ObservableEmitter emitter;

    CloudApiImpl$12(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApi = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        // Constant-first equals means a null notify matches neither branch instead of throwing.
        if ("MtcGroupCreateOkNotification".equals(notify)) {
            this.cloudApi.log("createGroup.MtcGroupCreateOkNotification");
            this.emitter.onNext(this.cloudApi.getJsonMapper().transformGroupCreateResult(info));
            this.emitter.onComplete();
        } else if ("MtcGroupCreateDidFailNotification".equals(notify)) {
            this.cloudApi.log("createGroup.MtcGroupCreateDidFailNotification");
            // The failure branch uses the same transformGroupCreateResult call as success, so the
            // emitted value alone must show the outcome. No onError is raised.
            this.emitter.onNext(this.cloudApi.getJsonMapper().transformGroupCreateResult(info));
            this.emitter.onComplete();
        }
        // Runs after any notification, including names matching neither branch.
        MtcNotify.removeCallback(arg, this);
    }
}
