/*
 * Shows the outcome of a welfare claim. initData reads the EXTRA_SUCCEED string, and loadData
 * picks a success or a retry image and texts from it. The back key, the toolbar home button and
 * the go_to_gp button all go through onBackPressed. onBackPressed restarts home through the
 * injected navigator instead of finishing.
 */
package com.cmcc.greenpepper.me;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcUtils;

/**
 * <p>
 * <li>福利反馈
 * <p>
 */
public class WelfareFeedbackActivity extends BaseActionBarActivity {
    /**
     * Only the value "1" counts as success; any other value, or none, shows the retry state.
     */
    public static final String EXTRA_SUCCEED = "is_succeed";
    private TextView mFirstNotice;
    private TextView mSecondNotice;
    private TextView mBtnGoToGp;
    private String mStrIsSucceed;
    private ImageView mIsSucceed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_feedback;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, "福利");
        mStrIsSucceed = getIntent().getStringExtra(EXTRA_SUCCEED);
        mFirstNotice = (TextView) findViewById(R.id.tv_first);
        mSecondNotice = (TextView) findViewById(R.id.tv_second);
        mBtnGoToGp = (TextView) findViewById(R.id.go_to_gp);
        mIsSucceed = (ImageView) findViewById(R.id.is_succeed);
        // The views must be found before initListener and loadData, because both use them.
        initListener();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity is not simply finished; the navigator decides what
        // comes next.
        mNavigator.navigateToRestartHome(this);
    }

    private void initListener() {
        mBtnGoToGp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void loadData() {
        // TextUtils.equals accepts null, so a missing extra falls into the else branch.
        if (TextUtils.equals(mStrIsSucceed, "1")) {
            mIsSucceed.setImageResource(R.mipmap.img_right);
            mFirstNotice.setText(R.string.succeed_to_take);
            mSecondNotice.setText(R.string.please_wait_sms);
        } else {
            mIsSucceed.setImageResource(R.mipmap.img_notice);
            mFirstNotice.setText(R.string.too_many_people);
            mSecondNotice.setText(R.string.wait_to_re_take);
        }
    }
}
