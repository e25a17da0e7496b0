/*
 * Declares what the log-in and sign-up presenter may ask of its screen: getters for the entered
 * phone, password and nickname, and callbacks that show validation errors, progress, dialogs and
 * navigation results.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;

import com.zenrimex.common.BaseView;

class AbstractLoginSignUpContract {
    interface View extends BaseView {
        String onGetPhone();

        String onGetPassword();

        String onGetNickname();

        void onShowPhoneInvalid();

        void onShowPasswordInvalid();

        void onShowNicknameInvalid();

        void onShowProgressDialog(int messageId);

        void onDismissProgressDialog();

        void onShowVerifyViaSmsAlert(DialogInterface.OnClickListener positiveClick);

        void onShowRequestAuthCodeFail(String description);

        void onShowVerifyActivity();

        void onShowLogInSuccess();

        void onShowSignInSuccess();

        void onShowLogInFail(String description);
    }
}
