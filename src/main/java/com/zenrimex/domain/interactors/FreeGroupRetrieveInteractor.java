/*
 * Contract for retrieving a free group's members for a target phone. Success delivers them as a
 * list of BuddyInfo, and failure a response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;
import com.zenrimex.model.BuddyInfo;

import java.util.List;

public interface FreeGroupRetrieveInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {
        void onFreeGroupRetrieved(List<BuddyInfo> buddyInfos);

        void onRetrieveFreeGroupFailed(int responseResult, String message);
    }

}
