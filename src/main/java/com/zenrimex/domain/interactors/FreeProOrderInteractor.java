/*
 * Contract for the FreePro order request on a target phone. One callback reports both outcomes,
 * with isCreated telling them apart beside the response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;

public interface FreeProOrderInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {

        void onOrderFreeProResult(boolean isCreated, int responseResult, String message);

    }

}
