/*
 * Runs the verification-code screen as a passive view for VerifyPresenter. initData tints the code
 * field, the Next button and the Resend label with the theme colour, then attaches the activity to
 * the presenter. Lifecycle callbacks forward resume, pause and destroy to the presenter. Next,
 * Resend, Back and the up arrow are passed on to it with no local logic. The presenter drives the
 * screen back through the View callbacks: the account text, the countdown label, the progress
 * dialog, alerts, and the final move home or finish. mVerifyPresenter must be injected before
 * initData, which calls it.
 */
package com.cmcc.greenpepper.login;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcThemeColor;
import com.zenrimex.presentation.navigation.Navigator;

import javax.inject.Inject;

public class VerifyActivity extends BaseActionBarActivity implements VerifyContract.View {

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @BindView(R.id.tv_resend)
    TextView mTvResend;

    @BindView(R.id.et_verification_code)
    EditText mEdtVerificationCode;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    /**
     * Injected straight into this package-private field by VerifyActivity_MembersInjector; every
     * screen event goes through it, and onDestroy releases it.
     */
    @Inject
    VerifyPresenter mVerifyPresenter;

    /**
     * Holds the progress dialog that is showing, or null. While it is showing, a second show
     * request updates its message instead of stacking another dialog; dismissing it clears the
     * field.
     */
    private ProgressDialog mProgressDialog;


    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_verify2;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();

        // The app bar may be absent, so the up arrow and title are set only when the base class
        // provided one.
        if (mAppBar != null) {
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Enter_verification_code);
        }
    }

    @Override
    protected void initData() {

        // 输入焦点色为 main color
        StateListDrawable etVerificationCodeBackground = new StateListDrawable();
        Drawable codeFocusedDrawable = getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_focused);
        // SRC_ATOP paints the theme colour over the drawable's own pixels, so the field's focused
        // shape keeps its form but takes the main colour.
        codeFocusedDrawable.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        // A StateListDrawable uses the first entry whose states match, and the empty state set
        // matches everything, so the focused entry must be added before the default one or it
        // would never be chosen.
        etVerificationCodeBackground.addState(new int[]{android.R.attr.state_focused},
                codeFocusedDrawable);
        etVerificationCodeBackground.addState(new int[]{},
                getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_default));
        mEdtVerificationCode.setBackground(etVerificationCodeBackground);

        // next main color
        mBtnNext.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());


        // resend main color
        mTvResend.setTextColor(MtcThemeColor.getTextColor());

        // Attaching the view also starts the presenter's 60-second resend countdown, whose ticks
        // arrive through onUpdateCountdown.
        mVerifyPresenter.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume asks for the opened account again, so the number shown is refreshed whenever
        // the screen comes back.
        mVerifyPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        mVerifyPresenter.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mVerifyPresenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;

        // The up arrow is routed to onBackPressed, so it gets the same change-number confirmation
        // instead of closing the screen directly.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }

        return retValue;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity by itself; it only shows the
        // presenter's confirmation, and the screen closes through onShowVerifyCancelConfirmed.
        mVerifyPresenter.cancelVerify();
    }

    @OnClick(R.id.btn_next)
    public void onNext() {

        mVerifyPresenter.verify();
    }

    @OnClick(R.id.tv_resend)
    public void onResend() {

        mVerifyPresenter.resend();
    }

    @Override
    public void onSetVerifyingAccount(String account) {
        mTvPhoneNumber.setText(account);
    }

    @Override
    public void onUpdateCountdown(int countdown) {
        // A tick of 42 is passed as the string "42" into the n_seconds format, so the label shows
        // the seconds left in place of the Resend text.
        mTvResend.setText(String.format(getString(com.cmcc.fun.R.string.n_seconds), String.valueOf(countdown)));
    }

    @Override
    public void onShowCountdownEnd() {
        mTvResend.setText(com.cmcc.fun.R.string.Send_code_again);
    }

    @Override
    public String onGetVerificationCode() {
        // Returns the text as typed; the presenter checks it with StringUtils.isEmpty before
        // sending anything.
        return mEdtVerificationCode.getText().toString();
    }

    @Override
    public void onShowVerificationCodeInvalid() {

        Toast.makeText(this, com.cmcc.fun.R.string.Enter_verification_code, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowCancelConfirmAlert(DialogInterface.OnClickListener positiveClicker) {

        // The negative button has no listener and only closes the dialog; the positive button runs
        // the presenter's listener, which sends the cancel request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Change_number_confirm);
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(com.cmcc.fun.R.string.Change_number, positiveClicker);

        builder.show();
    }

    @Override
    public void onShowTooFrequentAlert(int minutes) {
    }

    @Override
    public void onShowProgressDialog(int hintStringId) {
        // Next stays disabled while any request is pending, so a verify cannot be sent twice;
        // onDismissProgressDialog enables it again.
        mBtnNext.setEnabled(false);

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(hintStringId));
        } else {
            // Shown indeterminate and with no title, carrying only the hint text.
            mProgressDialog = ProgressDialog.show(this, null, getString(hintStringId), true);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        mBtnNext.setEnabled(true);

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();

            // Cleared so that the next show creates a new dialog rather than touching a dismissed
            // one.
            mProgressDialog = null;
        }
    }

    @Override
    public void onShowVerifyCancelConfirmed() {
        finish();
    }

    @Override
    public void onShowVerifySuccess() {
        // Only a sign-up's verify is a first sign-up; a password recovery goes home as a sign-in.
        if (getIntent().getBooleanExtra(Navigator.EXTRA_FIRST_SIGN_UP, false)) {
            // The extra defaults to false when it is absent, so a launch without it takes the
            // plain restart-home path.
            mNavigator.navigateToRestartHomeFirstSignUp(this);
        } else {
            mNavigator.navigateToRestartHome(this);
        }
    }

    @Override
    public void onShowVerifyFail(String errMsg) {

        // Verify and resend failures share the Log_in_failed title and show the presenter's
        // translated reason as the message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Log_in_failed);
        builder.setMessage(errMsg);
        builder.setPositiveButton(com.cmcc.fun.R.string.OK, null);

        builder.show();
    }

    @Override
    public void onShowRequestAuthCodeFail(String errMsg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Log_in_failed);
        builder.setMessage(errMsg);
        builder.setPositiveButton(com.cmcc.fun.R.string.OK, null);

        builder.show();
    }

}
