/*
 * Screen where the user types a name for a new group before picking its members. The name field is
 * capped at 64 characters, and a text watcher shows the next button only while the field holds at
 * least one character. Tapping the button passes the typed text to the navigator's member-choosing
 * step. ButterKnife binds the views from the layout that getLayoutId returns, and the navigator is
 * injected through the base activity.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.cyvabex.view.ThemeButton;

/**
 * 创建群组
 * 输入群组名称
 * */

public class CreateGroupActivity extends BaseActionBarActivity {

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.btn_next)
    ThemeButton mBtnNext;

    @Override
    protected int getLayoutId() {
        // The layout must contain the views bound to mEtName and mBtnNext, because binding throws
        // when a required view is missing.
        return com.cmcc.fun.R.layout.activity_create_group;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();

        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle(com.cmcc.fun.R.string.Create_group);
        }
    }

    @Override
    protected void initData() {
        // setFilters replaces any filters set in the layout with this one limit, so typed or
        // pasted text is cut at 64 characters.
        mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
        mEtName.addTextChangedListener(mTextWatcher);
        mBtnNext.setImageVisibility(false);
        // The button starts hidden because the field is empty. INVISIBLE, unlike GONE, keeps the
        // button's space in the layout.
        showNextButton(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showNextButton(boolean show) {
        if (mBtnNext != null) {
            mBtnNext.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNext(){
        mNavigator.navigateToChooseUserForCreateGroup(CreateGroupActivity.this, mEtName.getText().toString());
    }

    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting the last character (length 0) hides the button again, and any length of 1
            // or more shows it. Spaces count toward the length.
            showNextButton(s.length() > 0);
        }
    };
}
