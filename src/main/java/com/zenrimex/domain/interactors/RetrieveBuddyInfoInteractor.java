/*
 * Contract for looking up one buddy's info by target phone. Success returns a single BuddyInfo,
 * while the failure callback also carries a phone string next to the response code and message.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;
import com.zenrimex.model.BuddyInfo;

public interface RetrieveBuddyInfoInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetTargetPhone();
    }

    interface Callback extends HttpCallback {
        void onBuddyInfoRetrieved(BuddyInfo buddyInfo);

        void onBuddyInfoRetrieveFail(String phone, int responseResult, String message);
    }

}
