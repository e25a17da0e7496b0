/*
 * Contract for creating a free group for a target phone. The callback keeps onNotGZMobile separate
 * from the general failure, which carries a response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;

public interface FreeGroupCreateInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {
        void onNotGZMobile();
        void onFreeGroupCreated();
        void onFreeGroupCreateFailed(int responseResult, String message);
    }

}
