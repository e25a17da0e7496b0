/*
 * Phone-and-password log-in screen built on the shared login/sign-up layout: it retitles the app
 * bar and buttons, attaches itself to SignInPresenter in initData and destroys the presenter in
 * onDestroy. Button clicks hide the keyboard and forward to the presenter, which can call back
 * onShowAccountNotSignUp.
 */
package com.cmcc.greenpepper.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import butterknife.OnClick;

import com.cmcc.fun.R;

import javax.inject.Inject;

public class SignInActivity extends AbstractLoginSignUpActivity implements SignInContact.View {

    @Inject
    SignInPresenter mSignInPresenter;

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setTitle(R.string.Phone_number_log_in);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mBtnNext.setText(R.string.Log_in);
        mTvLoginHelp.setText(R.string.Forgot_password);

        mSignInPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSignInPresenter.destroy();
    }

    @Override
    public void onShowAccountNotSignUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.The_phone_number_did_not_sign_up);
        // The message starts with the entered number from onGetPhone.
        builder.setMessage(onGetPhone() + " " + getString(R.string.The_phone_number_did_not_sign_up_description));
        builder.setPositiveButton(R.string.Sign_up, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishing after navigating keeps this screen out of the back stack; cancel only
                // closes the dialog, and touches outside it do not.
                mNavigator.navigateToSignUp(SignInActivity.this);
                finish();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @OnClick(R.id.btn_next)
    public void onLogIn() {
        // The keyboard is hidden for both fields since either may hold focus.
        hideKeyboard(mEdtPhone);
        hideKeyboard(mEdtPassword);
        mSignInPresenter.signIn();
    }

    @OnClick(R.id.tv_login_help)
    public void onForgetPassword() {
        hideKeyboard(mEdtPhone);
        hideKeyboard(mEdtPassword);
        mSignInPresenter.forgetPassword();
    }
}
