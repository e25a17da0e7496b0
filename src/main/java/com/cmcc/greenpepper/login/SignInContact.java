/*
 * Contract pairing the sign-in view, which adds an unregistered-account callback, with a presenter
 * offering sign-in and password recovery.
 */
package com.cmcc.greenpepper.login;

import com.zenrimex.common.BasePresenter;

class SignInContact {

    interface View extends AbstractLoginSignUpContract.View {

        void onShowAccountNotSignUp();

    }

    interface Presenter extends BasePresenter<View> {

        void signIn();

        void forgetPassword();

    }

}
