/*
 * Screen for choosing members of a new group. It needs a group name extra and shows users in a
 * list with checkboxes. Row taps go to the presenter's toggle, search text goes to search, and the
 * done button goes to onStartCreateGroup. The presenter answers through the view callbacks below,
 * which refresh the adapter, open the chat of the new group, or show a toast. initData must hand
 * the presenter this view before any of those calls can reach it.
 */
package com.cmcc.greenpepper.userpicker;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.view.ThemeButton;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

public class UserPickerActivity extends BaseActionBarActivity implements UserPickerContract.View,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    @Inject
    UserPickerPresenter mPresenter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_theme_button)
    ThemeButton mBtnDone;
    private UserPickerAdapter mAdapter;
    /**
     * Receives each row tap from the touch listener and passes the adapter position to the
     * presenter. The presenter ignores positions at or past the end of its list.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {

        @Override
        public void onItemClick(View childView, int position) {
            mPresenter.toggle(position);
        }
    };

    @Override
    protected int getLayoutId() {
        // The layout, menu, strings and colours come from the com.cmcc.fun resources, not from
        // this package's R.
        return com.cmcc.fun.R.layout.activity_choose_buddies;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Add_members);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a group name the screen closes and none of the setup below runs. The presenter
        // then never gets a view, so no user loads start.
        if (!intent.hasExtra("extra_group_name")) {
            finish();
        } else {
            mBtnDone.setImageVisibility(false);
            mAdapter = new UserPickerAdapter(this);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, mRecyclerView, mItemClickListener));

            // setView must come first: it stores this view and starts the loads whose results call
            // back into this activity. setGroupName only keeps the name until the group is
            // created.
            mPresenter.setView(this);
            mPresenter.setGroupName(intent.getStringExtra("extra_group_name"));
            mSwipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Pull-to-refresh only stops the spinner at once; the list is not
                            // reloaded.
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter dispose its running use cases and drop its reference to this
        // activity.
        mPresenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow in the app bar behaves like the back button and closes the screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.cmcc.fun.R.menu.add_free_member, menu);
        // 获取搜索框SearchView
        MenuItem menuItem = menu.findItem(com.cmcc.fun.R.id.search);
        SearchView searchView =
                (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setQueryHint(getResources().getString(com.cmcc.fun.R.string.Search));
        // 更改搜索框的背景
        searchView.findViewById(com.cmcc.fun.R.id.search_plate).setBackgroundResource(com.cmcc.fun.R.drawable.search_textfield_selector);
        // This relies on the search view's inner nesting: child 0, then its child 2, then that
        // one's child 1, then its child 0 must be the text field. Any other nesting throws a cast
        // or null error here.
        LinearLayout linearLayout1 = (LinearLayout) searchView.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout3.getChildAt(0);
        autoComplete.setHintTextColor(ContextCompat.getColor(this, com.cmcc.fun.R.color.search_hint_text_color));
        autoComplete.setTextColor(ContextCompat.getColor(this, com.cmcc.fun.R.color.search_text_color));
        setSearchViewCursorDrawable(searchView);
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false leaves SearchView to run its default close handling.
        return false;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting passes the typed text as the search key.
        mPresenter.search(query);
        // Returning false leaves the default submit handling to SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke starts a new filtered load, and each result replaces the whole list. An
        // empty string is passed on as typed.
        mPresenter.search(newText);
        return false;
    }

    @Override
    public void onChooseUserListUpdated(List<UserPickerModel> userPickerModelList) {
        mAdapter.updateUserList(userPickerModelList);
    }

    @Override
    public void onShowCreateGroupSuccess(String uid) {
         // The id passed in here is the new group's id, which the presenter takes from the created
         // group.
         mNavigator.navigateToChatThroughHome(this, uid);
    }

    @Override
    public void onShowCreateFail() {
        Toast.makeText(this, "创建失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onShowNotCloudUser() {
        Toast.makeText(this, "用户未注册", Toast.LENGTH_SHORT).show();
    }

    /**
     * 更改搜索框中 游标的颜色
     */
    private void setSearchViewCursorDrawable(SearchView searchView) {
        // Reads SearchView's private text field and writes 0 into that TextView's private cursor
        // drawable field. Any failure, such as a field that does not exist, is only printed, and
        // the cursor keeps its default look.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            Field mSearchSrcTextView = SearchView.class.getDeclaredField("mSearchSrcTextView");

            mSearchSrcTextView.setAccessible(true);
            mCursorDrawableRes.setAccessible(true);

            mCursorDrawableRes.set(mSearchSrcTextView.get(searchView), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.add_theme_button)
    public void onDone() {
        // Creates the group from the uids chosen so far. The result arrives later through
        // onShowCreateGroupSuccess or onShowCreateFail.
        mPresenter.onStartCreateGroup();
    }
}
