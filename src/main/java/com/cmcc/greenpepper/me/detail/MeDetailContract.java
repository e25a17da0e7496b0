/*
 * Defines the two sides of the account-detail screen: the presenter takes logout and nickname
 * edits, and the view receives user details, progress-dialog show and hide calls, and logout
 * success.
 */
package com.cmcc.greenpepper.me.detail;

import com.zenrimex.common.BasePresenter;
import com.zenrimex.common.BaseView;

public class MeDetailContract {

    public interface Presenter extends BasePresenter<View> {

        void logOut();

        void editNickName(String nickname);
    }

    interface View extends BaseView {

        void onSetDetails(DetailModel detailModel);

        void onShowProgressDialog(int msgResId);

        void onDismissProgressDialog();

        void onShowLogOutSuccess();
    }
}
