/*
 * Runs the verification screen's logic between VerifyActivity and four domain use cases. setView
 * stores the view and starts a 60-second countdown, and resume loads the opened account. verify,
 * cancelVerify and resend send requests whose results come back through the inner observer
 * classes, which dismiss the progress dialog and turn each outcome into a view call.
 * UseCaseReasonMapper turns failure codes into text. destroy disposes all four use cases and drops
 * the view, so setView must come before any other call.
 */
package com.cmcc.greenpepper.login;

import android.content.DialogInterface;
import android.util.Log;

import com.cmcc.fun.R;
import com.zenrimex.data.exception.ClientParamInvalidException;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.interactor.AccountRequestAuthCode;
import com.zenrimex.domain.interactor.ClientGetOpenedAccount;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.SignUpUseCase;
import com.zenrimex.domain.interactor.ToolCountDown;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class VerifyPresenter implements VerifyContract.Presenter {

    /**
     * Set by setView and cleared by destroy; every method that reaches the view assumes it is set.
     */
    private VerifyContract.View mView;

    private final ClientGetOpenedAccount mClientGetOpenedAccount;
    private final SignUpUseCase mSignUpUseCase;
    private final ToolCountDown mToolCountDown;
    private final AccountRequestAuthCode mAccountRequestAuthCode;
    private final UseCaseReasonMapper mUseCaseReasonMapper;

    @Inject
    VerifyPresenter(ClientGetOpenedAccount clientGetOpenedAccount,
                    SignUpUseCase signUpUseCase,
                    ToolCountDown toolCountDown,
                    AccountRequestAuthCode accountRequestAuthCode,
                    UseCaseReasonMapper useCaseReasonMapper) {
        this.mClientGetOpenedAccount = clientGetOpenedAccount;
        this.mSignUpUseCase = signUpUseCase;
        this.mToolCountDown = toolCountDown;
        this.mAccountRequestAuthCode = accountRequestAuthCode;
        this.mUseCaseReasonMapper = useCaseReasonMapper;
    }

    @Override
    public void setView(VerifyContract.View view) {
        this.mView = view;

        // The resend label therefore starts counting down as soon as the screen attaches.
        startCountDown();
    }

    @Override
    public void resume() {
        // Passes null params; the account arrives in OpenedAccountObserver.onNext.
        mClientGetOpenedAccount.execute(new OpenedAccountObserver(), null);
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        mClientGetOpenedAccount.dispose();
        mSignUpUseCase.dispose();
        mToolCountDown.dispose();
        mAccountRequestAuthCode.dispose();

        // The view is dropped after the use cases are disposed, so the presenter keeps no
        // reference to the activity once onDestroy has run.
        mView = null;
    }

    @Override
    public void verify() {
        String authCode = mView.onGetVerificationCode();
        // An empty code such as "" shows the invalid toast and sends nothing; "123456" shows the
        // Logging_in dialog and sends Params.verify("123456").
        if (StringUtils.isEmpty(authCode)) {
            mView.onShowVerificationCodeInvalid();
        } else {
            mView.onShowProgressDialog(R.string.Logging_in);

            mSignUpUseCase.execute(new VerifyObserver(), SignUpUseCase.Params.verify(authCode));
        }
    }

    @Override
    public void cancelVerify() {
        // Only shows the confirmation; the cancel request is sent from mCancelConfirm when the
        // user picks the positive button.
        mView.onShowCancelConfirmAlert(mCancelConfirm);
    }

    @Override
    public void resend() {
        // No countdown state is checked here; a successful result in RequestAuthCodeObserver
        // restarts the 60-second countdown.
        mView.onShowProgressDialog(R.string.Receiving_verification_code);
        mAccountRequestAuthCode.execute(new RequestAuthCodeObserver(),
                AccountRequestAuthCode.Params.forRequestAgain());
    }

    /**
     * Reuses VerifyObserver, so a cancel result goes through the same success, failure and
     * ClientParamInvalidException handling as a verify.
     */
    private DialogInterface.OnClickListener mCancelConfirm = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            mSignUpUseCase.execute(new VerifyObserver(), SignUpUseCase.Params.cancelVerify());
        }
    };

    private final class OpenedAccountObserver extends DefaultObserver<String> {
        @Override
        public void onNext(@NonNull String openedAccount) {

            mView.onSetVerifyingAccount(openedAccount);
        }

    }

    private final class VerifyObserver extends DefaultObserver<CloudResult> {
        @Override
        public void onNext(@NonNull CloudResult cloudResult) {
            Log.d("logUI", "VerifyObserver.onNext: " + cloudResult.success);
            // The login result follows the client-state relay, which never completes, so each
            // attempt takes its one answer and disposes of it.
            dispose();

            mView.onDismissProgressDialog();

            // A failed result is not an exception: its code is mapped to readable text for the
            // failure dialog.
            if (cloudResult.success) {
                mView.onShowVerifySuccess();
            } else {
                mView.onShowVerifyFail(mUseCaseReasonMapper.translateAccountCode(cloudResult.code));
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.d("logUI", "VerifyObserver.onError: " + e);

            mView.onDismissProgressDialog();

            // Only this exception closes the screen, through onShowVerifyCancelConfirmed; any
            // other error just dismisses the progress dialog and shows no message.
            if (e instanceof ClientParamInvalidException) {
                mView.onShowVerifyCancelConfirmed();
            }
        }
    }

    private final class RequestAuthCodeObserver extends DefaultObserver<CloudResult> {
        @Override
        public void onNext(@NonNull CloudResult cloudResult) {

            mView.onDismissProgressDialog();

            if (cloudResult.success) {
                // A successful resend restarts the countdown from 60; a failure shows the mapped
                // reason and leaves the label as it was.
                startCountDown();
            } else {
                mView.onShowRequestAuthCodeFail(mUseCaseReasonMapper.translateAccountCode(cloudResult.code));
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {

            // Errors only dismiss the dialog, which also enables Next again.
            mView.onDismissProgressDialog();
        }
    }

    /**
     * Each tick pushes the remaining seconds to the view; completion swaps the label for the
     * send-again text.
     */
    private final class CountdownObserver extends DefaultObserver<Integer> {
        @Override
        public void onNext(@NonNull Integer countdown) {
            mView.onUpdateCountdown(countdown);
        }

        @Override
        public void onComplete() {
            mView.onShowCountdownEnd();
        }
    }

    private void startCountDown() {
        // Each start uses a new observer; forSeconds(60) sets the length, and the view shows each
        // emitted value as the seconds left.
        mToolCountDown.execute(new CountdownObserver(), ToolCountDown.Params.forSeconds(60));
    }
}
