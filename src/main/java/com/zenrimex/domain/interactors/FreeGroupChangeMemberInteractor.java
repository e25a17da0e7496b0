/*
 * Contract for changing a free group's membership. The request supplies the member phone, the
 * target phone and whether to add, and the callback reports a result string on both success and
 * failure.
 */
package com.zenrimex.domain.interactors;

import com.zenrimex.domain.interactors.base.HttpCallback;
import com.zenrimex.domain.interactors.base.Interactor;

public interface FreeGroupChangeMemberInteractor extends Interactor {

    interface RequestModel extends BaseRequestModel {
        String onGetMemberPhone();

        String onGetTargetPhone();

        /**
         * 需要添加成员
         */
        boolean onGetIsAddPhone();
    }

    interface Callback extends HttpCallback {
        void onFreeGroupChangeMemberSucceeded(String result);

        void onFreeGroupChangeMemberFailed(String result, int responseResult, String message);
    }

}
