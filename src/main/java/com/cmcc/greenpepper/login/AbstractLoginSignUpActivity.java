/*
 * Shared screen for phone-based log-in and sign-up: it styles the phone, password and nickname
 * fields with the theme color, hands their text to a presenter through the contract's getters, and
 * answers presenter callbacks with toasts, alerts and a progress dialog. initData relies on the
 * bound views already being set, since it touches every field. Focus on the password field decides
 * whether the show-password button is visible, and that button toggles masking. Success callbacks
 * hand off to the navigator.
 */
package com.cmcc.greenpepper.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.Selection;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcThemeColor;

public abstract class AbstractLoginSignUpActivity extends BaseActionBarActivity
        implements AbstractLoginSignUpContract.View {

    @BindView(R.id.et_phone)
    EditText mEdtPhone;

    @BindView(R.id.et_password)
    EditText mEdtPassword;

    @BindView(R.id.et_nickname)
    EditText mEdtNickname;

    @BindView(R.id.btn_show_password)
    ImageButton mBtnShowPassword;

    @BindView(R.id.btn_next)
    Button mBtnNext;

    @BindView(R.id.tv_login_help)
    TextView mTvLoginHelp;

    @BindView(R.id.agreement)
    TextView mTvAgreement;

    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_login2;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();

        // The up arrow is enabled only when the base class provides an app bar.
        if (mAppBar != null) {
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // The focused state must be added before the empty state set: StateListDrawable picks the
        // first entry whose states match, and an empty set matches everything, so the reverse
        // order would never show the tinted focus background.
        StateListDrawable drawable = new StateListDrawable();
        Drawable drawableFocused = getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_focused);
        drawableFocused.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        drawable.addState(new int[] { android.R.attr.state_focused }, drawableFocused);
        drawable.addState(new int[] {}, getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_default));
        mEdtPhone.setBackground(drawable);

        // Each field gets its own drawable instances, because a Drawable keeps one set of bounds,
        // state and callback, and sharing one across views makes them interfere.
        drawable = new StateListDrawable();
        drawableFocused = getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_focused);
        drawableFocused.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        drawable.addState(new int[] { android.R.attr.state_focused }, drawableFocused);
        drawable.addState(new int[] {}, getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_default));
        mEdtPassword.setBackground(drawable);
        mEdtPassword.setHint(com.cmcc.fun.R.string.Your_password);
        // mFocusChangeListener is set by a field initializer, so it already exists when initData
        // runs.
        mEdtPassword.setOnFocusChangeListener(mFocusChangeListener);

        drawable = new StateListDrawable();
        drawableFocused = getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_focused);
        drawableFocused.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        drawable.addState(new int[] { android.R.attr.state_focused }, drawableFocused);
        drawable.addState(new int[] {}, getResources().getDrawable(com.cmcc.fun.R.drawable.textfield_default));
        mEdtNickname.setBackground(drawable);

        // Starts visible only if the password field already holds focus; afterwards the focus
        // listener keeps it in step.
        mBtnShowPassword.setVisibility(mEdtPassword.hasFocus() ? View.VISIBLE : View.INVISIBLE);
        // Selected means masked, matching onPasswordSwitch, where the selected state applies
        // TYPE_TEXT_VARIATION_PASSWORD.
        mBtnShowPassword.setSelected(true);
        mBtnShowPassword.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);

        mTvLoginHelp.setTextColor(MtcThemeColor.getTextColor());

        setupEditTextPadding();

        mBtnNext.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The app-bar up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String onGetPhone() {
        return mEdtPhone.getText().toString();
    }

    @Override
    public String onGetPassword() {
        return mEdtPassword.getText().toString();
    }

    @Override
    public String onGetNickname() {
        return mEdtNickname.getText().toString();
    }

    @Override
    public void onShowPhoneInvalid() {
        Toast.makeText(this, com.cmcc.fun.R.string.Phone_number_is_invalid, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowPasswordInvalid() {
        Toast.makeText(this, com.cmcc.fun.R.string.Please_enter_password, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowNicknameInvalid() {
        Toast.makeText(this, com.cmcc.fun.R.string.Nickname_empty_note, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowProgressDialog(int messageId) {
        // The next button stays disabled until onDismissProgressDialog, which blocks a second
        // submit while work runs.
        mBtnNext.setEnabled(false);

        // A dialog already on screen only gets its message replaced, so repeated calls update one
        // dialog instead of stacking several.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(messageId));
        } else {
            mProgressDialog = ProgressDialog.show(this, null, getString(messageId), true);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        mBtnNext.setEnabled(true);

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Nulling lets the next onShowProgressDialog create a fresh dialog.
            mProgressDialog = null;
        }
    }

    @Override
    public void onShowVerifyViaSmsAlert(DialogInterface.OnClickListener positiveClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Phone_number_verification);
        // The entered phone number fills the message's format argument, so the user sees the exact
        // number being verified.
        builder.setMessage(getString(com.cmcc.fun.R.string.Phone_number_login_confirm_description, onGetPhone()));
        builder.setPositiveButton(android.R.string.ok, positiveClick);
        builder.setNegativeButton(com.cmcc.fun.R.string.Change_number, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                mEdtPhone.requestFocus();
            }
        });
        AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog, so the user must pick OK or change the
        // number; changing puts focus back in the phone field.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onShowRequestAuthCodeFail(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Log_in_failed);
        builder.setMessage(description);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    @Override
    public void onShowVerifyActivity() {
        // Passes true only when this instance is a SignUpActivity, so the navigator can tell
        // sign-up from log-in.
        mNavigator.navigateToVerify(this, this instanceof SignUpActivity);
    }

    @Override
    public void onShowLogInSuccess() {
        mNavigator.navigateToRestartHome(this);
    }

    @Override
    public void onShowSignInSuccess() {
        mNavigator.navigateToRestartHomeFirstSignUp(this);
    }

    @Override
    public void onShowLogInFail(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Log_in_failed);
        builder.setMessage(description);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    @OnClick(R.id.btn_show_password)
    public void onPasswordSwitch(View view) {
        // Toggles first, then reads the new state: selected applies the masked variation,
        // unselected the visible one.
        view.setSelected(!view.isSelected());
        if (view.isSelected()) {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the caret, so it is put back after the last character;
        // with 6 characters it goes to position 6.
        Selection.setSelection(mEdtPassword.getEditableText(), mEdtPassword.getText().length());
    }

    // Helpers ////////////////////////////////////////////////////////////////

    protected void hideKeyboard(final View v) {
        // Posting runs the hide after pending work on that view, and the view's window token names
        // the window whose keyboard is closed.
        v.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    // Private ////////////////////////////////////////////////////////////////

    private void setupEditTextPadding() {
        // Converts 10dp to pixels and truncates: density 2.0 gives 20, density 1.5 gives 15. Top,
        // right and bottom padding become 0, replacing any padding from the background; the
        // nickname field is left as is.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        findViewById(com.cmcc.fun.R.id.et_phone).setPadding(padding, 0, 0, 0);
        findViewById(com.cmcc.fun.R.id.et_password).setPadding(padding, 0, 0, 0);
    }

    private View.OnFocusChangeListener mFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when focus moves.
            mBtnShowPassword.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        }
    };
}
