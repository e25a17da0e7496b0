/*
 * Shows a form with a theme field and a notice-detail field under a toolbar titled with the
 * create-notice string, and offers a completion item in the options menu. getLayoutId and initData
 * override hooks of the base activity. Menu selections go back on home and to onComplete on the
 * completion item.
 */
package com.cmcc.greenpepper.seearound;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cyvabex.ui.MtcUtils;

/**
 * 创建群公告页面
 *
 */

public class AddGroupNoticeActivity extends BaseActionBarActivity {


    @BindView(R.id.theme)
    TextView mTvTheme;
    @BindView(R.id.notice_detail)
    TextView mTvNotice;

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_add_group_notice;
    }

    @Override
    protected void initData() {
        // Must run before anything reads mTvTheme or mTvNotice, which stay null until bound.
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(com.cmcc.fun.R.string.create_notice));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.cmcc.fun.R.menu.menu_complete, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == com.cmcc.fun.R.id.action_complete) {
            onComplete();
        }
        // The superclass still sees every selection, including those handled above, and its result
        // is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    private void onComplete() {
    }
}
