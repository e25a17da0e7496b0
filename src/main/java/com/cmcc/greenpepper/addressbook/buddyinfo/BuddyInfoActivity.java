/*
 * Shows the profile of the user behind one phone number. The activity is started either with an
 * ExpectantBean, wrapped as a parcelable BuddyInfoBean, or with a bare number. initData hands the
 * number to the injected presenter. The presenter then pushes user data back through
 * onInfoUpdated, and the action callbacks open a chat or an invite sheet. The presenter's pause,
 * resume and destroy calls follow the activity's own lifecycle.
 */
package com.cmcc.greenpepper.addressbook.buddyinfo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.addressbook.BuddyInfoBean;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.userinfo.UserInfoContract;
import com.cmcc.greenpepper.userinfo.UserInfoModel;
import com.cmcc.greenpepper.userinfo.UserInfoPresenter;
import com.cyvabex.ui.MtcThemeColor;
import com.squareup.picasso.Picasso;
import com.zenrimex.cyvabex.model.SnsUtils;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.ExpectantBean;
import com.zenrimex.utils.StringUtils;

import io.realm.Realm;

import javax.inject.Inject;

/**
 * 查询未添加信息: the user of a number, loaded and shown as the user info screen shows one.
 */

public class BuddyInfoActivity extends BaseActionBarActivity implements UserInfoContract.View {

    /**
     * Intent extra keys. showExpectantInfo fills EXTRA_BUDDY_INFO and showNumberInfo fills
     * EXTRA_NUMBER. initData reads the first and falls back to the second only when the first is
     * absent.
     */
    private static final String EXTRA_BUDDY_INFO = "extra_buddy_info";
    private static final String EXTRA_NUMBER = "extra_number";

    private static final int MODE_FRIEND = 0;
    private static final int MODE_NOT_FRIEND = 1;
    private static final int MODE_NOT_USER = 2;
    // 需要好友验证
    private static final int MODE_NEED_APPLY = 3;
    private static final int MODE_SELF_INFO = 4;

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
    private boolean mIsNumberOnly;
    private boolean mIsShowDelete;

    private BuddyInfoBean mBuddyInfoBean;

    private int mMode;
    private BuddyInfo mBuddyInfo;

    private Realm mRealm;

    @Inject
    UserInfoPresenter mPresenter;

    /**
     * 展示已有信息
     */
    public static void showExpectantInfo(Context context, ExpectantBean expectantBean) {
        // The ExpectantBean is wrapped in a BuddyInfoBean so it can travel as a parcelable extra.
        // initData reads it back with getParcelableExtra.
        Intent intent = new Intent(context, BuddyInfoActivity.class);
        intent.putExtra(EXTRA_BUDDY_INFO, new BuddyInfoBean(expectantBean));
        context.startActivity(intent);
    }

    /**
     * 展示号码详情
     */
    public static void showNumberInfo(Context context, String number) {
        Intent intent = new Intent(context, BuddyInfoActivity.class);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_buddy_info;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setTitle(com.cmcc.fun.R.string.Buddy_info);
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // After a showNumberInfo launch there is no bean extra, so this is null and mIsNumberOnly
        // becomes true. A bean is then built from the number, so mBuddyInfoBean is non-null by the
        // time setPhone reads it.
        mBuddyInfoBean = getIntent().getParcelableExtra(EXTRA_BUDDY_INFO);
        mIsNumberOnly = mBuddyInfoBean == null;
        if (mIsNumberOnly) {
            mBuddyInfoBean = new BuddyInfoBean(getIntent().getStringExtra(EXTRA_NUMBER));
        }
        mBtnPositive.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColorRadius());
        // Both buttons stay hidden until onInfoUpdated decides what the positive one says. The
        // negative button is never made visible here.
        mBtnPositive.setVisibility(View.INVISIBLE);
        mBtnNegative.setVisibility(View.INVISIBLE);
        mBtnPositive.setOnClickListener(v -> mPresenter.clickPositiveButton());
        // The view is registered before the phone is set, so any result the presenter produces for
        // that number has a view to be delivered to.
        mPresenter.setView(this);
        mPresenter.setPhone(mBuddyInfoBean.getNumber());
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
        // A gender of -1 leaves the field as the layout set it. 0 shows Male and any other value
        // shows Female, so 1 gives Female.
        if (user.getGender() != -1) {
            mTvGender.setText(user.getGender() == 0 ? com.cmcc.fun.R.string.Male : com.cmcc.fun.R.string.Female);
        }
        // Cloud users get a nickname, the certified icon, a Send message label and an avatar.
        // Everyone else gets the uncertified icon and an Invite label.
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
        // On one's own profile the positive button stays hidden, so there is no message or invite
        // to oneself.
        mBtnPositive.setVisibility(isSelf ? View.INVISIBLE : View.VISIBLE);
        mIvCertification.setVisibility(View.VISIBLE);
    }

    @Override
    public void onErrorOccurred(String errMsg) {
        // The toast text is fixed, and errMsg is not shown.
        Toast.makeText(this, "发生了未知错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onOpenChat(String uid) {
        mNavigator.navigateToChatThroughHome(this, uid);
    }

    @Override
    public void onShowInvite() {
        SnsUtils.showBottomSheetDialog(this, "", "", "", 1, "main_me");
    }

}
