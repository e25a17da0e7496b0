/*
 * Contract for fetching app download data. Success hands over the raw JSON text, and failure a
 * response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;

public interface AppDownloadInteractor {

    interface RequestModel extends Interactor.BaseRequestModel {
    }

    interface Callback extends HttpCallback {

        void onGetDataSuccess(String json);

        void onGetDataFail(int  responseResult, String message);

    }
}
