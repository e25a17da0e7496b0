/*
 * Contract for fetching welfare data for a target phone. Success yields hasFreeAccount as an int
 * and freePro as a string, and failure a response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;

public interface WelfareInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {

        void onGetWelfareSuccess(int hasFreeAccount, String freePro);

        void onGetWelfareFailed(
                int responseResult,
                String message);
    }
}
