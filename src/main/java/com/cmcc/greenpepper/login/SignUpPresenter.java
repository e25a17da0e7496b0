/*
 * Drives the sign-up screen: signUp validates the phone, password and nickname, then runs an
 * account check whose success shows an SMS alert. Confirming the alert requests a sign-up auth
 * code and, on success, opens the verify screen. If the check fails with an already-exists error,
 * the view offers a login, and its button calls signIn with the current phone and password. Each
 * observer dismisses the progress dialog its step opened before reporting. All of them go through
 * mView, which setView must set first and destroy clears.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;

import com.cmcc.fun.R;
import com.zenrimex.data.exception.AccountAlreadyExistException;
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
 * 注册 Presenter
 *
 */

public class SignUpPresenter implements SignUpContract.Presenter {

    private SignUpContract.View mView;

    private final UserInputChecker mUserInputChecker;
    private final SignInUseCase mSignInUseCase;
    private final AccountInitialize mAccountInitialize;
    private final AccountRequestAuthCode mAccountRequestAuthCode;
    private final UseCaseReasonMapper mUseCaseReasonMapper;

    /**
     * A click opens a progress dialog and requests a sign-up auth code, handled by a
     * TYPE_REQUEST_AUTH_CODE observer that opens the verify screen on success.
     */
    private DialogInterface.OnClickListener mToVerifyListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mView.onShowProgressDialog(R.string.Receiving_verification_code);
                    mAccountRequestAuthCode.execute(
                            new AccountResultObserver(AccountResultObserver.TYPE_REQUEST_AUTH_CODE),
                            AccountRequestAuthCode.Params.forSignUp());
                }
            };

    @Inject
    SignUpPresenter(UserInputChecker userInputChecker, SignInUseCase signInUseCase,
                    AccountInitialize accountInitialize, AccountRequestAuthCode accountRequestAuthCode,
            UseCaseReasonMapper useCaseReasonMapper) {
        mUserInputChecker = userInputChecker;
        mSignInUseCase = signInUseCase;
        mAccountInitialize = accountInitialize;
        mAccountRequestAuthCode = accountRequestAuthCode;
        mUseCaseReasonMapper = useCaseReasonMapper;
    }


    @Override
    public void setView(SignUpContract.View view) {
        mView = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Disposes all three use cases and drops the view, so setView is needed again before signUp or
     * signIn.
     */
    @Override
    public void destroy() {
        mSignInUseCase.dispose();
        mAccountInitialize.dispose();
        mAccountRequestAuthCode.dispose();
        mView = null;
    }

    @Override
    public void signUp() {
        // 输入数据验证
        String phone = mView.onGetPhone();
        // All three values are read before any check, but the checks stop at the first failure in
        // the order phone, password, nickname; a valid phone with a bad password and a bad
        // nickname reports only the password.
        String password = mView.onGetPassword();
        String nickname = mView.onGetNickname();

        if (!mUserInputChecker.checkPhone(phone)) {
            mView.onShowPhoneInvalid();
            return;
        }

        // SignInPresenter uses checkSignInPassword here instead, so the two screens apply separate
        // password rules.
        if (!mUserInputChecker.checkPassword(password)) {
            mView.onShowPasswordInvalid();
            return;
        }

        if (!mUserInputChecker.checkNickname(nickname)) {
            mView.onShowNicknameInvalid();
            return;
        }

        mView.onShowProgressDialog(R.string.Signing_up);
        mAccountInitialize.execute(
                new AccountResultObserver(AccountResultObserver.TYPE_CHECK_ACCOUNT),
                AccountInitialize.Params.forSignUp(phone, password, nickname));
    }

    /**
     * Reached from the account-exists dialog, which appears only after signUp's checks passed, so
     * the phone and password in the form go straight to the sign-in use case.
     */
    @Override
    public void signIn() {
        mView.onShowProgressDialog(R.string.Logging_in);
        mSignInUseCase.execute(
                new SignInResultObserver(),
                SignInUseCase.Params.forAccount(mView.onGetPhone(), mView.onGetPassword()));
    }

    /**
     * type selects the step: 0 for the account check from signUp and 1 for the auth-code request
     * from the alert; both steps report a failed result through translateAccountCode.
     */
    private final class AccountResultObserver extends DefaultObserver<CloudResult> {
        private static final int TYPE_CHECK_ACCOUNT = 0;
        private static final int TYPE_REQUEST_AUTH_CODE = 1;

        private final int type;

        private AccountResultObserver(int type) {
            this.type = type;
        }

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            mView.onDismissProgressDialog();
            // A successful account check shows the SMS verify alert; otherwise the reason is shown.
            if (type == TYPE_CHECK_ACCOUNT) {
                if (cloudResult.success) {
                    mView.onShowVerifyViaSmsAlert(mToVerifyListener);
                } else {
                    mView.onShowRequestAuthCodeFail(mUseCaseReasonMapper
                            .translateAccountCode(cloudResult.code));
                }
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
            // Only the account check reacts to an error, and only to the already-exists case;
            // other errors, and any error on the auth-code step, just close the dialog.
            if (type == TYPE_CHECK_ACCOUNT && e instanceof AccountAlreadyExistException) {
                mView.onShowAccountAlreadyExist();
            }
        }
    }

    private final class SignInResultObserver extends DefaultObserver<CloudResult> {

        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            // The login result follows the client-state relay, which never completes, so each
            // attempt takes its one answer and disposes of it.
            dispose();
            mView.onDismissProgressDialog();
            if (cloudResult.success) {
                mView.onShowSignInSuccess();
            } else {
                mView.onShowLogInFail(mUseCaseReasonMapper.translateClientCode(cloudResult.code));
            }
        }

        /**
         * Sign-in errors close the dialog and show nothing else.
         */
        @Override
        public void onError(@NonNull Throwable e) {
            mView.onDismissProgressDialog();
        }
    }
}
