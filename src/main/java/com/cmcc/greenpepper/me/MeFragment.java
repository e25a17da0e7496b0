/*
 * Renders the "me" tab header and menu from the user's own record, loaded once through the
 * injected UserGetOwn use case. onNext fills the name, organisation, avatar and welfare row. The
 * click handlers open the detail, about, welfare, activity and notice screens, or the share sheet.
 * The use case is disposed in onDestroy.
 */
package com.cmcc.greenpepper.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.zenrimex.common.BaseFragment;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.cyvabex.model.SnsUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.annotations.NonNull;

import javax.inject.Inject;

public class MeFragment extends BaseFragment {
    @Inject
    public MeFragment() {
    }
    @BindView(R.id.head_picture) ImageView mIvAvatar;
    @BindView(R.id.message_num) TextView mMessageNum;
    @BindView(R.id.welfare_item) RelativeLayout mWelfare;
    @BindView(R.id.welfare_divider) View mWelfareDivider;
    @BindView(R.id.welfare_count) TextView mWelfareCount;
    @BindView(R.id.name_host)
    TextView mTvName;
    @BindView(R.id.school_message)
    TextView mTvSchoolInfo;
    @Inject
    UserGetOwn mUserGetOwn;
    @BindView(R.id.iv_certification)
    ImageView mIvCertification;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The use case runs with no parameters (null). Each user it emits overwrites the header
        // views.
        mUserGetOwn.execute(new DefaultObserver<User>() {
            @Override
            public void onNext(@NonNull User user) {
                mTvName.setText(user.getCertifiedName());
                mTvSchoolInfo.setText(user.getOrganize());
                Picasso.with(getContext())
                        .load(Uri.parse("http://" + user.getAvatarThumbnailUrl()))
                        .placeholder(R.mipmap.ic_img_blueman_nor)
                        .into(mIvAvatar);
                // The welfare row is only ever made visible here; a user for whom isGzMobile is
                // false leaves it as the layout sets it.
                if(user.isGzMobile()){
                    mWelfare.setVisibility(View.VISIBLE);
                }
                // A count of 3 shows "3". A count of 0 or below hides the badge with INVISIBLE, so
                // the row keeps its layout space.
                if (user.getWelfareCount() > 0) {
                    mWelfareCount.setVisibility(View.VISIBLE);
                    mWelfareCount.setText(String.valueOf(user.getWelfareCount()));
                }else{
                    mWelfareCount.setVisibility(View.INVISIBLE);
                }
            }
        },null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the use case after the superclass teardown stops any pending emission from
        // reaching views of a destroyed fragment.
        mUserGetOwn.dispose();
    }

    @OnClick(R.id.profile_ptoto)
    public void onMe() {
        mNavigator.navigateToMeDetail(getContext());
    }

    @OnClick(R.id.common_use)
    public void onGeneral() {
        startActivity(new Intent(getContext(), AboutActivity.class));
    }

    @OnClick(R.id.welfare_item)
    public void onWelfare() {
        startActivity(new Intent(getContext(), WelfareActivity.class));
    }

    @OnClick(R.id.invite_frined)
    public void onInviteFriend() {
        SnsUtils.showBottomSheetDialog(getActivity(), "", "", "", 1, "main_me");
    }

    @OnClick(R.id.my_activity)
    public void onMyActivity() {
        startActivity(new Intent(getActivity(),MyActiveActivity.class));
    }

    @OnClick(R.id.message_reminding)
    public void onNotification() {
        startActivity(new Intent(getActivity(),MyNoticeActivity.class));
    }
}
