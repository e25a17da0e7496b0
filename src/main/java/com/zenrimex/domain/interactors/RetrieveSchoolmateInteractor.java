/*
 * Contract for retrieving schoolmates of a target phone. Success delivers a list of BuddyInfo
 * entries, and failure a response code with its message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;
import com.zenrimex.model.BuddyInfo;

import java.util.List;

public interface RetrieveSchoolmateInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {
        void onSchoolmateRetrieved(List<BuddyInfo> buddies);

        void onSchoolmateRetrieveFailed(int responseResult, String message);
    }

}
