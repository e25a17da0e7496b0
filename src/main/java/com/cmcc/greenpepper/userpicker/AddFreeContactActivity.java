/*
 * Shows a contact list that can be searched and lets the user add a contact as a free contact by
 * tapping the button on its row. initData starts the contact load, and its observer fills the full
 * list and copies it into the filtered list. Search text rebuilds the filtered list from the full
 * one, while the adapter keeps its own copy that only updateUserList refreshes. A button click
 * sends that row's phone number to the change-free-account use case behind a progress dialog. On
 * success the free contact list is fetched, and the screen closes when that list arrives.
 */
package com.cmcc.greenpepper.userpicker;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.interactor.DefaultObserver;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserGetContactList;
import com.zenrimex.domain.interactor.UserGetFreeContactList;
import com.zenrimex.domain.utils.StringUtils;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.contact.Utils;
import com.zenrimex.mapper.ChooseUserModelDataMapper;
import com.zenrimex.utils.PhoneNumberUtils;
import com.cyvabex.ui.MtcThemeColor;

import io.reactivex.annotations.NonNull;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddFreeContactActivity extends BaseActionBarActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    @BindView(com.cmcc.greenpepper.R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(com.cmcc.greenpepper.R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(com.cmcc.greenpepper.R.id.add_theme_button)
    View mBtnButton;

    /**
     * Injected fields are package-visible so the members injector can assign them directly.
     */
    @Inject
    ChooseUserModelDataMapper mChooseUserModelDataMapper;
    @Inject
    UserGetContactList mUserGetContactList;
    @Inject
    UserChangeFreeAccount mUserChangeFreeAccount;
    @Inject
    UserGetFreeContactList mUserGetFreeContactList;

    private AddFreeContactAdapter mAdapter;
    /**
     * mUserListOriginal holds every loaded contact and changes only on a new load, while
     * mFilteredList is the subset on screen; click positions index into mFilteredList, so it must
     * match what the adapter was last given.
     */
    private List<Model> mUserListOriginal;
    private List<Model> mFilteredList;
    /**
     * Null whenever no dialog is showing, a rule that onShowProgressDialog and
     * onDismissProgressDialog both keep.
     */
    private ProgressDialog mProgressDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_buddies;
    }

    @Override
    protected void setupAppBar() {
        super.setupAppBar();
        // mAppBar comes from the base class and may be null, in which case the title and up arrow
        // are skipped.
        if (mAppBar != null) {
            mAppBar.setDisplayShowHomeEnabled(true);
            mAppBar.setDisplayHomeAsUpEnabled(true);
            mAppBar.setTitle("添加免费联系人");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // The up arrow acts like the back key; any other item falls through to the base class,
        // whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_free_member, menu);

        MenuItem item = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setQueryHint(getResources().getString(R.string.Search));
        searchView.findViewById(R.id.search_plate).setBackgroundResource(R.drawable.search_textfield_selector);
        // The text field is reached by walking fixed child indexes of the SearchView's own layout
        // (0, then 2, then 1, then 0), so these casts rely on that exact nesting.
        LinearLayout l = (LinearLayout) searchView.getChildAt(0);
        LinearLayout l2 = (LinearLayout) l.getChildAt(2);
        LinearLayout l3 = (LinearLayout) l2.getChildAt(1);
        AutoCompleteTextView autoComplete = (AutoCompleteTextView) l3.getChildAt(0);
        autoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.search_hint_text_color));
        autoComplete.setTextColor(ContextCompat.getColor(this, R.color.search_text_color));
        setSearchViewCursorDrawable(searchView);

        return true;
    }

    @Override
    protected void initData() {
        // The lists and the adapter are created before the contact load starts below, because
        // UserObserver writes into all three.
        mUserListOriginal = new ArrayList<>();
        mFilteredList = new ArrayList<>();
        mAdapter = new AddFreeContactAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Taps go through RecyclerViewClickListener, which hands mItemClickListener the touched
        // child view, and only the row button's id is acted on.
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, mRecyclerView, mItemClickListener));

        // The load takes no parameters, and its result arrives in UserObserver.onNext.
        mUserGetContactList.execute(new UserObserver(), null);
        mBtnButton.setVisibility(View.INVISIBLE);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only stops the spinner and does not reload contacts.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUserGetContactList.dispose();
        mUserChangeFreeAccount.dispose();
        mUserGetFreeContactList.dispose();
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView apply its default close behaviour.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // A submit adds nothing, since filtering already happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // An empty query restores the full list.
        if (StringUtils.isEmpty(newText)) {
            mFilteredList.clear();
            mFilteredList.addAll(mUserListOriginal);
            mAdapter.updateUserList(mFilteredList);
        }
        else {
            mFilteredList.clear();
            // Matching is a case-sensitive substring test on the name, the phone or the sort key
            // (the nickname). For example, typing 138 keeps every contact whose phone contains
            // 138.
            for (Model m : mUserListOriginal) {
                if (m.name.contains(newText) || m.phone.contains(newText) || m.sortKey.contains(newText)) {
                    mFilteredList.add(m);
                }
            }
            // The adapter copies mFilteredList, so clearing and refilling it above does not change
            // the screen until this call.
            mAdapter.updateUserList(mFilteredList);
        }
        return false;
    }

    /**
     * Each load replaces the previous list entirely and shows all contacts, even if a query is
     * still typed in the search box.
     */
    private final class UserObserver extends DefaultObserver<List<User>> {

        @Override
        public void onNext(@NonNull List<User> users) {
            mUserListOriginal.clear();
            for (User user : users) {
                Model m = new Model();
                m.name = user.getCertifiedName();
                m.sortKey = user.getNickname();
                // This value is the phone shown on the row and later sent when adding, after both
                // helpers have processed it.
                m.phone = PhoneNumberUtils.removePhoneCountryCode(Utils.formatNumber(user.getPhone()));
                mUserListOriginal.add(m);
            }

            mFilteredList.clear();
            mFilteredList.addAll(mUserListOriginal);
            mAdapter.updateUserList(mFilteredList);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // Errors go only to the base observer, and the list stays as it was.
            super.onError(e);
        }
    }

    private RecyclerViewClickListener.SimpleOnItemClickListener mItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {

        @Override
        public void onItemClick(View childView, int position) {
            switch (childView.getId()) {
                case R.id.button:
                    // The size check ignores a position that no longer fits the filtered list, for
                    // example after a search has shrunk it.
                    if (mFilteredList.size() > position) {
                        // The dialog opens before the request and is dismissed in both callbacks
                        // below.
                        onShowProgressDialog(R.string.Adding);
                        final Model model = mFilteredList.get(position);
                        mUserChangeFreeAccount.execute(new DefaultObserver<CloudResult>() {
                            @Override
                            public void onNext(@NonNull CloudResult result) {
                                onDismissProgressDialog();
                                // A reply with success false shows its detail text, while a thrown
                                // error shows a fixed failure message.
                                if (result.success) {
                                    showSuccess();
                                }
                                else {
                                    showFail(result.detail);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                super.onError(e);
                                onDismissProgressDialog();
                                showFail("添加失败");
                            }
                        }, UserChangeFreeAccount.Params.forAddContact(model.phone));
                    }
                    break;

            }
        }
    };

    /**
     * Holds one row: the certified name, the nickname kept as sortKey for searching, and the
     * processed phone.
     */
    private static final class Model {
        private String name;
        private String sortKey;
        private String phone;
    }

    /**
     * The adapter keeps its own copy of the rows, so callers must go through updateUserList to
     * change what is shown.
     */
    static final class AddFreeContactAdapter extends RecyclerView.Adapter<AddFreeContactAdapter.UserViewHolder> {

        private final Context mContext;
        private final List<Model> mUserList;

        AddFreeContactAdapter(Context context) {
            mContext = context;
            mUserList = new ArrayList<>();
        }

        void updateUserList(List<Model> userModelList) {
            mUserList.clear();
            mUserList.addAll(userModelList);
            // A full refresh is used because each update may replace the whole list.
            notifyDataSetChanged();
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new UserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_with_action, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(UserViewHolder userViewHolder, int i) {
            final Model userModel = mUserList.get(i);
            userViewHolder.tvName.setText(userModel.name);
            // Rows without a phone hide the phone text but keep its space, because the view is
            // made INVISIBLE rather than GONE.
            if (StringUtils.isEmpty(userModel.phone)) {
                userViewHolder.tvPhone.setVisibility(View.INVISIBLE);
            }
            else {
                userViewHolder.tvPhone.setVisibility(View.VISIBLE);
                userViewHolder.tvPhone.setText(userModel.phone);
            }
            // Rows are recycled, so each bind hides the result text again and reapplies the themed
            // button background.
            userViewHolder.tvResult.setVisibility(View.INVISIBLE);
            userViewHolder.button.setBackground(MtcThemeColor.getButtonBackgroundWithThemeColor());
        }

        @Override
        public int getItemCount() {
            return mUserList.size();
        }

        class UserViewHolder extends RecyclerView.ViewHolder {
            @BindView(com.cmcc.greenpepper.R.id.thumb)
            ImageView ivThumb;
            @BindView(com.cmcc.greenpepper.R.id.text_primary)
            TextView tvName;
            @BindView(com.cmcc.greenpepper.R.id.text_secondary)
            TextView tvPhone;
            @BindView(com.cmcc.greenpepper.R.id.button)
            Button button;
            @BindView(com.cmcc.greenpepper.R.id.text_result)
            TextView tvResult;

            UserViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind fills the five fields from itemView, which is why they are not
                // private.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    private void onShowProgressDialog(int resId) {
        // If a dialog is already showing, only its message is updated so a second one does not
        // stack on top; otherwise a new indeterminate dialog with no title is created.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(getString(resId));
        }
        else {
            mProgressDialog = ProgressDialog.show(this, null, getString(resId), true);
        }
    }

    private void onDismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Nulling the field after dismissing lets the next show create a fresh dialog.
            mProgressDialog = null;
        }
    }

    // Resets the private cursor drawable of the search text field via reflection
    private void setSearchViewCursorDrawable(SearchView searchView) {
        try {
            // Both fields are private framework members looked up by name; if either is absent,
            // the exception is printed and the cursor keeps its default.
            Field cursorDrawableResField = TextView.class.getDeclaredField("mCursorDrawableRes");
            Field mQueryTextViewField = SearchView.class.getDeclaredField("mSearchSrcTextView");
            mQueryTextViewField.setAccessible(true);
            cursorDrawableResField.setAccessible(true);
            Object mQueryTextView = mQueryTextViewField.get(searchView);
            // Storing 0 leaves the search text field with no cursor drawable resource.
            cursorDrawableResField.set(mQueryTextView, 0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private void showSuccess() {
        Toast.makeText(this, "已添加", Toast.LENGTH_SHORT).show();
        // The screen closes only when onNext delivers the refreshed free contact list, whose
        // contents are ignored.
        mUserGetFreeContactList.execute(new DefaultObserver<List<User>>() {
            @Override
            public void onNext(@NonNull List<User> users) {
                finish();
            }
        }, null);
    }
}
