/*
 * Shows the signed-in account's phone, nickname, gender, school, certification state and avatar,
 * all read from the first stored PersonalInfo row, and redraws whenever Realm reports a change to
 * that table. Nickname and gender edits go to PersonalInfoManager, which writes the new values
 * back into storage. That write then reaches the screen through the same Realm listener, not
 * through a direct view update. Logout runs MtcDelegate.logout on that class's handler behind a
 * progress dialog, and a state callback of 1 restarts the home activity. onDestroy detaches every
 * listener and closes the Realm opened in initData.
 */
package com.cmcc.greenpepper.me;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.business.PersonalInfoManager;
import com.zenrimex.domain.repository.PersonalInfoRepository;
import com.zenrimex.cyvabex.login.PasswordActivity;
import com.zenrimex.cyvabex.profile.ProfileBean;
import com.zenrimex.cyvabex.profile.ProfileManager;
import com.zenrimex.model.PersonalInfo;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.storage.PersonalInfoStorage;
import com.zenrimex.utils.StringUtils;
import com.zenrimex.utils.UIUtils;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class MeDetailsActivity extends BaseActionBarActivity implements MtcDelegate.Callback,
        ProfileManager.ProfileListener {
    /**
     * Request code that ties onEditThumb to the branch in onActivityResult which reloads the
     * avatar.
     */
    private static final int REQUEST_CHANGE_AVATAR = 100;

    @BindView(R.id.profile_photo)
    ImageView mIvAvatar;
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
    @BindView(R.id.btn_logout)
    Button mBtnLogout;
    /**
     * Async query over every PersonalInfo row; it stays live until onDestroy removes its
     * listeners.
     */
    private RealmResults<PersonalInfo> mPersonalInfo;
    private Realm mRealm;
    private ProgressDialog mProgressDialog;
    /**
     * These three values are cached from the latest PersonalInfo so the edit dialogs and the
     * gender guard can work without querying again.
     */
    private String mNickName;
    private int mGender;
    private boolean mIsCertification;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_details;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // The action bar may be absent, so the up arrow and title are set only when it exists.
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(R.string.Account);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mBtnLogout.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
    }

    @Override
    protected void initData() {
        // As the "me" tab does: the rows follow the stored PersonalInfo, which a fetch of the
        // profile refreshes; profile saves are reported through onSetProfile.
        ProfileManager.getInstance().addListener(this);
        PersonalInfoManager.getInstance().refreshProfile();
        mRealm = RealmHelper.getInstance();
        // findAllAsync returns at once with no rows loaded; the data first arrives through the
        // change listener registered below.
        mPersonalInfo = mRealm.where(PersonalInfo.class).findAllAsync();
        mPersonalInfo.addChangeListener(new RealmChangeListener<RealmResults<PersonalInfo>>() {
            @Override
            public void onChange(@NonNull RealmResults<PersonalInfo> personalInfos) {
                // An empty table is ignored and only the first row is shown, so the screen keeps
                // its last values until a row exists.
                if (personalInfos.size() > 0) {
                    updateDisplayView(personalInfos.get(0));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or a cancelled result is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_AVATAR) {
            PersonalInfoRepository personalInfoRepository = PersonalInfoStorage.newInstance();
            // The repository must be started before getPersonalInfo and stopped after the avatar
            // address is copied out.
            personalInfoRepository.start();
            PersonalInfo personalInfo = personalInfoRepository.getPersonalInfo();
            String localAvatarUrl = personalInfo.getAvatarThumbnailUrl();
            personalInfoRepository.stop();

            if (!TextUtils.isEmpty(localAvatarUrl)) {
                Picasso.with(this)
                        .load(Uri.parse("http://" + localAvatarUrl))
                        .placeholder(R.mipmap.ic_img_blueman_nor)
                        .into(mIvAvatar);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // mRealm is set only in initData, so a null here means no query or listener exists to
        // release; listeners are removed before the Realm closes.
        if (mRealm != null) {
            mPersonalInfo.removeAllChangeListeners();
            mRealm.close();
        }
        ProfileManager.getInstance().removeListener(this);
        MtcDelegate.unregisterCallback(this);
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        // The action-bar up arrow behaves like the back button; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            flag = true;
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public void mtcDelegateStateChanged(final int state, final int stateCode) {
        // Only state 1 is acted on. The callback is dropped before the restart so a later state
        // change does not restart the home activity again.
        if (state == 1) {
            MtcDelegate.unregisterCallback(this);
            HomeActivity.restart(getApplicationContext());
        }
    }

    @Override
    public void mtcDelegateNetChanged(final int rat, final int oldRat) {

    }

    @Override
    public void onGetProfile(boolean success, ProfileBean profileBean) {

    }

    @Override
    public void onSetProfile(boolean success) {
        // A failed profile save gets a long toast; a success needs no action because the stored
        // row change redraws the screen.
        if (!success) {
            Toast.makeText(this, getString(R.string.profile_save_failed), Toast.LENGTH_LONG).show();
        }
    }

    private void updateDisplayView(PersonalInfo personalInfo) {
        if (personalInfo != null) {
            // The cached gender and certification flag control the gender dialog and whether
            // gender may be edited at all.
            mGender = personalInfo.getGender();
            mIsCertification = personalInfo.isCertificationStudent();
            // 手机号码
            mTvPhoneNumber.setText(personalInfo.getPhone());

            mNickName = personalInfo.getNickname();
            // A missing nickname is cached as an empty string so the nickname dialog starts with
            // an empty field.
            if (StringUtils.isEmpty(mNickName)) {
                mNickName = "";
            }
            mTvName.setText(mNickName);

            int sex = personalInfo.getGender();
            // 1 shows Male, 0 or any other non-negative value shows Female (so 2 also reads
            // Female), and a negative value blanks the field.
            if (sex >= 0) {
                mTvGender.setText(sex == 1 ? R.string.Male : R.string.Female);
            } else {
                mTvGender.setText("");
            }

            String school = "";
            String clazz = "";

            // School and class show only for a certified student. Otherwise they stay as empty
            // strings and the "not identified" text takes the badge's place.
            if (personalInfo.isCertificationStudent()) {
                school = personalInfo.getSchool();
                clazz = personalInfo.getClazz();

                mIdentification.setVisibility(View.INVISIBLE);
                mViewCertification.setVisibility(View.VISIBLE);
            } else {
                mIdentification.setText(R.string.not_identification);
                mIdentification.setVisibility(View.VISIBLE);
                mViewCertification.setVisibility(View.INVISIBLE);
            }

            // A positive getIsAuthLogRead value shows the unread marker on the certification row,
            // and zero or below hides it.
            mCertificationUnread.setVisibility(personalInfo.getIsAuthLogRead() > 0 ? View.VISIBLE : View.INVISIBLE);

            mTvSchool.setText(school);
            mTvClazz.setText(clazz);

            String localAvatarUrl = personalInfo.getAvatarThumbnailUrl();
            Picasso.with(this)
                    .load(Uri.parse("http://" + localAvatarUrl))
                    .placeholder(R.mipmap.ic_img_blueman_nor)
                    .into(mIvAvatar);
        }
    }

    private void showEditNickNameDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_edit, null);
        final EditText editText = (EditText) view.findViewById(R.id.edit_text);
        editText.setText(mNickName);
        editText.requestFocus();
        // The cursor is placed after the current nickname, so typing appends to it.
        editText.setSelection(editText.getText().length());
        // Posting defers the keyboard request to the edit text's message queue, so it runs after
        // the view has been queued for layout rather than during inflation.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        });
        new AlertDialog.Builder(this)
                .setView(view)
                .setTitle(R.string.Edit_nickname)
                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickName = editText.getText().toString();
                        // An empty nickname only shows a toast and the previous name stays.
                        // Otherwise the cache updates at once and the save goes to
                        // PersonalInfoManager.
                        if (TextUtils.isEmpty(nickName)) {
                            Toast.makeText(MeDetailsActivity.this, R.string.Nickname_empty_note, Toast.LENGTH_SHORT).show();
                        } else {
                            mNickName = nickName;
                            PersonalInfoManager.getInstance().updateNickname(nickName);
                        }
                    }
                })
                .setNegativeButton(R.string.Cancel, null)
                .create()
                .show();
    }

    private void showEditGenderDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_radio, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        final RadioButton rbMale;
        final RadioButton rbFemale;
        // One LayoutParams object, with an 8dp top margin converted to pixels, is shared by both
        // buttons added to the inflated radio group.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        int margin = UIUtils.dp2px(this, 8);
        params.setMargins(0, margin, 0, 0);

        rbMale = new RadioButton(this);
        rbMale.setText(R.string.Male);
        rbMale.setLayoutParams(params);
        radioGroup.addView(rbMale);

        rbFemale = new RadioButton(this);
        rbFemale.setText(R.string.Female);
        rbFemale.setLayoutParams(params);
        radioGroup.addView(rbFemale);

        // The cached gender preselects a button: 0 checks Female and any positive value checks
        // Male. A negative value leaves both unchecked.
        if (mGender >= 0) {
            if (mGender == 0) {
                rbFemale.setChecked(true);
            } else {
                rbMale.setChecked(true);
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK with nothing selected sends no update. A selection saves as 1 for
                // Male and 0 for Female, matching how updateDisplayView reads it.
                if (rbFemale.isChecked() || rbMale.isChecked()) {
                    int gender = rbMale.isChecked() ? 1 : 0;
                    PersonalInfoManager.getInstance().updateGender(gender);
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();
    }

    private void showNotReady() {
        Toast.makeText(this, "Oops, function not ready!", Toast.LENGTH_SHORT).show();
    }

    private void logout() {
        // The callback is registered before logout is posted so that mtcDelegateStateChanged can
        // see the resulting state.
        MtcDelegate.registerCallback(this);
        showProgressDialog(R.string.Logging_out);
        // The logout call runs on MtcDelegate's handler rather than directly on this thread; the
        // progress dialog stays up until onDestroy dismisses it.
        MtcDelegate.sHandler.post(new Runnable() {
            @Override
            public void run() {
                MtcDelegate.logout();
            }
        });
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            // The field is cleared after dismissing so the next showProgressDialog builds a new
            // dialog.
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    private void showProgressDialog() {
        showProgressDialog(R.string.Receiving_verification_code);
    }

    private void showProgressDialog(int messageRes) {
        // If a dialog is already showing, only its message changes, so repeated calls never stack
        // dialogs. Otherwise a new indeterminate dialog with no title is shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(messageRes));
        } else {
            mProgressDialog = ProgressDialog.show(MeDetailsActivity.this, null, getString(messageRes), true);
        }
    }

    @OnClick(R.id.edit_thumb)
    public void onEditThumb() {
        startActivityForResult(new Intent(this, ChangeThumbActivity.class), REQUEST_CHANGE_AVATAR);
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

    @OnClick(R.id.edit_gender)
    public void onEditGender() {
        // Certified students cannot change gender from here; they get a toast instead of the
        // dialog.
        if (mIsCertification) {
            Toast.makeText(this, R.string.Cannot_edit_gender_note, Toast.LENGTH_SHORT).show();
        } else {
            showEditGenderDialog();
        }
    }

    @OnClick(R.id.edit_password)
    public void onEditPassword() {
        startActivity(new Intent(this, PasswordActivity.class));
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.Log_out_confirm)
                .setPositiveButton(R.string.Log_out, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setCancelable(true)
                .show();
    }

    @OnClick(R.id.auth_layout)
    public void onAuth() {
        startActivity(new Intent(this, AuthActivity.class));
    }
}
