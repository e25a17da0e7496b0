/*
 * Shows one person's profile and a single action button; the person is picked by a phone number
 * passed in the launching intent under "extra_phone". initData hands that phone to the injected
 * presenter, which loads the data and calls back onInfoUpdated, onErrorOccurred, onOpenChat or
 * onShowInvite. The lifecycle methods forward pause, resume and destroy, so the presenter only
 * pushes data while this screen is resumed. Both buttons start invisible, and the positive one
 * appears only once data arrives for someone other than the current user.
 */
package com.cmcc.greenpepper.userinfo;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.cyvabex.model.SnsUtils;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class UserInfoActivity extends BaseActionBarActivity implements UserInfoContract.View {

    @BindView(R.id.btn_positive)
    Button mBtnPositive;

    @BindView(R.id.btn_negative)
    Button mBtnNegative;

    @BindView(R.id.name)
    TextView mTvName;

    @BindView(R.id.nickname)
    TextView mTvNickname;

    @BindView(R.id.gender)
    TextView mTvGender;

    @BindView(R.id.school)
    TextView mTvSchool;

    @BindView(R.id.iv_certification)
    ImageView mIvCertification;

    @BindView(R.id.icon)
    ImageView mIvAvatar;

    @Inject
    UserInfoPresenter mPresenter;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home; it is handled as a back press and
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_buddy_info;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // The app bar is configured only when the base class has supplied one.
        if (mAppBar != null) {
            mAppBar.setTitle(com.cmcc.fun.R.string.Buddy_info);
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (!intent.hasExtra("extra_phone")) {
            Toast.makeText(this, "发生了未知错误", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Buttons stay hidden until onInfoUpdated decides what the positive button does; nothing
        // in this class ever makes the negative button visible.
        mBtnPositive.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColorRadius());
        mBtnPositive.setVisibility(View.INVISIBLE);
        mBtnNegative.setVisibility(View.INVISIBLE);

        // The view must be attached before setPhone, because setPhone starts the load whose
        // callbacks go straight to the view.
        mPresenter.setView(this);
        mPresenter.setPhone(intent.getStringExtra("extra_phone"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onInfoUpdated(UserInfoModel user, boolean isSelf) {
        mTvName.setText(user.getCertifiedName());
        mTvSchool.setText(user.getOrganize());
        // A gender of -1 leaves the field as laid out; 0 shows Male and any other value shows
        // Female, e.g. 1 gives Female.
        if (user.getGender() != -1) {
            mTvGender.setText(user.getGender() == 0 ? com.cmcc.fun.R.string.Male : com.cmcc.fun.R.string.Female);
        }
        // Cloud users get a nickname line, one certification icon, a Send message action and
        // possibly an avatar; other users get the other icon and an Invite action.
        if (user.isCloudUser()) {
            mTvNickname.setText(String.format(getString(com.cmcc.fun.R.string.Nickname_is), user.getNickName()));
            mIvCertification.setImageResource(com.cmcc.fun.R.mipmap.icyrz);

            mBtnPositive.setText(com.cmcc.fun.R.string.Send_message);
            if (!StringUtils.isEmpty(user.getAvatarUrl())) {
                Picasso.with(this)
                    .load(Uri.parse("http://" + user.getAvatarUrl()))
                    .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor)
                    .into(mIvAvatar);
            }
        } else {
            mIvCertification.setImageResource(com.cmcc.fun.R.mipmap.icwrz);
            mBtnPositive.setText(com.cmcc.fun.R.string.Invite);
        }

        mBtnPositive.setVisibility(View.VISIBLE);
        mIvCertification.setVisibility(View.VISIBLE);
        // On the current user's own profile the action button is hidden again after being shown,
        // so there is nothing to click.
        if (isSelf) {
            mBtnPositive.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onErrorOccurred(String errMsg) {
        // errMsg is not displayed; every error gives the same fixed toast.
        Toast.makeText(this, "发生了未知错误", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.btn_positive)
    public void onPositiveButtonClick() {
        // The presenter chooses chat or invite from the type of the loaded user.
        mPresenter.clickPositiveButton();
    }

    @Override
    public void onOpenChat(String uid) {
        // mNavigator comes from the base activity and is filled in by injection.
        mNavigator.navigateToChatThroughHome(this, uid);
    }

    @Override
    public void onShowInvite() {
        SnsUtils.showBottomSheetDialog(this, "", "", "", 1, "main_me");
    }
}
