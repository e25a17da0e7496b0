package com.cmcc.greenpepper.addressbook.buddyinfo;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.addressbook.BuddyInfoBean;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.model.BuddyInfo;
import com.zenrimex.model.ExpectantBean;

import io.realm.Realm;

/**
 * 查询未添加信息
 */

public class BuddyInfoActivity extends BaseActionBarActivity{

    /**
     * Keys for the two ways of starting this screen. A launch carries one or the other.
     */
    private static final String EXTRA_BUDDY_INFO = "extra_buddy_info";
    private static final String EXTRA_NUMBER = "extra_number";

    /**
     * Values for mMode. Each must stay distinct.
     */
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

    /**
     * 展示已有信息
     */
    public static void showExpectantInfo(Context context, ExpectantBean expectantBean) {
        // The context should be an Activity. From any other context Android requires
        // FLAG_ACTIVITY_NEW_TASK, which is not set here.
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
        // The layout comes from com.cmcc.fun.R, and the generated binding looks up its ids there
        // too, so this layout must contain every bound view.
        return com.cmcc.fun.R.layout.activity_buddy_info;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // mAppBar may be null, so the title and up button are only set when it exists.
        if (mAppBar != null) {
            mAppBar.setTitle(com.cmcc.fun.R.string.Buddy_info);
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
    }

}
