/*
 * Shows the signed-in user's account details (nickname, phone, gender, avatar) and offers actions:
 * edit the nickname, change the avatar, show a QR code, open the auth screen and log out. initData
 * hands this view to the injected presenter through setView, which also starts loading the user.
 * Results come back through onSetDetails and the progress-dialog callbacks. mNickName caches the
 * nickname last shown or entered so the edit dialog opens prefilled. onDestroy dismisses any
 * dialog and then destroys the presenter, which disposes its work and drops its view reference.
 */
package com.cmcc.greenpepper.me.detail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.me.AuthActivity;
import com.cmcc.greenpepper.me.QRActivity;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class MeDetailActivity extends BaseActionBarActivity implements MeDetailContract.View {

    @BindView(R.id.btn_logout)
    Button mBtnLogout;

    @BindView(R.id.name)
    TextView mTvName;

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @BindView(R.id.tv_identification)
    TextView mIdentification;

    @BindView(R.id.school)
    TextView mTvSchool;

    @BindView(R.id.professional)
    TextView mTvClazz;

    @BindView(R.id.sex)
    TextView mTvGender;

    @BindView(R.id.iv_certification)
    View mViewCertification;

    @BindView(R.id.certification_unread)
    View mCertificationUnread;

    @BindView(R.id.profile_photo)
    ImageView mIvAvatar;

    /**
     * Holds the nickname last received in onSetDetails or last accepted from the edit dialog; it
     * prefills that dialog and is null until either happens.
     */
    private String mNickName;

    /**
     * Non-null only while a dialog created by onShowProgressDialog is still up;
     * onDismissProgressDialog and onDestroy both null it, so the next show creates a fresh dialog.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_me_details;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // The base class may leave mAppBar null; in that case up-navigation and the title are
        // simply not set.
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Account);
        }
    }



    /**
     * Assigned by MeDetailActivity_MembersInjector.injectMMeDetailPresenter; it must be set before
     * initData runs, because initData calls setView on it.
     */
    @Inject
    MeDetailPresenter mMeDetailPresenter;


    @Override
    protected void initData() {
        mBtnLogout.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
        // setView both stores this view and starts fetching the own user, so the details arrive
        // later through onSetDetails.
        mMeDetailPresenter.setView(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        // A still-showing dialog is dismissed before the activity goes away so it is not left
        // attached to a destroyed window.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        super.onDestroy();
        // The presenter's destroy disposes its three use cases and clears its view reference.
        mMeDetailPresenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupAppBar behaves exactly like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onSetDetails(DetailModel detailModel) {
        // The nickname is kept for the edit dialog as well as displayed.
        mNickName = detailModel.getNickname();
        mTvName.setText(detailModel.getNickname());
        mTvPhoneNumber.setText(detailModel.getPhone());
        // Gender 0 maps to the Male string and every other value to Female; for example, both 1
        // and 2 show Female.
        mTvGender.setText(detailModel.getGender()==0? com.cmcc.fun.R.string.Male : com.cmcc.fun.R.string.Female);

        Picasso.with(MeDetailActivity.this)
                .load(Uri.parse("http://"+detailModel.getAvatarUrl()))
                .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor)
                .into(mIvAvatar);
    }

    @Override
    public void onShowProgressDialog(int msgResId) {
        // Disabling the logout button while a dialog is up stops a second logout from being
        // started; onDismissProgressDialog enables it again.
        mBtnLogout.setEnabled(false);
        // If a dialog is already visible, only its message is swapped, which avoids stacking a
        // second dialog; otherwise a new untitled, indeterminate dialog is shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(msgResId));
        } else {
            mProgressDialog = ProgressDialog.show(MeDetailActivity.this, null, getString(msgResId), true);
        }
    }

    @Override
    public void onDismissProgressDialog() {
        mBtnLogout.setEnabled(true);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void showEditNickNameDialog() {
        // The view is inflated with a null parent because the AlertDialog supplies its own
        // container through setView.
        View view = LayoutInflater.from(this).inflate(com.cmcc.fun.R.layout.layout_dialog_edit, null);
        final EditText editText = view.findViewById(com.cmcc.fun.R.id.edit_text);

        // Prefills the current nickname and puts the caret at its end; for "Tom", the caret goes
        // to index 3.
        editText.setText(mNickName);
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        // The keyboard request is posted so that it runs after the field is attached and focused.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        });
        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(com.cmcc.fun.R.string.Edit_nickname)
                .setPositiveButton(com.cmcc.fun.R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickname = editText.getText().toString();
                        // TextUtils.isEmpty checks only the length, so whitespace-only input is
                        // accepted. For empty input, the old nickname is kept and a toast is shown
                        // while the dialog still closes.
                        if (TextUtils.isEmpty(nickname)) {
                            Toast.makeText(MeDetailActivity.this, com.cmcc.fun.R.string.Nickname_empty_note,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // mNickName is updated before the server replies; on success the
                            // presenter refetches the user, and onSetDetails overwrites it with
                            // the stored value.
                            mNickName = nickname;
                            mMeDetailPresenter.editNickName(mNickName);
                        }
                    }
                })
                .setNegativeButton(com.cmcc.fun.R.string.Cancel, null)
                .create()
                .show();
    }

    @Override
    public void onShowLogOutSuccess() {
        // The presenter calls this after a successful logout, and also after a
        // ClientInternalErrorException.
        mNavigator.navigateToRestartHome(this);
    }

    @OnClick(R.id.edit_thumb)
    public void onEditThumb() {//点击头像

        mNavigator.navigateToChangeThumb(this);
    }

    @OnClick(R.id.show_qr_code)
    public void onShowQRCode() {
        startActivity(new Intent(this, QRActivity.class));
    }

    @OnClick(R.id.edit_nickname)
    public void onEditNickName() {
        showEditNickNameDialog();
    }

    @OnClick(R.id.edit_certification)
    public void onEditCertification() {

    }

    @OnClick(R.id.edit_password)
    public void onEditPassword() {//修改密码

        // Shows a fixed short toast instead of opening any password screen.
        Toast.makeText(this, "修改密码暂时不可用", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.auth_layout)
    public void onAuth() {
        startActivity(new Intent(this, AuthActivity.class));
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        // Logout runs only from the confirm button; Cancel, back or tapping outside dismisses the
        // dialog without acting.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(com.cmcc.fun.R.string.Log_out_confirm);
        builder.setPositiveButton(com.cmcc.fun.R.string.Log_out, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The presenter shows the progress dialog first and then runs sign-out.
                mMeDetailPresenter.logOut();
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setCancelable(true);
        builder.show();
    }
}
