/*
 * Turns the shared login and sign-up screen into the sign-up form: it retitles the bar and the
 * button, shows the nickname and agreement views, and forwards the Sign up click to
 * SignUpPresenter. The presenter calls back into this activity through SignUpContract.View. It
 * receives this view during initData and is destroyed with the activity.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.OnClick;

import com.cmcc.fun.R;

import javax.inject.Inject;

/**
 * 注册
 *
 */

public class SignUpActivity extends AbstractLoginSignUpActivity implements SignUpContract.View {

    @Inject
    SignUpPresenter mSignUpPresenter;

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // mAppBar may be absent, so the title is set only when it exists.
        if (mAppBar != null) {
            mAppBar.setTitle(R.string.Sign_up);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mBtnNext.setText(R.string.Sign_up);
        mEdtNickname.setVisibility(View.VISIBLE);
        mTvAgreement.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the help text's space in the layout.
        mTvLoginHelp.setVisibility(View.INVISIBLE);
        mSignUpPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSignUpPresenter.destroy();
    }

    @Override
    public void onShowAccountAlreadyExist() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.The_phone_number_have_signed_up);
        builder.setMessage(onGetPhone() + " " + getString(R.string.The_phone_number_have_signed_up_description));
        builder.setPositiveButton(R.string.Log_in, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logs in with the phone and password still in the form, so the user need not
                // retype them.
                mSignUpPresenter.signIn();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setCancelable(false);
        builder.show();
    }

    @OnClick(R.id.btn_next)
    public void onSignUp() {
        hideKeyboard(mEdtPhone);
        hideKeyboard(mEdtPassword);
        hideKeyboard(mEdtNickname);
        mSignUpPresenter.signUp();
    }

    @OnClick(R.id.agreement)
    public void onAgreement() {
    }
}
