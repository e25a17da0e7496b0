/*
 * Lets the user pick users from recent calls, loaded contacts or a typed phone number, in a mode
 * fixed by the fragment arguments. Creation reads those arguments, opens a Realm, starts a live
 * call-log query and two contact loaders, then builds the list adapter and, in multiple-choice
 * modes, a token text view that mirrors the chosen set. Text typed into that token view or into
 * the action-bar search view goes through updateAdapterList, which filters contacts, toggles
 * recents and starts an asynchronous uid lookup for a valid number. Chosen users live in
 * mChosenFriends keyed by uid, a map shared with the adapter and the host, and each change is
 * reported through sendEventToActivity. onDestroyView detaches every listener and closes the Realm
 * opened in onCreateView.
 */
package com.zenrimex.cyvabex;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrimex.cyvabex.analytics.ParametersBuilder;
import com.zenrimex.cyvabex.calllog.CombinedCallLog;
import com.zenrimex.cyvabex.common.BaseFragment;
import com.zenrimex.cyvabex.contact.ContactInfo;
import com.zenrimex.cyvabex.contact.ContactsUtils;
import com.zenrimex.cyvabex.contact.ExpectantAllLoader;
import com.zenrimex.cyvabex.contact.ExpectantContactsLoader;
import com.zenrimex.cyvabex.contact.ExpectantLoader;
import com.zenrimex.cyvabex.contact.Utils;
import com.zenrimex.cyvabex.model.UserBean;
import com.zenrimex.cyvabex.view.spantextview.SpanTextView;
import com.zenrimex.cyvabex.view.spantextview.TokenCompleteTextView;
import com.zenrimex.model.CallLog;
import com.zenrimex.model.ExpectantBean;
import com.zenrimex.mtc.UidManager;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcContactsPrivacy;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own listener for loader completion, search-view text and token removal, so all
 * three inputs end in the same list refresh.
 */
public class ChooseUserFragment extends BaseFragment implements
        ExpectantLoader.ExpectantLoaderListener, SearchView.OnQueryTextListener, TokenCompleteTextView.TokenListener<UserBean> {

    /**
     * Sent with the affected UserBean when a row is clicked in any mode or a token is removed.
     */
    public static final String EVENT_SELECTED_CHANGED = "selected_changed";
    /**
     * Sent once from onCreateView, after the views exist, so the host can set its title.
     */
    public static final String EVENT_INIT_TITLE = "init_title";

    /**
     * Argument keys written by newInstance and read back in onCreateView; every public factory
     * passes null for the share uri and name.
     */
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_SEARCH_ON_CREATED = "search";
    private static final String EXTRA_EXISTED_UID = "existed_uid";
    private static final String EXTRA_SHARE_URI = "share_uri";
    private static final String EXTRA_SHARE_NAME = "share_name";

    /**
     * Modes 0 and 2 count as multiple choice (token view shown, no search menu); modes 1 and 4 get
     * the action-bar search view instead.
     */
    private static final int MODE_MULTIPLE_CHOICE = 0;
    private static final int MODE_SINGLE_CHOICE = 1;
    private static final int MODE_ADD_GROUP_MEMBER = 2;
    private static final int MODE_MAIN_MENU_SEARCH = 4;
    /**
     * switchChooseUser refuses a new uid once 199 uids are chosen, and the toast is formatted with
     * 199 + 1, i.e. 200.
     */
    private static final int MULTIPLE_CHOOSE_MAX_COUNT = 199;

    private int mMode = MODE_MULTIPLE_CHOICE;
    private boolean mSearchOnCreated = false;
    private MenuItem mSearchItem;
    private String mShareUri;
    private String mShareName;

    private Realm mRealm;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseChooseUserAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Live Realm results for call logs whose groupId is 0, highest id first; its change listener
     * rebuilds mCombinedCallLogs.
     */
    private RealmResults<CallLog> mCallLogList;
    private List<CombinedCallLog> mCombinedCallLogs;
    private ExpectantContactsLoader mContactsLoader;
    private ExpectantContactsLoader mAllNoFriendContactsLoader; // Unique for MODE_MAIN_MENU_SEARCH
    /**
     * Latest token-view text with every ",, " sequence removed.
     */
    private String mNewText;
    /**
     * Number row for the current key, or null when the key is not a valid number; findUid
     * callbacks compare against it by identity to drop stale results.
     */
    private NumberBean mBean;
    /**
     * Last key given to updateAdapterList; onLoaded reapplies it and row clicks check it before
     * scrolling.
     */
    private String mSearchKey;
    private String mSelfNumber;
    private ArrayList<String> mExistedUids;

    /**
     * Keys are uids; in add-group mode existing members are stored with null values, so they count
     * as chosen and toward the cap without having a bean.
     */
    private final HashMap<String, UserBean> mChosenFriends = new HashMap<>();
    private List<String> mAddUidList = new ArrayList<>();
    private SpanTextView mSpanTextView;

    public static ChooseUserFragment newSingleModeInstance() {
        return newInstance(MODE_SINGLE_CHOICE, false, null, null, null);
    }

    public static ChooseUserFragment newMultipleModeInstance() {
        return newInstance(MODE_MULTIPLE_CHOICE, false, null, null, null);
    }

    /**
     * Opens with the search view already expanded, and collapsing it then finishes the activity.
     */
    public static ChooseUserFragment newSearchModeInstance() {
        return newInstance(MODE_MAIN_MENU_SEARCH, true, null, null, null);
    }

    /**
     * The given uids are pre-seeded into mChosenFriends in onCreateView.
     */
    public static ChooseUserFragment newAddGroupMemberModeInstance(ArrayList<String> existedUids) {
        return newInstance(MODE_ADD_GROUP_MEMBER, false, existedUids, null, null);
    }

    public static ChooseUserFragment newCreateGroupInstance() {
        return newInstance(MODE_ADD_GROUP_MEMBER, false, null, null, null);
    }

    /**
     * Keeps every option in the arguments bundle, which the framework retains when it recreates
     * the fragment.
     */
    private static ChooseUserFragment newInstance(int mode, boolean searchOnCreated,
                                           ArrayList<String> existedUids, String uri, String name) {

        ChooseUserFragment fragment = new ChooseUserFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_MODE, mode);
        args.putBoolean(EXTRA_SEARCH_ON_CREATED, searchOnCreated);
        args.putStringArrayList(EXTRA_EXISTED_UID, existedUids);
        args.putString(EXTRA_SHARE_URI, uri);
        args.putString(EXTRA_SHARE_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed for onCreateOptionsMenu to run, which adds the search item in single and search
        // modes.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_choose_user, container, false);

        Bundle args = getArguments();
        mMode = args.getInt(EXTRA_MODE, MODE_MULTIPLE_CHOICE);
        mSearchOnCreated = args.getBoolean(EXTRA_SEARCH_ON_CREATED, false);
        mShareUri = args.getString(EXTRA_SHARE_URI);
        mShareName = args.getString(EXTRA_SHARE_NAME);

        // initData queries this Realm, so it must be opened first; onDestroyView closes it.
        mRealm = RealmHelper.getInstance();

        // Must run before initViews, which hands mCombinedCallLogs to the adapter and reads both
        // loaders through setAdapterContacts.
        initData();
        // Seeded after initData and before initViews, so the adapter receives the filled map and
        // the existing uid list.
        if (mMode == MODE_ADD_GROUP_MEMBER) {
            mExistedUids = args.getStringArrayList(EXTRA_EXISTED_UID);
            if (mExistedUids != null) {
                for (String uid : mExistedUids) {
                    mChosenFriends.put(uid, null);
                }
            }
        }

        initViews(view);
        sendEventToActivity(EVENT_INIT_TITLE);
        return view;
    }

    private void initData() {
        mCallLogList = mRealm.where(com.zenrimex.model.CallLog.class).equalTo("groupId", 0).findAllSorted("id", Sort.DESCENDING);
        mCombinedCallLogs = CombinedCallLog.combineAll(mCallLogList);
        // Any change in the query results recombines the recents through reloadCallLog.
        mCallLogList.addChangeListener(element -> reloadCallLog());
        mContactsLoader = ExpectantContactsLoader.getNotFriendModeInstance();
        mContactsLoader.load();
        // Both loaders call onLoaded on this fragment, so either one finishing refreshes the list
        // with the current key.
        mContactsLoader.addListener(this);
        mAllNoFriendContactsLoader = ExpectantContactsLoader.getAllNoFriendModeInstance();
        mAllNoFriendContactsLoader.load();
        mAllNoFriendContactsLoader.addListener(this);
        String selfUid = MtcUeDb.Mtc_UeDbGetAccountId();

        String num = MtcUser.Mtc_UserGetId(selfUid);
        int selfIdType = MtcUser.Mtc_UserGetIdType(selfUid);
        // id type 1 is a phone number
        mSelfNumber = 1 == selfIdType ? num : "";
    }

    private void initViews(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The refresh layout only takes the theme color; pulling is disabled.
        mSwipeRefreshLayout.setColorSchemeColors(MtcThemeColor.getThemeColor());
        mSwipeRefreshLayout.setEnabled(false);
        // setAdapterContacts casts mAdapter by the same mode test, so the adapter class chosen
        // here must stay in step with it.
        if (mMode == MODE_MAIN_MENU_SEARCH) {
            mAdapter = new ContactsSearchedAdapter(getContext(), isMultipleMode(mMode), true);
        } else {
            mAdapter = new ContactsChosenAdapter(getContext(), isMultipleMode(mMode), false);
        }
        mAdapter.setItemClickListener(mItemClickListener);
        mAdapter.setLoadContactsListener(mLoadContactsListener);
        // An empty key shows recents in every mode except add-group.
        mAdapter.setRecents(mRealm, needShowRecents("") ? mCombinedCallLogs : null);
        //本地联系人是否授权
        if (!MtcContactsPrivacy.isAuthorized(getActivity())) {
            mAdapter.setShowLoadContactsItem(false);
        } else {
            mAdapter.setShowLoadContactsItem(false);
            // A null key sets the loaded contacts without filtering.
            setAdapterContacts(null);
        }
        // The adapter gets the same map instance that is mutated later, then refreshed via
        // setChosenFriends.
        mAdapter.setChosenFriends(mChosenFriends);
        mAdapter.setShowEmptyItem(false);
        mAdapter.setExistedUids(mExistedUids);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mSpanTextView = (SpanTextView) view.findViewById(R.id.span_text_view);
        mSpanTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mNewText = s.toString();
                // Removes every ",, " before filtering; for example "a,, b" becomes "ab".
                if (mNewText.contains(",, ")) {
                    mNewText = mNewText.replaceAll(",, ", "");
                }
                updateAdapterList(mNewText);
                // The adapter's data sets are replaced as a whole, so the full list is redrawn.
                mAdapter.notifyDataSetChanged();
            }
        });
        mSpanTextView.setTokenListener(this);
        mSpanTextView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
        // The focused state shows textfield_focused tinted with the theme color; the empty state
        // set matches everything, so it is added last to act as the fallback.
        StateListDrawable etPhoneBackground = new StateListDrawable();
        Drawable etPhoneFocusedDrawable = getResources().getDrawable(R.drawable.textfield_focused);
        etPhoneFocusedDrawable.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        etPhoneBackground.addState(new int[]{android.R.attr.state_focused}, etPhoneFocusedDrawable);
        etPhoneBackground.addState(new int[]{}, getResources().getDrawable(R.drawable.textfield_default));
        mSpanTextView.setBackgroundDrawable(etPhoneBackground);
        // The token view is the filter input only in multiple-choice modes.
        mSpanTextView.setVisibility(isMultipleMode(mMode) ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Search mode reloads the all-contacts loader; a true refreshIfFriend from the no-friend
        // loader only redraws the list, otherwise a true result from the all-contacts loader
        // reloads the no-friend loader.
        if (mMode == MODE_MAIN_MENU_SEARCH) {
            ExpectantContactsLoader mContactLoader = ExpectantContactsLoader.getAllModeInstance();
            mContactLoader.load();
            if (mAllNoFriendContactsLoader.refreshIfFriend("phone")) {
                mAdapter.notifyDataSetChanged();
            } else if (mContactLoader.refreshIfFriend("phone")) {
                mAllNoFriendContactsLoader.load();
            }
            if (!mAddUidList.isEmpty()) {
                mAddUidList.clear();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners and the call-log change listener are removed before the Realm closes, so no
        // callback touches the adapter or the closed Realm afterwards.
        mContactsLoader.removeListener(this);
        mAllNoFriendContactsLoader.removeListener(this);
        if (!mAddUidList.isEmpty()) {
            mAddUidList.clear();
        }
        mCallLogList.removeAllChangeListeners();
        mRealm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Multiple-choice modes filter through the token view, so only the other modes get a
        // search menu.
        if (!isMultipleMode(mMode)) {
            inflater.inflate(R.menu.action_search, menu);
            mSearchItem = menu.findItem(R.id.search);
            //搜索界面
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(getResources().getString(R.string.Search));
            View plate = searchView.findViewById(R.id.search_plate);
            plate.setBackgroundResource(R.drawable.search_textfield_selector);
            MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {

                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    // When the screen was opened for search, collapsing means leaving: the
                    // activity finishes and returning false keeps the view expanded in the
                    // meantime.
                    if (mSearchOnCreated) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                        return false;
                    }
                    return true;
                }
            });
            if (mSearchOnCreated) {
                mSearchItem.expandActionView();
            }

            // Walks the SearchView's own children by index (0, then 2, then 1, then 0) to reach
            // its text field; the casts rely on that layout.
            LinearLayout linearLayoutSv = (LinearLayout) searchView.getChildAt(0);
            LinearLayout linearLayoutSearchPlate = (LinearLayout) linearLayoutSv.getChildAt(2);
            LinearLayout linearLayoutTv = (LinearLayout) linearLayoutSearchPlate.getChildAt(1);

            AutoCompleteTextView aTextView = (AutoCompleteTextView) linearLayoutTv.getChildAt(0);
            aTextView.setHintTextColor(getResources().getColor(R.color.search_hint_text_color));
            aTextView.setTextColor(getResources().getColor(R.color.search_text_color));
            aTextView.setHint(R.string.Name_and_number);

            setSearchViewCursorDrawable(searchView);
        }
    }

    /**
     * Reflectively sets the query field's private mCursorDrawableRes to 0, which makes TextView
     * draw the cursor in the text color; any exception is printed and the default cursor remains.
     */
    private void setSearchViewCursorDrawable(SearchView searchView) {
        try {
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");

            Field fQueryTextView = SearchView.class.getDeclaredField("mSearchSrcTextView");
            fQueryTextView.setAccessible(true);
            Object editor = fQueryTextView.get(searchView);
            fCursorDrawableRes.setAccessible(true);
            fCursorDrawableRes.set(editor, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaded(boolean pre) {
        // Reapplies the last key so the newly loaded contacts are filtered the same way; the pre
        // flag is not used.
        updateAdapterList(mSearchKey);
        mAdapter.setShowLoadingItem(false);
    }

    @Override
    public void onNewLoaded() {
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every text change filters again; false keeps the SearchView's default handling.
        updateAdapterList(newText);
        mAdapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public void onTokenAdded(UserBean token) {
    }

    @Override
    public void onTokenRemoved(UserBean removeToken) {
        String uid = removeToken.getUid();
        // Only a uid that is still chosen triggers a deselection and an event, so a repeated
        // removal sends nothing.
        if (mChosenFriends.containsKey(uid)) {
            mChosenFriends.remove(uid);
            mAdapter.setChosenFriends(mChosenFriends);
            sendEventToActivity(EVENT_SELECTED_CHANGED, removeToken);
        }
    }

    /**
     * Toggles one user: a chosen uid is removed with its token, and a new uid is added with a
     * token only below the cap. For example, with 199 keys (pre-seeded members included) the next
     * one is refused with a toast.
     */
    private void switchChooseUser(UserBean bean) {
        String uid = bean.getUid();
        if (mChosenFriends.containsKey(uid)) {
            mChosenFriends.remove(uid);
            mSpanTextView.removeObject(bean);
        } else {
            if (mChosenFriends.size() < MULTIPLE_CHOOSE_MAX_COUNT) {
                mChosenFriends.put(uid, bean);
                mSpanTextView.addObject(bean);
            } else {
                Toast.makeText(getActivity(), getString(R.string.Up_to_members_format, String.valueOf(MULTIPLE_CHOOSE_MAX_COUNT + 1)), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Shows the contacts matching the key (recents only without one) and, for a valid number, the
     * number's row once its uid is looked up.
     */
    private void updateAdapterList(String key) {
        // Stored first so onLoaded can reapply the same key later.
        mSearchKey = key;
        mAdapter.setSearchMode(!TextUtils.isEmpty(key));
        mAdapter.setRecents(mRealm, needShowRecents(key) ? mCombinedCallLogs : null);
        // Without contacts permission the adapter keeps whatever contacts it already had.
        if (MtcContactsPrivacy.isAuthorized(getActivity())) {
            setAdapterContacts(key);
        }
        // Runs for every key and clears the number row when the key is not a valid number.
        searchNumber(key);
    }

    private boolean needShowRecents(String key) {
        // Recents appear only when the key is empty and the mode is not add-group.
        return mMode != MODE_ADD_GROUP_MEMBER && TextUtils.isEmpty(key);
    }

    private BaseChooseUserAdapter.ItemClickListener mItemClickListener = new BaseChooseUserAdapter.ItemClickListener() {
        @Override
        public void onClicked(final UserBean bean, int position) {
            // Multiple modes toggle the user, show the empty item once one is chosen and clear the
            // typed completion text while below 199 chosen.
            if (isMultipleMode(mMode)) {
                switchChooseUser(bean);
                mAdapter.setShowEmptyItem(mChosenFriends.size() >= 1);
                int last = mLayoutManager.findLastVisibleItemPosition();
                int lastCom = mLayoutManager.findLastCompletelyVisibleItemPosition();
                if (TextUtils.isEmpty(mSearchKey) && (position == last || position == lastCom)) {
                    // The (int) cast applies to the density before the multiplication; for
                    // example, density 2.75 gives 2 * 96 = 192 pixels.
                    mRecyclerView.smoothScrollBy(0, (int) MtcUtils.getDensity(getContext()) * 96, new DecelerateInterpolator());
                }
                if (mChosenFriends.size() < 199) {
                    mSpanTextView.clearCompletionText();
                }
            }
            // Single and search modes close the search view after a pick.
            if (!isMultipleMode(mMode) && (mSearchItem.isActionViewExpanded())) {
                mSearchItem.collapseActionView();
            }
            // Sent in every mode, including when the cap refused the selection.
            sendEventToActivity(EVENT_SELECTED_CHANGED, bean);
        }
    };
    /**
     * Clicking the load-contacts row asks for contacts permission.
     */
    private BaseChooseUserAdapter.LoadContactsListener mLoadContactsListener = new BaseChooseUserAdapter.LoadContactsListener() {
        @Override
        public void onLoad() {
            promptContactsPermission();
        }
    };

    private List<ExpectantBean> setAdapterContacts(String key) {
        List<ExpectantBean> contacts;
        // Search mode reads the no-friend loader and the other modes read mContactsLoader; an
        // empty key sets the full list, otherwise a filtered copy.
        if (mMode == MODE_MAIN_MENU_SEARCH) {
        	contacts =mAllNoFriendContactsLoader.getLoadedBeans();
        	if (TextUtils.isEmpty(key)) {
                ((ContactsSearchedAdapter) mAdapter).setContacts(contacts);
            }else {
                contacts = searchList(contacts,key);
                ((ContactsSearchedAdapter) mAdapter).setContacts(contacts);
            }
        }else {
        	contacts = mContactsLoader.getLoadedBeans();
        	if (TextUtils.isEmpty(key)) {
        		((ContactsChosenAdapter) mAdapter).setContacts(contacts);
            } else {
            	contacts = searchList(contacts, key);
            	((ContactsChosenAdapter) mAdapter).setContacts(contacts);
            }
        }
        return contacts;
    }

    private void searchNumber(String num) {
        // For a valid number, a uri is built and a matching local contact supplies its id and
        // name, or INVALIDID and a null name; the row appears only once findUid reports back.
        if (MtcUtils.isValidNumber(num)) {
            String uri = MtcUser.Mtc_UserFormUri(1, num);
            ContactInfo info = ContactsUtils.getContactInfoByNumber(num);
            long contactId = info != null ? info.getId() : MtcConstants.INVALIDID;
            String name = info != null ? info.getName() : null;
            mBean = new NumberBean(contactId, num, uri, name);

            findUid();
        } else {
            // Clearing mBean also makes any pending lookup callback ignore its result.
            mBean = null;
            mAdapter.setNumberBean(null);
        }
    }

    private void findUid() {
        // Captured so the callbacks can tell whether a newer key has replaced mBean while the
        // lookup ran.
        final NumberBean bean = mBean;
        // The lookup runs asynchronously and reports back through one of the two callbacks below.
        UidManager.findUid(bean.uri, new UidManager.UidFindListener() {

            @Override
            public void onFindUidSucceeded(Map<String, String> uriUidMap) {
                // Only updates the bean this lookup was started for, if it is still current.
                if (mBean == bean) {
                    bean.isCyvabex = true;
                    // The uid is read by the bean's uri; Map.get gives null when that uri is
                    // missing from the map.
                    bean.uid = uriUidMap.get(bean.uri);
                    mAdapter.setNumberBean(bean);
                }
            }

            @Override
            public void onFindUidFailed(int reason, Map<String, String> uriUidMap) {
                // A failed lookup still publishes the bean, marked as not a CyvaBex user.
                if (mBean == bean) {
                    bean.isCyvabex = false;
                    mAdapter.setNumberBean(bean);
                }
            }
        });
    }

    private void reloadCallLog() {
        // Rebuilds the combined entries from the live results and uses an empty key, so recents
        // follow only the mode rule.
        mCombinedCallLogs = CombinedCallLog.combineAll(mCallLogList);
        mAdapter.setRecents(mRealm, needShowRecents("") ? mCombinedCallLogs : null);
    }

    private List<ExpectantBean> searchList(List<ExpectantBean> contacts, String key) {
        List<ExpectantBean> searchedContacts = new ArrayList<>();
        for (ExpectantBean bean : contacts) {
            // The key is lowercased before each Utils.isMatch call; order is kept, and an empty
            // contact list gives an empty result.
            if (Utils.isMatch(bean, key.toLowerCase())) {
                searchedContacts.add(bean);
            }
        }
        return searchedContacts;
    }

    /**
     * Gets all chosen friends.
     *
     * @return Chosen friends in map type.
     */
    public Map<String, UserBean> getChosenFriends() {
        // Returns the live map, so callers see later changes; in add-group mode pre-existing
        // member uids map to null.
        return mChosenFriends;
    }

    /**
     * Row for a typed number: searchNumber sets the number, uri, contact id and name, and findUid
     * later sets isCyvabex and uid.
     */
    public static class NumberBean {
        public String number;
        public String uri;
        public String name;
        public boolean isCyvabex;
        public long contactId;
        public String uid;

        NumberBean(long contactId, String number, String uri, String name) {
            this.contactId = contactId;
            this.number = number;
            this.uri = uri;
            this.name = name;
        }
    }

    /**
     * Modes 0 and 2 use the token view and the 199-user cap; every other mode picks one user
     * through the search view.
     */
    private static boolean isMultipleMode(int mode) {
        return mode == MODE_MULTIPLE_CHOICE || mode == MODE_ADD_GROUP_MEMBER;
    }

    private boolean isFriend(String uid) {
        return false;
    }

    private boolean isExpectantBean(String uri) {
        // Linear scan comparing each loaded bean's uri with equals, returning at the first match.
        List<ExpectantBean> expectantBeans = ExpectantAllLoader.getInstance().getLoadedBeans();
        for (ExpectantBean bean : expectantBeans) {
            if (bean.getUri().equals(uri)) {
                return true;
            }
        }
        return false;
    }

    private void promptContactsPermission() {
        // OK marks contacts as authorized and loads them; both buttons log the same analytics
        // event, with "granted" or "canceled" as the info value.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.Authorize_contacts_message);
        builder.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MtcContactsPrivacy.setAuthorized(getActivity(), true);
                loadContacts();
                ParametersBuilder builder = new ParametersBuilder();
                trackEvent("friend_find_contacts_authorize_action",
                        builder.putString("info", "granted").create());
            }
        });
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ParametersBuilder builder = new ParametersBuilder();
                trackEvent("friend_find_contacts_authorize_action",
                        builder.putString("info", "canceled").create());
            }
        });
        builder.show();
    }

    private void loadContacts() {
        // Swaps the load-contacts row for the loading row, which onLoaded hides when a loader
        // finishes.
        mAdapter.setShowLoadContactsItem(false);
        mAdapter.setShowLoadingItem(true);
        mContactsLoader.load();
        mAllNoFriendContactsLoader.load();
    }
}
