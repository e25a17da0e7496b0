/*
 * Hosts the group list: it reads a mode and a public flag from the launching intent, passes both
 * to a new GroupListFragment, and adds that fragment to the container. It also offers a menu
 * action that opens group creation. When an extra is absent it defaults, the mode to TYPE_NORMAL
 * and the flag to 0.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.view.Menu;
import android.view.MenuItem;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;

public class GroupListActivity extends BaseActionBarActivity {

    /**
     * Callers must store int values under these keys, because getIntExtra returns the default when
     * a key is missing or holds another type.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_PUBLIC = "extra_public";

    private int mType;

    private int mPublic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();

        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(R.string.my_groups);
        }
    }

    @Override
    protected void initData() {
        mType = getIntent().getIntExtra(EXTRA_TYPE, GroupListFragment.TYPE_NORMAL);
        mPublic = getIntent().getIntExtra(EXTRA_PUBLIC,0);

        GroupListFragment groupFragment = new GroupListFragment();
        // The setters run before the fragment is added, so the values are already in place when
        // the fragment's initData reads them.
        groupFragment.setType(mType);
        groupFragment.setPublic(mPublic);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, groupFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_group, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_create_group) {
            mNavigator.navigateToCreateGroup(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
