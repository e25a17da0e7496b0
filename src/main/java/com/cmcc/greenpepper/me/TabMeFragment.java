/*
 * Shows the signed-in user's "Me" tab and acts as the View side of MeContract. The presenter
 * pushes name, school, verification, welfare and avatar data through the on... callbacks, and the
 * fragment writes them into views bound by ButterKnife. initView binds the views and builds a
 * MePresenter with this fragment. The fragment gets its presenter only through setPresenter,
 * starts it in onResume and stops it in onPause, so updates flow only while the tab is resumed.
 * Each click handler opens another screen, shows a toast or opens the SnsUtils dialog.
 */
package com.cmcc.greenpepper.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.zenrimex.jccomponent.base.BaseFragment;
import com.zenrimex.cyvabex.model.SnsUtils;
import com.squareup.picasso.Picasso;

/**
 * <p>
 * "Me" tab page
 * <p>
 */

public class TabMeFragment extends BaseFragment implements MeContract.View {
    @BindView(R.id.head_picture)
    ImageView mIvAvatar;
    @BindView(R.id.name_host)
    TextView mTvName;
    @BindView(R.id.school_message)
    TextView mTvSchoolInfo;
    @BindView(R.id.message_num)
    TextView mMessageNum;
    @BindView(R.id.iv_certification)
    ImageView mIvCertification;
    @BindView(R.id.welfare_item)
    RelativeLayout mWelfare;
    @BindView(R.id.welfare_divider)
    View mWelfareDivider;
    @BindView(R.id.welfare_count)
    TextView mWelfareCount;

    /**
     * Set only through setPresenter; onResume and onPause dereference it, so it must be assigned
     * before the fragment first resumes.
     */
    private MePresenter mPresenter;


    public TabMeFragment() {
    }

    public static TabMeFragment newInstance() {
        TabMeFragment fragment = new TabMeFragment();
        return fragment;
    }

    @Override
    protected int bindLayout() {
        return com.cmcc.fun.R.layout.fragment_me;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Starts the message counter hidden; INVISIBLE keeps its layout space, unlike GONE.
        mMessageNum.setVisibility(View.INVISIBLE);
        // The new instance is not stored here; the reference used later arrives through
        // setPresenter.
        new MePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(MeContract.Presenter presenter) {
        this.mPresenter = (MePresenter) presenter;
    }

    @Override
    public void onDisplayNameUpdated(String displayName) {
        mTvName.setText(displayName);
    }

    @Override
    public void onSchoolInfoUpdated(String campus, String className) {
        // Both parts must be non-empty. For example, "North" and "Class 3" show "North Class 3",
        // while an empty or null class hides the row and frees its space.
        if (!TextUtils.isEmpty(campus) && !TextUtils.isEmpty(className)) {
            mTvSchoolInfo.setVisibility(View.VISIBLE);
            mTvSchoolInfo.setText(campus + " " + className);
        } else {
            mTvSchoolInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onThumbUpdated(String absolutePath) {
    }

    @Override
    public void onVerifyStateUpdated(boolean verified) {
        mIvCertification.setImageResource(verified ? com.cmcc.fun.R.mipmap.icyrz : com.cmcc.fun.R.mipmap.icwrz);
    }

    @Override
    public void onWelfareEnabled(boolean enabled) {
        // The entry and its divider are shown or removed together, so no stray divider remains
        // when welfare is off.
        mWelfare.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mWelfareDivider.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSetWelfareCount(int count) {
        // A count of 0 or less hides the badge but keeps its space. The text is set either way, so
        // 3 shows "3".
        mWelfareCount.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        mWelfareCount.setText(String.valueOf(count));
    }

    @Override
    public void onSetAvatar(String coverUrl) {
        Picasso.with(getContext())
                .load(Uri.parse("http://" + coverUrl))
                .placeholder(com.cmcc.fun.R.mipmap.ic_img_blueman_nor)
                .into(mIvAvatar);
    }

    /**
     * Click to show user Info
     */
    @OnClick(R.id.profile_ptoto)
    public void onMe() {
        startActivity(new Intent(getActivity(), MeDetailsActivity.class));
    }

    /**
     * My active
     */
    @OnClick(R.id.my_activity)
    public void onMyActivity() {
        startActivity(new Intent(getActivity(), MyActiveActivity.class));
    }

    @OnClick(R.id.message_reminding)
    public void onNotification() {
        startActivity(new Intent(getActivity(), MyNoticeActivity.class));
    }

    @OnClick(R.id.common_use)
    public void onGeneral() {
        startActivity(new Intent(getContext(), CommonActivity.class));
    }

    @OnClick(R.id.about_close_frined)
    public void onAbout() {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    @OnClick(R.id.update)
    public void onUpdate() {
        Toast.makeText(getContext(), "Oops, function not ready!", Toast.LENGTH_SHORT).show();
    }


    /*
     * 福利入口
     */
    @OnClick(R.id.welfare_item)
    public void onWelfare(){
        Intent intent = new Intent(getContext(), WelfareActivity.class);
        startActivity(intent);
    }

    /*
     * 反馈入口
     */
    @OnClick(R.id.feedback_item)
    public void onFeedback() {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
    }

    @OnClick(R.id.invite_frined)
    public void onInviteFriend() {
        SnsUtils.showBottomSheetDialog(getActivity(), "", "", "", 1, "main_me");
    }
}
