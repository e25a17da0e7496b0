/*
 * Turns the result of a group refresh, reported as an MtcNotify notification, into one value
 * followed by completion. The callback deregisters itself after any notification.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.mtc.MtcNotify;

import io.reactivex.ObservableEmitter;

class CloudApiImpl$11 implements MtcNotify.Callback {
    final CloudApiImpl cloudApi;
    final ObservableEmitter emitter;

    CloudApiImpl$11(CloudApiImpl cloudApiImpl, ObservableEmitter observableEmitter) {
        this.cloudApi = cloudApiImpl;
        this.emitter = observableEmitter;
    }

    @Override // com.zenrimex.mtc.MtcNotify.Callback
    public void mtcNotified(String notify, int arg, String info) {
        // Constant-first equals means a null notify matches neither branch instead of throwing.
        if ("MtcGroupRefreshOkNotification".equals(notify)) {
            this.cloudApi.log("refreshGroup.MtcGroupRefreshOkNotification");
            this.emitter.onNext(this.cloudApi.getJsonMapper().transformGroupRefreshEntity(info));
            this.emitter.onComplete();
        } else if ("MtcGroupRefreshDidFailNotification".equals(notify)) {
            this.cloudApi.log("refreshGroup.MtcGroupRefreshDidFailNotification");
            // The failure branch uses the same mapper call as success, so any difference between
            // the two outcomes must come from transformGroupRefreshEntity reading info. No onError
            // is raised.
            this.emitter.onNext(this.cloudApi.getJsonMapper().transformGroupRefreshEntity(info));
            this.emitter.onComplete();
        }
        // Runs after any notification, including names matching neither branch.
        MtcNotify.removeCallback(arg, this);
    }
}
