/*
 * Declares the sign-up view, which adds an account-exists prompt to the shared view, and its
 * presenter's two actions.
 */
package com.cmcc.greenpepper.login;

import com.zenrimex.common.BasePresenter;

class SignUpContract {

    interface View extends AbstractLoginSignUpContract.View {
        void onShowAccountAlreadyExist();
    }

    interface Presenter extends BasePresenter<View> {
        void signUp();

        void signIn();
    }

}
