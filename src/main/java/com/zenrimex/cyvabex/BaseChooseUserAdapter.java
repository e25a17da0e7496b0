/*
 * Builds the rows of a RecyclerView for choosing users: recent calls, contacts supplied by a
 * subclass, a typed-number row and status rows such as load-contacts, loading, no-results and
 * empty. Setters store data and flags and each calls notifyDataSetChanged, so the list is rebuilt
 * after every change. getItemCount and getItemViewType walk the sections in the same order
 * (recents with header, friends, contacts with headers, load-contacts, loading, empty), so
 * position math in the two must stay in step. onCreateViewHolder picks a layout per type,
 * BaseViewHolder looks up that layout's views, and onBindViewHolder fills them and stores the
 * row's identity (uid, uri, call log or bean) on the holder. Taps on clickable rows come back to
 * onClick through the view tag, toggle the checkbox in multiple mode up to a cap, and report a
 * UserBean to the ItemClickListener.
 */
package com.zenrimex.cyvabex;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrimex.cyvabex.calllog.CallLogUtils;
import com.zenrimex.cyvabex.calllog.CombinedCallLog;
import com.zenrimex.cyvabex.contact.ContactInfo;
import com.zenrimex.cyvabex.contact.ContactsPhotoManager;
import com.zenrimex.cyvabex.contact.ContactsUtils;
import com.zenrimex.cyvabex.model.SnsUtils;
import com.zenrimex.cyvabex.model.UserBean;
import com.zenrimex.model.CallLog;
import com.zenrimex.model.ExpectantBean;
import com.zenrimex.mtc.MtcLog;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcThemeColor;

import io.realm.Realm;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply the contact list and the count of its leading user entries, and may bind
 * contact rows with bindBean; the adapter registers itself as the click listener of each clickable
 * row.
 */
public abstract class BaseChooseUserAdapter extends RecyclerView.Adapter<BaseChooseUserAdapter.BaseViewHolder> implements View.OnClickListener {

    /**
     * Cap on chosen users in multiple mode: once mChosenFriends holds 15 entries, onClick only
     * lets an already checked box be toggled, which unchecks it.
     */
    private static final int MULTIPLE_CHOOSE_MAX_COUNT = 15;

    /**
     * View type ids. Values 1 to 7 inclusive are treated as clickable rows by isViewTypeDynamic,
     * so a new clickable type has to fall inside that range.
     */
    private static final int ITEM_TYPE_NO_DATA = 0;
    private static final int ITEM_TYPE_RECENTS = 1;
    private static final int ITEM_TYPE_FRIEND = 2;
    protected static final int ITEM_TYPE_CONTACTS = 3;
    protected static final int ITEM_TYPE_CONTACTS_TO_ADD = 4;
    protected static final int ITEM_TYPE_CONTACTS_TO_INVITE = 5;
    private static final int ITEM_TYPE_NUMBER_BEAN = 7;
    private static final int ITEM_TYPE_LOAD_CONTACTS = 8;
    private static final int ITEM_TYPE_ACTION_RECENTS_HEADER = 9;
    private static final int ITEM_TYPE_ACTION_FRIEND_HEADER = 10;
    protected static final int ITEM_TYPE_ACTION_CONTACTS_HEADER = 11;
    protected static final int ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER = 12;
    private static final int ITEM_TYPE_ACTION_FACEBOOK_HEADER = 13;
    private static final int ITEM_TYPE_EMPTY = 14;
    private static final int ITEM_TYPE_LOADING = 15;
    private static final int ITEM_TYPE_ADD_FRIEND = 16;

    /**
     * Rows each section adds beyond its data; every header is one row, and both getItemCount and
     * getItemViewType add or subtract these when mapping positions.
     */
    private static final int ITEM_COUNT_LOAD_CONTACTS = 1;
    private static final int ITEM_COUNT_EMPTY = 1;
    private static final int ITEM_COUNT_LOADING = 1;
    private static final int ITEM_COUNT_RECENTS_HEADER = 1;
    private static final int ITEM_COUNT_FRIEND_HEADER = 1;
    protected static final int ITEM_COUNT_CONTACTS_HEADER = 1;
    private static final int ITEM_COUNT_ADD_FRIEND = 1;
    private static final int ITEM_COUNT_NO_DATA = 1;
    private static final int ITEM_COUNT_NUMBER_BEAN = 1;
    protected static final int ITEM_COUNT_CONTACTS_TO_ADD_HEADER = 1;
    protected static final int ITEM_COUNT_CONTACTS_TO_INVITE_HEADER = 1;

    private final Context mContext;
    private ItemClickListener mItemClickListener;
    private LoadContactsListener mLoadContactsListener;
    private Realm mRealm;
    /**
     * Lists start as empty lists rather than null so size() and contains() need no null checks;
     * the setters keep this by swapping a null argument for an empty list.
     */
    private List<CombinedCallLog> mRecentsList = Collections.emptyList();
    private List<String> mExistedUids = Collections.emptyList();
    /**
     * Keyed by uid and compared against holder.uid to decide checked state; this class only reads
     * it, and setChosenFriends replaces it by reference.
     */
    private Map<String, UserBean> mChosenFriends = new HashMap<>();

    /**
     * Changes what an all-empty list shows: off gives one status row, on may give the number bean,
     * load-contacts, loading or no-results rows.
     */
    private boolean mIsSearchMode = false;

    /**
     * When on, person rows show a checkbox and taps toggle it, bounded by
     * MULTIPLE_CHOOSE_MAX_COUNT.
     */
    private boolean mIsMultiple = false;

    /**
     * When on, contacts split into a to-add group and a to-invite group, each with its own header
     * row.
     */
    private boolean mIsMainMenuSearch = false;

    /**
     * Status row flags; each adds one row to the count when set, and load-contacts takes priority
     * over loading when the list is otherwise empty.
     */
    private boolean mShowEmptyItem;
    private boolean mShowLoadContactsItem;
    private boolean mShowLoadingItem;
    /**
     * Typed-number row; counted only when the list is empty, search mode is on, multiple mode is
     * on and the bean is marked isCyvabex.
     */
    private ChooseUserFragment.NumberBean mBean;

    public BaseChooseUserAdapter(Context context, boolean isMultiple, boolean isMainMenuSearch) {
        this.mContext = context;
        this.mIsMultiple = isMultiple;
        this.mIsMainMenuSearch = isMainMenuSearch;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setLoadContactsListener(LoadContactsListener loadContactsListener) {
        mLoadContactsListener = loadContactsListener;
    }

    /**
     * The Realm is kept for later use: bindRecents reads display names through it and onClick
     * passes it to UserBean.create for recent rows.
     */
    public void setRecents(Realm realm, List<CombinedCallLog> recentsList) {
        if (recentsList == null) {
            recentsList = Collections.emptyList();
        }
        this.mRealm = realm;
        this.mRecentsList = recentsList;
        notifyDataSetChanged();
    }

    /**
     * Counts toward getItemCount and toward the all-empty test in both counting methods.
     */
    private List<ExpectantBean> mFacebookList = Collections.emptyList();
    public void setFacebook(List<ExpectantBean> facebookList) {
        if (facebookList == null) {
            facebookList = Collections.emptyList();
        }
        this.mFacebookList = facebookList;
        notifyDataSetChanged();
    }

    /**
     * May return null, which both counting methods treat as no contacts. It is called several
     * times per count or type lookup, so its result must stay the same across those calls for
     * positions to line up.
     */
    public abstract List<ExpectantBean> getContacts();
    /**
     * Number of leading entries of getContacts treated as users to add in main menu search; the
     * remainder, list size minus this value, forms the invite group.
     */
    public abstract int getCyvaBexUserCount();

    public void setSearchMode(boolean isSearchMode) {
        mIsSearchMode = isSearchMode;
        notifyDataSetChanged();
    }

    /**
     * Must be non-null because onClick and onBindViewHolder call size and containsKey on it
     * without a check.
     */
    public void setChosenFriends(@NonNull Map<String, UserBean> chosenFriendList) {
        this.mChosenFriends = chosenFriendList;
        notifyDataSetChanged();
    }

    public void setShowEmptyItem(boolean showEmpty) {
        mShowEmptyItem = showEmpty;
        notifyDataSetChanged();
    }

    /**
     * Uids already taken; their rows ignore taps and, when chosen, their checkboxes are shown
     * checked but disabled.
     */
    public void setExistedUids(List<String> existedUids) {
        if (existedUids == null) {
            existedUids = Collections.emptyList();
        }
        this.mExistedUids = existedUids;
        notifyDataSetChanged();
    }

    public void setShowLoadContactsItem(boolean showLoadContactsItem) {
        mShowLoadContactsItem = showLoadContactsItem;
        notifyDataSetChanged();
    }

    public void setShowLoadingItem(boolean showLoadingItem) {
        mShowLoadingItem = showLoadingItem;
        notifyDataSetChanged();
    }

    public void setNumberBean(ChooseUserFragment.NumberBean bean) {
        mBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Clickable rows carry their BaseViewHolder as tag, set in onCreateViewHolder; other views may
     * carry an ExpectantBean instead.
     */
    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        if (o instanceof BaseViewHolder) {
            BaseViewHolder vh = (BaseViewHolder) o;
            // Users already present are neither toggled nor reported.
            if (mExistedUids.contains(vh.uid)) {
                return;
            }
            // Rows with an empty uid are not reported at all; bindRecents sets uid to null, so
            // recent-call rows stop here.
            if (mItemClickListener != null && !TextUtils.isEmpty(vh.uid)) {
                // Toggling is allowed below the cap or when unchecking. Example: with 15 chosen,
                // tapping an unchecked row leaves it unchecked, yet the click is still reported
                // below.
                if (mIsMultiple && (mChosenFriends.size() < MULTIPLE_CHOOSE_MAX_COUNT || vh.checkBox.isChecked())) {
                    if (vh.checkBox != null) {
                        vh.checkBox.setChecked(!vh.checkBox.isChecked());
                        notifyDataSetChanged();
                    }
                }
                // The source of the UserBean is picked by which field the last bind left set; each
                // bind method clears the others, and the uri is the fallback when none is set.
                if (vh.combinedCallLog != null) {
                    mItemClickListener.onClicked(UserBean.create(vh.combinedCallLog, mRealm), vh.getLayoutPosition());
                } else if (vh.expectant != null) {
                    mItemClickListener.onClicked(UserBean.create(vh.expectant), vh.getLayoutPosition());
                } else if (vh.bean != null) {
                    mItemClickListener.onClicked(UserBean.create(vh.bean), vh.getLayoutPosition());
                }else {
                    mItemClickListener.onClicked(UserBean.create(vh.uri), vh.getLayoutPosition());
                }
            }
        } if (o instanceof ExpectantBean) {
            ExpectantBean expectantBean = (ExpectantBean)o;
            // A button on a contact without a uid opens a bottom sheet with the contact's name and
            // account id; the context is cast to Activity for this.
            if (v instanceof Button) {
                if (expectantBean.getUid() == null) {
                    SnsUtils.showBottomSheetDialog((Activity) mContext, expectantBean.getName(), expectantBean.getAccountId(), "", 2, "find_contacts_single");
                }
            } else {
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setId(expectantBean.getContactId());
                contactInfo.setNumber(expectantBean.getAccountId());
                contactInfo.setName(expectantBean.getName());
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Person rows of recents, friends and the number bean share one layout, and the three
        // listed header types share the section header layout.
        int layout = 0;
        switch (viewType) {
            case ITEM_TYPE_NO_DATA:
                layout = R.layout.item_no_results;
                break;
            case ITEM_TYPE_EMPTY:
                layout = R.layout.item_choose_empty;
                break;
            case ITEM_TYPE_NUMBER_BEAN:
            case ITEM_TYPE_FRIEND:
            case ITEM_TYPE_RECENTS:
                layout = R.layout.item_choose_contact;
                break;
            case ITEM_TYPE_LOAD_CONTACTS:
                layout = R.layout.item_load_contacts;
                break;
            case ITEM_TYPE_LOADING:
                layout = R.layout.item_loading;
                break;
            case ITEM_TYPE_ADD_FRIEND:
                layout = R.layout.item_add_friend;
                break;
            case ITEM_TYPE_ACTION_RECENTS_HEADER:
            case ITEM_TYPE_ACTION_FRIEND_HEADER:
            case ITEM_TYPE_ACTION_FACEBOOK_HEADER:
                layout = R.layout.item_section_header;
                break;
        }
        View v = LayoutInflater.from(mContext).inflate(layout, parent, false);
        BaseViewHolder vh = new BaseViewHolder(v, viewType);
        // Only clickable types get the tag and the adapter as listener, so onClick can find the
        // holder; load-contacts and add-friend rows set their own listeners in onBindViewHolder.
        if (isViewTypeDynamic(viewType)) {
            v.setTag(vh);
            v.setOnClickListener(this);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Status rows return early; recents, number bean and the contact header types fall through
        // to the shared name and checkbox code after the switch.
        switch (holder.viewType) {
            case ITEM_TYPE_EMPTY:
            case ITEM_TYPE_NO_DATA:
            case ITEM_TYPE_LOADING:
                return;
            case ITEM_TYPE_RECENTS: {
                // 最近通话/联系人
                int adj = position - ITEM_COUNT_RECENTS_HEADER;
                CombinedCallLog combinedCallLog = mRecentsList.get(adj);
                bindRecents(holder, combinedCallLog);
                break;
            }
            case ITEM_TYPE_FRIEND: {
                // 好友
                int adj = position - getRecentsAndHeaderCount() - ITEM_COUNT_FRIEND_HEADER;
                break;
            }
            case ITEM_TYPE_ADD_FRIEND:
                // + 添加朋友
                holder.imageViewAvatar.setColorFilter(MtcThemeColor.getThemeColor(), PorterDuff.Mode.SRC_ATOP);
                holder.textViewPrimary.setText(mContext.getString(R.string.Add_friends));
                holder.textViewPrimary.setTextColor(MtcThemeColor.getThemeColor());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return;
            case ITEM_TYPE_ACTION_RECENTS_HEADER:
                // 最近通话
                holder.textViewHeaderText.setText(R.string.Recents_contact);
                return;
            case ITEM_TYPE_ACTION_FACEBOOK_HEADER:
                break;
            case ITEM_TYPE_ACTION_FRIEND_HEADER:
                // 朋友
                holder.textViewHeaderText.setText(R.string.Friends);
                return;
            case ITEM_TYPE_ACTION_CONTACTS_HEADER:
            case ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER:
                break;
            case ITEM_TYPE_NUMBER_BEAN:
                bindNumberBean(holder, mBean);
                break;
            case ITEM_TYPE_LOAD_CONTACTS:
                // Forwards taps to the load-contacts listener; with no listener set, a tap does
                // nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mLoadContactsListener != null) {
                            mLoadContactsListener.onLoad();
                        }
                    }
                });
                return;
        }

        // Shared tail for person rows: the name shown is holder.name, which the bind methods set
        // before reaching here.
        if (holder.textViewActionLabel != null) {
            holder.textViewActionLabel.setTextColor(MtcThemeColor.getThemeColor());
        }
        if (holder.textViewName != null) {
            holder.textViewName.setText(holder.name);
        }

        // Checkbox visibility follows multiple mode on every bind, since a recycled holder may
        // have been shown in either state.
        if(mIsMultiple) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        // Checked state is rebuilt from mChosenFriends each bind; a chosen uid that is also in
        // mExistedUids stays checked but cannot be changed.
        if (mChosenFriends.containsKey(holder.uid)) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(!mExistedUids.contains(holder.uid));
        } else {
            holder.checkBox.setChecked(false);
            holder.checkBox.setEnabled(true);
        }
    }

    /**
     * Binds a contact row for subclasses: the number line shows only when the bean has several
     * numbers, and clearing combinedCallLog and bean makes onClick build the UserBean from the
     * ExpectantBean.
     */
    protected void bindBean(BaseViewHolder holder, ExpectantBean bean) {
        String uri;
        uri = bean.getUri();
        ContactsPhotoManager.setupContactAvatar(bean.getContactId(), holder.imageViewAvatar, ContactsPhotoManager.DEFAULT_PHOTO_RES_ID);

        holder.textViewNumber.setVisibility(bean.isMultiple() ? View.VISIBLE : View.GONE);
        holder.textViewNumber.setText(bean.getAccountId());
        holder.name = bean.getName();
        holder.callName = bean.getAccountId();
        holder.uri = uri;
        holder.uid = bean.getUid();
        holder.expectant = bean;
        holder.combinedCallLog = null;
        holder.bean = null;
    }

    /**
     * Binds a recent-call row from the latest call in the combined entry; clears uid and the other
     * sources so onClick sees only the call log.
     */
    private void bindRecents(BaseViewHolder holder, CombinedCallLog combinedCallLog) {
        CallLog callLog = combinedCallLog.getLatest();
        // Only when Mtc_UserTypeS2t returns 1 is the avatar set here, from the matching contact's
        // photo or the default avatar when no contact matches the number.
        if (MtcUser.Mtc_UserTypeS2t(callLog.getAccountType()) == 1) {
            ContactInfo contactInfo = ContactsUtils.getContactInfoByNumber(callLog.getAccountId());
            if (contactInfo != null) {
                ContactsPhotoManager.setupContactAvatar(contactInfo.getId(), holder.imageViewAvatar, ContactsPhotoManager.DEFAULT_PHOTO_RES_ID);
            } else {
                holder.imageViewAvatar.setImageResource(R.drawable.contact_default_avatar);
            }
        }
        holder.textViewNumber.setVisibility(View.GONE);
        String name = CallLogUtils.getDisplayName(mRealm, callLog);
        holder.name = name;
        holder.callName = callLog.getName();
        // The uri is built from the call's account type and account id, and is what onClick falls
        // back to when no other source is set.
        holder.uri = MtcUser.Mtc_UserFormUriX(callLog.getAccountType(), callLog.getAccountId());
        holder.uid = null;
        holder.expectant = null;
        holder.combinedCallLog = combinedCallLog;
        holder.bean = null;
    }

    /**
     * Inclusive range check; for example type 7 (number bean) is clickable while type 8 (load
     * contacts) is not.
     */
    private boolean isViewTypeDynamic(int viewType) {
        return viewType >= ITEM_TYPE_RECENTS && viewType <= ITEM_TYPE_NUMBER_BEAN;
    }

    /**
     * Returns zero here; a subclass may override it to report a friends section size.
     */
    protected int getFriendAndHeaderCount() {
        return 0;
    }

    /**
     * Recent rows plus one header when any exist: 3 recents give 4, none give 0.
     */
    protected int getRecentsAndHeaderCount() {
        return mRecentsList.size() + (mRecentsList.size() > 0 ? ITEM_COUNT_RECENTS_HEADER : 0);
    }

    /**
     * In main menu search each group adds a header only when non-empty. Example: 5 contacts with 2
     * users gives 5 + 1 + 1 = 7; outside that mode 5 contacts give 5 + 1 = 6.
     */
    private int getContactsAndHeaderCount() {
        int contactCount = 0;
        List<ExpectantBean> contacts = getContacts();
        if (contacts != null) {
            if (mIsMainMenuSearch) {
                int contactsToAdd = getCyvaBexUserCount();
                int contactsToInvite = getContacts().size() - getCyvaBexUserCount();
                contactCount = getContacts().size() + (contactsToAdd > 0 ? ITEM_COUNT_CONTACTS_TO_ADD_HEADER : 0) + (contactsToInvite > 0 ? ITEM_COUNT_CONTACTS_TO_INVITE_HEADER : 0);
            } else {
                contactCount = getContacts().size() + (getContacts().size() > 0 ? ITEM_COUNT_CONTACTS_HEADER : 0);
            }
        }
        return contactCount;
    }

    /**
     * Display fields are read from mBean while holder.bean stores the argument; onBindViewHolder
     * passes mBean, so both refer to the same object there.
     */
    public void bindNumberBean(BaseViewHolder holder, ChooseUserFragment.NumberBean bean) {

        holder.textViewName.setText(mBean.number);
        holder.name = mBean.number;
        holder.callName = mBean.number;
        holder.uri = mBean.uri;
        holder.uid = mBean.uid;
        holder.textViewNumber.setVisibility(View.GONE);
        ContactsPhotoManager.setupContactAvatar(mBean.contactId, holder.imageViewAvatar, ContactsPhotoManager.DEFAULT_PHOTO_RES_ID);
        holder.expectant = null;
        holder.combinedCallLog = null;
        holder.bean = bean;
    }

    @Override
    public int getItemCount() {
        // friendCount is fixed at zero, so the friend header and friend rows never add to the
        // total.
        int friendCount = 0;
        int recentsCount = mRecentsList.size();
        int contactsCount = getContacts() == null ? 0 : getContacts().size();
        int facebookCount = mFacebookList.size();

        // With no data, the list collapses to a status row. In search mode, a multiple-choice
        // Cyvabex number bean is added in front of it.
        if (friendCount == 0 && recentsCount == 0 && contactsCount == 0 && facebookCount == 0) {
            if (!mIsSearchMode) {
                // a single load-contacts, loading or add-friend item
                return 1;
            } else {
                // Load-contacts outranks loading. Example: search mode, multiple mode, a bean
                // marked isCyvabex and only loading shown gives 2 rows, the number bean then
                // loading.
                if (mShowLoadContactsItem) {
                    if (mIsMultiple && mBean != null && mBean.isCyvabex) {
                        return ITEM_COUNT_NUMBER_BEAN + ITEM_COUNT_LOAD_CONTACTS;
                    } else {
                        return ITEM_COUNT_LOAD_CONTACTS;
                    }
                } else {
                    if (mShowLoadingItem) {
                        if (mIsMultiple && mBean != null && mBean.isCyvabex) {
                            return ITEM_COUNT_LOADING + ITEM_COUNT_NUMBER_BEAN;
                        } else {
                            return ITEM_COUNT_LOADING;
                        }
                    }

                    // With neither status flag set, a qualifying number bean replaces the
                    // no-results row instead of joining it.
                    if (mIsMultiple && mBean != null && mBean.isCyvabex) {
                        return ITEM_COUNT_NUMBER_BEAN;
                    }

                    return ITEM_COUNT_NO_DATA;
                }
            }
        } else {
            // Row total is the optional empty item, recents with header, contacts with their
            // headers, facebook entries and optional load and loading rows. For example, 2
            // recents with empty and loading shown gives 1 + 3 + 0 + 1 = 5.
            int headers = 0;
            // Each section header counts only when its section has rows, matching the checks in
            // getItemViewType.
            headers += (friendCount > 0 ? ITEM_COUNT_FRIEND_HEADER : 0);
            headers += (recentsCount > 0 ? ITEM_COUNT_RECENTS_HEADER : 0);
            return (mShowEmptyItem ? ITEM_COUNT_EMPTY : 0)
                    + recentsCount
                    + getContactsAndHeaderCount()
                    + friendCount
                    + facebookCount
                    + headers
                    + (mShowLoadContactsItem ? ITEM_COUNT_LOAD_CONTACTS : 0)
                    + (mShowLoadingItem ? ITEM_COUNT_LOADING : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the sections in the order getItemCount counts them, subtracting each section's
        // size from position until it lands. Example with 2 recents and 5 contacts outside main
        // menu search: 0 recents header, 1 to 2 recents, 3 contacts header, 4 to 8 contacts.
        int friendCount = 0;
        int recentsCount = mRecentsList.size();
        int contactsCount = getContacts() == null ? 0 : getContacts().size();
        int facebookCount = mFacebookList.size();
        if (friendCount == 0 && recentsCount == 0 && contactsCount == 0 && facebookCount == 0) {
            if (!mIsSearchMode) {
                // With nothing to show outside search mode the single row is load-contacts, else
                // loading, else add-friend.
                return mShowLoadContactsItem ? ITEM_TYPE_LOAD_CONTACTS : mShowLoadingItem ? ITEM_TYPE_LOADING : ITEM_TYPE_ADD_FRIEND;
            } else {
                if (mShowLoadContactsItem) {
                    // The number bean takes position 0 and load-contacts the next row, matching
                    // the count of 2 from getItemCount.
                    if (mIsMultiple && mBean != null && mBean.isCyvabex && position == 0) {
                        return ITEM_TYPE_NUMBER_BEAN;
                    } else {
                        return ITEM_TYPE_LOAD_CONTACTS;
                    }
                } else {
                    if (mShowLoadingItem) {
                        if (mIsMultiple && mBean != null && mBean.isCyvabex) {
                            return (position == 0) ? ITEM_TYPE_NUMBER_BEAN : ITEM_TYPE_LOADING;
                        } else {
                            return ITEM_TYPE_LOADING;
                        }
                    }

                    if (mIsMultiple && mBean != null && mBean.isCyvabex) {
                        return ITEM_TYPE_NUMBER_BEAN;
                    }

                    return ITEM_TYPE_NO_DATA;
                }
            }
        }

        // Recents come first, so their header is position 0 whenever any exist.
        if (recentsCount > 0) {
            if (position < ITEM_COUNT_RECENTS_HEADER) {
                return ITEM_TYPE_ACTION_RECENTS_HEADER;
            }
            position -= ITEM_COUNT_RECENTS_HEADER;
            if (position < recentsCount) {
                return ITEM_TYPE_RECENTS;
            }
            position -= recentsCount;
        }

        if (friendCount > 0) {
            if (position < ITEM_COUNT_FRIEND_HEADER) {
                return ITEM_TYPE_ACTION_FRIEND_HEADER;
            }
            position -= ITEM_COUNT_FRIEND_HEADER;
            if (position < friendCount) {
                return ITEM_TYPE_FRIEND;
            }
            position -= friendCount;
        }

        if (contactsCount > 0) {
            if (mIsMainMenuSearch) {
                int contactsToAdd = getCyvaBexUserCount();
                // The first getCyvaBexUserCount entries are users to add and the rest are to
                // invite. Both group headers share the section header type.
                int contactsToInvite = getContacts().size() - getCyvaBexUserCount();

                // Both group headers use the same section header type, so the binder cannot tell
                // them apart by type alone.
                if (contactsToAdd > 0) {
                    if (position < ITEM_COUNT_CONTACTS_TO_ADD_HEADER) {
                        return ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER;
                    }
                    position -= ITEM_COUNT_CONTACTS_TO_ADD_HEADER;
                    if (position < contactsToAdd) {
                        return ITEM_TYPE_CONTACTS_TO_ADD;
                    }
                    position -= contactsToAdd;
                }

                if (contactsToInvite > 0) {
                    if (position < ITEM_COUNT_CONTACTS_TO_INVITE_HEADER) {
                        return ITEM_TYPE_ACTION_CONTACTS_SECTION_HEADER;
                    }
                    position -= ITEM_COUNT_CONTACTS_TO_INVITE_HEADER;
                    if (position < contactsToInvite) {
                        return ITEM_TYPE_CONTACTS_TO_INVITE;
                    }
                    position -= contactsToInvite;
                }
            } else {
                if (position < ITEM_COUNT_CONTACTS_HEADER) {
                    return ITEM_TYPE_ACTION_CONTACTS_HEADER;
                }
                position -= ITEM_COUNT_CONTACTS_HEADER;
                if (position < contactsCount) {
                    return ITEM_TYPE_CONTACTS;
                }
                position -= contactsCount;
            }
        }

        // After contacts come the load-contacts row, then loading, each one row when its flag is
        // set.
        if (mShowLoadContactsItem) {
            if (position < ITEM_COUNT_LOAD_CONTACTS) {
                return ITEM_TYPE_LOAD_CONTACTS;
            }
            position -= ITEM_COUNT_LOAD_CONTACTS;
        }

        if (mShowLoadingItem) {
            if (position < ITEM_COUNT_LOADING) {
                return ITEM_TYPE_LOADING;
            }
            position -= ITEM_COUNT_LOADING;
        }

        // A leftover position of 0 is the trailing empty row; any other position is beyond the
        // layout and throws.
        if (position == 0) {
            return ITEM_TYPE_EMPTY;
        } else {
            throw new IllegalArgumentException("invalid position");
        }
    }

    /**
     * Receives a UserBean built from the tapped row and the row's layout position.
     */
    public interface ItemClickListener {
        void onClicked(UserBean userBean, int position);
    }

    /**
     * Called when the load-contacts row is tapped.
     */
    public interface LoadContactsListener {
        void onLoad();
    }

    /**
     * Views are looked up once per type in the constructor, and any view not found for a type
     * stays null. The data fields are overwritten by each bind because holders are recycled
     * between rows.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public int viewType;
        public View itemView;
        public TextView textViewActionLabel;
        public ImageView imageViewAvatar;
        public TextView textViewName;
        public TextView textViewHeaderText;
        public TextView textViewPrimary;
        public TextView textViewSecondary;
        public TextView textViewNumber;
        public Button button;
        public String name;
        public String callName;
        public String uri;
        public CombinedCallLog combinedCallLog;
        public ChooseUserFragment.NumberBean bean;
        public ExpectantBean expectant;
        public String uid;
        public View viewAdded;
        public CheckBox checkBox;

        public BaseViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.viewType = viewType;
            // Person rows get the avatar, primary and secondary text and checkbox; the secondary
            // text is used as the number line.
            switch (viewType) {
                case ITEM_TYPE_RECENTS:
                case ITEM_TYPE_FRIEND:
                case ITEM_TYPE_NUMBER_BEAN:
                    itemView.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
                    imageViewAvatar = (ImageView) itemView.findViewById(R.id.thumb);
                    textViewNumber = (TextView) itemView.findViewById(R.id.text_secondary);
                    textViewName = (TextView) itemView.findViewById(R.id.text_primary);
                    checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
                    break;
                case ITEM_TYPE_ADD_FRIEND:
                    imageViewAvatar = (ImageView) itemView.findViewById(R.id.thumb);
                    textViewPrimary = (TextView) itemView.findViewById(R.id.text_primary);
                    // The add-friend layout's unread counter is hidden for this row.
                    itemView.findViewById(R.id.overflow_unread_count).setVisibility(View.GONE);
                    itemView.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
                    break;
                case ITEM_TYPE_ACTION_RECENTS_HEADER:
                case ITEM_TYPE_ACTION_FRIEND_HEADER:
                case ITEM_TYPE_ACTION_FACEBOOK_HEADER:
                    textViewHeaderText = (TextView) itemView.findViewById(R.id.text);
                    break;
                case ITEM_TYPE_LOAD_CONTACTS:
                    itemView.setBackgroundDrawable(MtcThemeColor.getListItemBackground());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes to MtcLog under a fixed tag for this adapter.
     */
    private static void log(String msg) {
        MtcLog.log("ChooseUserAdapter", msg);
    }
}
