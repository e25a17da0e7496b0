/*
 * Shows the app name on a launch screen, then after three seconds fades it out and fades in a
 * navigation area holding a pager of three welcome images, a page indicator and log-in and sign-up
 * buttons. initData builds the pages and the text arrays, then schedules the switch through
 * LaunchHandler, whose message calls transformToNavigation. A page-change listener keeps the title
 * and subtitle in step with the pager, and the buttons hand off to the inherited navigator.
 */
package com.cmcc.greenpepper.login;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.cyvabex.common.WeakReferenceHandler;
import com.zenrimex.cyvabex.model.TypefaceManager;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.view.CirclePageIndicator;
import com.cyvabex.view.FixedWrapContentViewPager;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActionBarActivity {

    @BindView(R.id.vp_navigation)
    FixedWrapContentViewPager mViewPager;

    @BindView(R.id.layout_navigation)
    View mNavigationContainer;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @BindView(R.id.tv_app_name)
    TextView mTvAppName;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;

    @BindView(R.id.btn_signup)
    Button mBtnSignUp;

    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Each typeface is fetched once per activity object, at construction, and applied to the views
     * in initData.
     */
    private Typeface mTypefaceRobotoThin = TypefaceManager.getTypeface(TypefaceManager.SupportedTypeface.TYPEFACE_ROBOTO_THIN);
    private Typeface mTypefaceRobotoLight = TypefaceManager.getTypeface(TypefaceManager.SupportedTypeface.TYPEFACE_ROBOTO_LIGHT);
    private Typeface mTypefaceRobotoRegular = TypefaceManager.getTypeface(TypefaceManager.SupportedTypeface.TYPEFACE_ROBOTO_REGULAR);
    private Typeface mTypefaceRobotoBold = TypefaceManager.getTypeface(TypefaceManager.SupportedTypeface.TYPEFACE_ROBOTO_BOLD);

    /**
     * Holds one ImageView per mNavIcons entry; the adapter attaches these same instances instead
     * of creating new pages.
     */
    private List<View> mPagerList;
    private int[] mNavIcons = new int[]{R.drawable.welcome_one, R.drawable.welcome_two, R.drawable.welcome_three};
    /**
     * Both arrays are indexed by pager position, so each string array needs at least three entries
     * or onPageSelected throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTitles;
    private String[] mSubTitles;

    private static final int MSG_SHOW_NAVIGATION = 10;
    private Handler mHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch2;
    }

    @Override
    protected void initData() {
        mHandler = new LaunchHandler(this);

        mTvAppName.setText(R.string.app_label);
        mTvAppName.setTypeface(mTypefaceRobotoThin);

        mBtnLogin.setBackground(MtcThemeColor.getVerifyHelpWhiteButtonBackground());
        mBtnSignUp.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());

        mBtnSignUp.setTypeface(mTypefaceRobotoBold);
        mTvTitle.setTypeface(mTypefaceRobotoLight);
        mTvSubTitle.setTypeface(mTypefaceRobotoRegular);

        // INVISIBLE keeps the container's space laid out, so nothing shifts when it later fades
        // in.
        mNavigationContainer.setVisibility(View.INVISIBLE);

        mTitles = getResources().getStringArray(R.array.fun_navigation_title);
        mSubTitles = getResources().getStringArray(R.array.fun_navigation_slogan);
        // Page 0 is set by hand because onPageSelected does not fire for the initial page.
        mTvTitle.setText(mTitles[0]);
        mTvSubTitle.setText(mSubTitles[0]);

        mPagerList = new ArrayList<>();
        for (int iconRes : mNavIcons) {
            ImageView ivNavigation = new ImageView(this);
            ivNavigation.setAdjustViewBounds(true);
            ivNavigation.setImageResource(iconRes);
            int padding = getResources().getDimensionPixelSize(R.dimen.navigation_icon_padding);
            ivNavigation.setPadding(padding, 0, padding, 0);
            mPagerList.add(ivNavigation);
        }

        final ViewPagerAdapter adapter = new ViewPagerAdapter();
        mViewPager.setAdapter(adapter);

        mIndicator.setViewPager(mViewPager);
        mIndicator.setFillColor(Color.GRAY);
        mIndicator.setPageColor(Color.LTGRAY);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTvTitle.setText(mTitles[position]);
                mTvSubTitle.setText(mSubTitles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This delayed message is the only path that reveals the navigation area.
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_NAVIGATION, 3000);
    }


    @Override
    public void onBackPressed() {
        // Sends the task to the background instead of finishing, so the launch screen stays alive.
        moveTaskToBack(true);
    }

    /**
     * Both fades last 800 ms and run together; the container is made visible before fading in from
     * alpha 0, while the app name is only faded and keeps its visibility.
     */
    private void transformToNavigation() {
        ObjectAnimator.ofFloat(mTvAppName, "alpha", 1.0f, 0.0f).setDuration(800).start();
        mNavigationContainer.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(mNavigationContainer, "alpha", 0.0f, 1.0f).setDuration(800).start();
    }

    @OnClick(R.id.btn_login)
    public void onLogin() {
        // mNavigator is inherited and set by LaunchActivity_MembersInjector.
        mNavigator.navigateToLogin(this);
    }

    @OnClick(R.id.btn_signup)
    public void onSignUp() {
        mNavigator.navigateToSignUp(this);
    }

    @OnClick(R.id.tv_version)
    public void onVersion() {
    }

    /**
     * instantiateItem attaches the prebuilt view for a position and returns that view as the page
     * key, so isViewFromObject compares by identity; destroyItem detaches it so it can be attached
     * again later.
     */
    private final class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives 0 until initData has built the list.
            return mPagerList == null ? 0 : mPagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mPagerList.get(position);
            container.addView(itemView);
            // 返回该view对象，作为key和对应的view关联
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Static, so it holds no hidden reference to the activity; the activity goes to
     * WeakReferenceHandler and comes back as an onHandleMessage parameter.
     */
    private static final class LaunchHandler extends WeakReferenceHandler<LaunchActivity> {

        private LaunchHandler(LaunchActivity referent) {
            super(referent);
        }

        @Override
        public void onHandleMessage(Message msg, @NonNull LaunchActivity launchActivity) {
            // Other message codes are ignored.
            if (MSG_SHOW_NAVIGATION == msg.what) {
                launchActivity.transformToNavigation();
            }
        }
    }
}
