/*
 * Pairs the presenter and view interfaces for the profile screen: the presenter receives a phone
 * and button clicks, and the view receives the results.
 */
package com.cmcc.greenpepper.userinfo;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

public class UserInfoContract {

    public interface Presenter extends BasePresenter<View> {

        void setPhone(String phone);

        /**
         * 点击按钮
         */
        void clickPositiveButton();

    }

    public interface View extends BaseView {

        void onInfoUpdated(UserInfoModel user, boolean isSelf);

        void onErrorOccurred(String errMsg);

        void onOpenChat(String uid);

        void onShowInvite();

    }
}
