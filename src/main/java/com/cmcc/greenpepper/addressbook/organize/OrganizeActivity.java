/*
 * Shows the members of the user's organization in a vertical list with a search field in the app
 * bar, acting as the view side of OrganizeContact while the injected presenter does the data work.
 * initData hands the activity to the presenter, which starts loading and calls back with the
 * title, the member list and phone numbers to open. Row taps and search text are forwarded to the
 * presenter, and onDestroy releases it. The adapter is created on the first member list and reused
 * for every later one.
 */
package com.cmcc.greenpepper.addressbook.organize;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.tencent.open.utils.Global;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

/**
 * 单位通讯录活动.<br>
 * 实现{@link OrganizeContact.View}.<br>
 * 继承{@link BaseActionBarActivity}.<br>
 */
@SuppressWarnings("WeakerAccess")
public class OrganizeActivity extends BaseActionBarActivity implements OrganizeContact.View, SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    /**
     * 组织成员列表<br>
     * 数据绑定
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    /**
     * 组织成员呈现器
     */
    @Inject
    OrganizePresenter mOrganizePresenter;

    /**
     * 组织成员块
     */
    private OrganizeAdapter mOrganizeAdapter;

    /**
     * 列表项单击监听
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        // Position is the row's index in the adapter; the presenter looks it up in its own member
        // list, which holds the same users in the same order as the list last sent to
        // onOrganizeMemberUpdated.
        @Override
        public void onItemClick(View view, int position) {
            mOrganizePresenter.openUser(position);
        }
    };

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_rv_list;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();

        // The app bar may be absent, so it is checked first; enabling the up arrow makes its taps
        // arrive as android.R.id.home in onOptionsItemSelected.
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // 设置布局管理器为线性管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Touches on rows are turned into onItemClick calls carrying the touched position.
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(Global.getContext(), mRecyclerView,
                mItemClickListener));

        // setView starts both loads, so it runs last, once the list already has its layout manager
        // and touch listener for any result delivered back.
        mOrganizePresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposes the presenter's pending loads and drops its reference to this activity, so no
        // late result reaches a destroyed view.
        mOrganizePresenter.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.cmcc.fun.R.menu.add_free_member, menu);
        MenuItem item = menu.findItem(com.cmcc.fun.R.id.search);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(item);
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnCloseListener(this);
        mSearchView.setQueryHint(getResources().getString(com.cmcc.fun.R.string.Search));
        mSearchView.findViewById(com.cmcc.fun.R.id.search_plate).setBackgroundResource(com.cmcc.fun.R.drawable.search_textfield_selector);
        // The text field is reached by a fixed path of child indices inside the SearchView (0,
        // then 2, then 1, then 0); these casts hold only while its internal layout keeps that
        // shape.
        LinearLayout linearLayout1 = (LinearLayout) mSearchView.getChildAt(0);
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getChildAt(2);
        LinearLayout linearLayout3 = (LinearLayout) linearLayout2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) linearLayout3.getChildAt(0);
        //设置输入框提示文字样式
        autoComplete.setHintTextColor(ContextCompat.getColor(this, com.cmcc.fun.R.color.search_hint_text_color));
        //设置输入框的文字样式
        autoComplete.setTextColor(ContextCompat.getColor(this, com.cmcc.fun.R.color.search_text_color));
        //设置光标样式
        setSearchViewCursorDrawable(mSearchView);
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bRet;
        switch (item.getItemId()) {
            // The up arrow closes the screen like the back key and consumes the event; every other
            // item goes to the base class.
            case android.R.id.home: {
                onBackPressed();
                bRet = true;
            }
            break;
            default:
                bRet = super.onOptionsItemSelected(item);
        }
        return bRet;
    }

    @Override
    public void onTitleUpdated(String title) {
        if (mAppBar != null) {
            mAppBar.setTitle(title);
        }
    }

    @Override
    public boolean onClose() {
        // Closing the search sends a null key, so the presenter issues its member request again
        // without a search term; returning false lets the SearchView run its own close handling.
        mOrganizePresenter.search(null);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Nothing happens on submit because every text change already triggers a search; false
        // leaves the default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each text change starts a new member request with the current text.
        mOrganizePresenter.search(newText);
        return false;
    }

    @Override
    public void onOrganizeMemberUpdated(List<OrganizeMemberModel> memberModels) {
        // The adapter is made on the first result; later results only replace its contents, which
        // it copies into its own list.
        if (mOrganizeAdapter == null) {
            mOrganizeAdapter = new OrganizeAdapter(this);
            mRecyclerView.setAdapter(mOrganizeAdapter);
        }
        mOrganizeAdapter.updateOrganizeMemberList(memberModels);
    }

    /**
     * 设置查询区域光标.<br>
     * 通过反射将光标资源置为0, 使光标跟随文字颜色.
     *
     * @param searchView 搜索视图
     */
    private void setSearchViewCursorDrawable(SearchView searchView) {
        try {
            // If either private field does not exist, the exception is caught and printed, and the
            // cursor keeps its default look.
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            Field mSearchSrcTextView = SearchView.class.getDeclaredField("mSearchSrcTextView");
            mSearchSrcTextView.setAccessible(true);
            cursorDrawableRes.setAccessible(true);
            cursorDrawableRes.set(mSearchSrcTextView.get(searchView), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOpenUser(String phone) {
        // mNavigator comes from the base activity and opens the user info screen for the given
        // phone number.
        mNavigator.navigateToUserInfo(this, phone);
    }
}
