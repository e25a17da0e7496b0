/*
 * Hosts the friends list. initData places a FriendsFragment in the generic container. Text typed
 * into the action-bar SearchView is forwarded to that fragment on every change, and the filter is
 * cleared with a null key when the search closes. Building the menu also restyles the search
 * field: it walks the SearchView's child views for the text field and uses reflection for the
 * cursor. The Home item goes back, and unknown items fall through to the base class.
 */
package com.cmcc.greenpepper.addressbook.friends;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;

import java.lang.reflect.Field;

public class FriendsActivity extends BaseActionBarActivity implements
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    private FriendsFragment mFriendsFragment;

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
            mAppBar.setTitle(R.string.my_friends);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.new_friends, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        // The SearchView is the menu item's action view. This activity listens for both its text
        // changes and its close event.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setQueryHint(getResources().getString(R.string.Search));

        searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.search_textfield_selector);
        // The path relies on SearchView's internal child order: first child, then its third child,
        // then that one's second child, whose first child is the text field.
        LinearLayout ll1 = (LinearLayout) searchView.getChildAt(0);//输入面板
        LinearLayout ll2 = (LinearLayout) ll1.getChildAt(2);//linearlayout
        LinearLayout ll3 = (LinearLayout) ll2.getChildAt(1);//linearlayout
        AutoCompleteTextView et = (AutoCompleteTextView) ll3.getChildAt(0);//输入框
        // 设置hint和输入文字的颜色
        et.setHintTextColor(ContextCompat.getColor(this, R.color.search_hint_text_color));
        et.setTextColor(ContextCompat.getColor(this, R.color.search_text_color));
        // 设置光标颜色
        setSearchViewCursorDrawable(searchView);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result defaults to true, so Home and add-friend count as handled. Only other ids
        // take the base class's answer.
        boolean result = true;
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_add_friend) {
            turnToAddFriend();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void initData() {
        mFriendsFragment = new FriendsFragment();
        // The fragment is kept in a field so the search callbacks can reach it. They assume
        // initData has already run.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, mFriendsFragment)
                .commit();
    }

    @Override
    public boolean onClose() {
        // A null key clears the filter. Returning false keeps SearchView's default close handling.
        mFriendsFragment.search(null);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because onQueryTextChange already re-filters on each keystroke.
        // Returning false leaves SearchView's default submit action in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mFriendsFragment.search(newText);
        return false;
    }

    private void turnToAddFriend() {

    }

    private void setSearchViewCursorDrawable(SearchView searchView) {
        try {
            // 获取光标资源ID
            Field field_cursor = TextView.class.getDeclaredField("mCursorDrawableRes");
            Field field_mSearchSrcTextView = SearchView.class.getDeclaredField("mSearchSrcTextView");
            field_mSearchSrcTextView.setAccessible(true);
            field_cursor.setAccessible(true);
            field_cursor.set(field_mSearchSrcTextView.get(searchView), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
