/*
 * Drives the login screen: signIn checks the phone and password read from the view and runs the
 * sign-in use case, while forgetPassword checks the phone and starts a reset flow. That flow
 * continues with an auth-code request once the user confirms an SMS alert. Each async step reports
 * to an inner observer, which first dismisses the progress dialog the step opened and then tells
 * the view the outcome. Every path reads mView, so setView must be called before signIn or
 * forgetPassword; destroy disposes all three use cases and clears the view.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;

import com.cmcc.fun.R;
import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.data.exception.ClientResponseException;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.interactor.AccountInitialize;
import com.zenrimex.domain.interactor.AccountRequestAuthCode;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.SignInUseCase;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;
import com.zenrimex.presentation.mapper.UserInputChecker;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

/**
 * 登录 Presenter
 *
 */

public class SignInPresenter implements SignInContact.Presenter {

    /**
     * Set by setView and set to null by destroy; every action method and every observer callback
     * dereferences it.
     */
    private SignInContact.View mView;

    private final UserInputChecker mUserInputChecker;
    private final SignInUseCase mSignInUseCase;
    private final AccountInitialize mAccountInitialize;
    private final AccountRequestAuthCode mAccountRequestAuthCode;
    private final UseCaseReasonMapper mUseCaseReasonMapper;

    /**
     * Handed to the SMS alert shown after the forget-password step; a click opens a progress
     * dialog and requests a reset-password auth code, whose result goes to a
     * TYPE_REQUEST_AUTH_CODE observer.
     */
    private DialogInterface.OnClickListener mOnVerifyListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mView.onShowProgressDialog(R.string.Receiving_verification_code);
                    mAccountRequestAuthCode.execute(
                            new AccountResultObserver(AccountResultObserver.TYPE_REQUEST_AUTH_CODE),
                            AccountRequestAuthCode.Params.forResetPassword());
                }
            };

    @Inject
    SignInPresenter(UserInputChecker userInputChecker, SignInUseCase signInUseCase,
                    AccountInitialize accountInitialize, AccountRequestAuthCode accountRequestAuthCode,
                    UseCaseReasonMapper useCaseReasonMapper) {
        mUserInputChecker = userInputChecker;
        mSignInUseCase = signInUseCase;
        mAccountInitialize = accountInitialize;
        mAccountRequestAuthCode = accountRequestAuthCode;
        mUseCaseReasonMapper = useCaseReasonMapper;
    }

    @Override
    public void setView(SignInContact.View view) {
        mView = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Disposes the three use cases before dropping the view, so setView must be called again
     * before any further action.
     */
    @Override
    public void destroy() {
        mSignInUseCase.dispose();
        mAccountInitialize.dispose();
        mAccountRequestAuthCode.dispose();
        mView = null;
    }

    @Override
    public void signIn() {
        // Checks run in order and stop at the first failure, so a bad phone with a bad password
        // reports only the phone; nothing is sent until both pass.
        String phone = mView.onGetPhone();
        if (!mUserInputChecker.checkPhone(phone)) {
            mView.onShowPhoneInvalid();
            return;
        }

        String password = mView.onGetPassword();
        if (!mUserInputChecker.checkSignInPassword(password)) {
            mView.onShowPasswordInvalid();
            return;
        }

        // The progress dialog opened here is closed by SignInResultObserver in both onNext and
        // onError.
        mView.onShowProgressDialog(R.string.Logging_in);
        mSignInUseCase.execute(
                new SignInResultObserver(),
                SignInUseCase.Params.forAccount(mView.onGetPhone(), mView.onGetPassword()));
    }

    @Override
    public void forgetPassword() {
        String phone = mView.onGetPhone();
        if (!mUserInputChecker.checkPhone(phone)) {
            mView.onShowPhoneInvalid();
            return;
        }
        mView.onShowProgressDialog(R.string.Wait_for_a_moment_please);
        mAccountInitialize.execute(
                new AccountResultObserver(AccountResultObserver.TYPE_FORGET_PASSWORD),
                AccountInitialize.Params.forResetPassword(phone));
    }

    private class SignInResultObserver extends DefaultObserver<CloudResult> {

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            // The login result follows the client-state relay, which never completes, so each
            // attempt takes its one answer and disposes of it.
            dispose();
            mView.onDismissProgressDialog();
            if (cloudResult.success) {
                // 登录成功
                mView.onShowLogInSuccess();
            } else {
                // 登录失败
                mView.onShowLogInFail(mUseCaseReasonMapper.translateClientCode(cloudResult.code));
            }
        }

        /**
         * Only the two known exception types produce a message; any other error just closes the
         * dialog.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            mView.onDismissProgressDialog();
            if (e instanceof AccountNotFoundException) {
                mView.onShowAccountNotSignUp();
            } else if (e instanceof ClientResponseException) {
                mView.onShowLogInFail("服务暂时不可用");
            }
        }
    }

    /**
     * Serves both steps of the reset flow; type picks the branch in onNext, 0 for the account step
     * started by forgetPassword and 1 for the auth-code request started from the alert.
     */
    private class AccountResultObserver extends DefaultObserver<CloudResult> {
        private static final int TYPE_FORGET_PASSWORD = 0;
        private static final int TYPE_REQUEST_AUTH_CODE = 1;

        private final int type;

        private AccountResultObserver(int type) {
            this.type = type;
        }

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            mView.onDismissProgressDialog();
            // The forget-password step shows the SMS alert without looking at cloudResult.success;
            // only the auth-code step reads it.
            if (type == TYPE_FORGET_PASSWORD) {
                mView.onShowVerifyViaSmsAlert(mOnVerifyListener);
            } else if (type == TYPE_REQUEST_AUTH_CODE) {
                if (cloudResult.success) {
                    mView.onShowVerifyActivity();
                } else {
                    mView.onShowRequestAuthCodeFail(mUseCaseReasonMapper
                            .translateAccountCode(cloudResult.code));
                }
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            mView.onDismissProgressDialog();
            if (e instanceof AccountNotFoundException) {
                mView.onShowAccountNotSignUp();
            }
        }
    }
}
