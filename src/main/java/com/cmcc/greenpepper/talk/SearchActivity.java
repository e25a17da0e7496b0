/*
 * Searches local Realm data as the user types. Each text change starts three asynchronous queries:
 * groups by name, messages by content, and group members by display name or uri. Each query's
 * change listener refreshes its own slice of one shared result list, told apart by a type code on
 * each SearchModel: 0 group, 1 one-to-one message, 2 group message, 3 person. A listener first
 * removes the rows of its own types and then appends its new rows, so the three results can arrive
 * in any order without wiping each other. Tapping a row opens the matching chat, and listeners are
 * detached while the screen is paused.
 */
package com.cmcc.greenpepper.talk;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import com.cmcc.fun.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.cmcc.greenpepper.base.GeneralItemDecoration;
import com.cmcc.greenpepper.talk.adapter.SearchAdapter;
import com.cmcc.greenpepper.talk.model.SearchModel;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.cyvabex.view.spantextview.SpanTextView;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.MtcUtils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchActivity extends BaseActionBarActivity {
    private SpanTextView mSearchEdit;
    private ArrayList<SearchModel> mDataList;
    private RecyclerView mRecyclerView;
    private SearchAdapter mAdapter;
    private Realm mRealm;
    private RealmResults<ServerGroup> mGroups;
    private RealmResults<RealmImMessage> mSearchMessages;
    private RealmResults<ServerGroup> mSearchGroups;
    private RealmResults<GroupMember> mSearchBuddies;


    /**
     * Types 0 and 2 open a chat by group id; a group message's row holds its conversation uid as
     * that group id. Types 1 and 3 open a chat by number and uid.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            SearchModel model = mDataList.get(position);
            int type = model.getType();
            switch (type) {
                case 0:
                    ChatActivity.launch(SearchActivity.this, model.getGroupId());
                    break;
                case 1:
                    ChatActivity.startWithPhoneNumber(SearchActivity.this, model.getFriendNumber(), model.getUid());
                    break;
                case 2:
                    ChatActivity.launch(SearchActivity.this, model.getGroupId());
                    break;
                case 3:
                    ChatActivity.startWithPhoneNumber(SearchActivity.this, model.getFriendNumber(), model.getUid());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_fun;
    }

    @Override
    protected void initData() {
        MtcUtils.setupToolbar(this, getString(R.string.Search));
        mRealm = RealmHelper.getInstance();
        mGroups = mRealm.where(ServerGroup.class).findAll();
        mDataList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter is given mDataList itself, so each listener edits the list in place and then
        // calls notifyDataSetChanged.
        mAdapter = new SearchAdapter(mDataList, this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, mRecyclerView, mOnItemClickListener));
        mRecyclerView.addItemDecoration(new GeneralItemDecoration(this));
        mSearchEdit = (SpanTextView) findViewById(R.id.span_text_view);
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rows for the old text are dropped at once. New rows appear only when the async
                // queries deliver their results.
                mDataList.clear();
                // Detach the previous queries so their results no longer feed the list
                if (mSearchGroups != null) {
                    mSearchGroups.removeAllChangeListeners();
                }
                if (mSearchMessages != null) {
                    mSearchMessages.removeAllChangeListeners();
                }
                if (mSearchBuddies != null) {
                    mSearchBuddies.removeAllChangeListeners();
                }
                String editable1 = editable.toString();
                // Realm's contains() is case-sensitive by default, so "Tea" does not match a group
                // named "team".
                if (!TextUtils.isEmpty(editable1)) {
                    mSearchGroups = mRealm.where(ServerGroup.class).contains("name", editable1).findAllAsync();
                    mSearchGroups.addChangeListener(mGroupSearchListener);
                    mSearchMessages = mRealm.where(RealmImMessage.class).contains("content", editable1).findAllAsync();
                    mSearchMessages.addChangeListener(mMessageSearchListener);
                    // Buddies: the people of the user's groups, by name or number.
                    mSearchBuddies = mRealm.where(GroupMember.class).contains("displayName", editable1).or().contains("uri", editable1).findAllAsync();
                    mSearchBuddies.addChangeListener(mBuddySearchListener);
                } else {
                    // Empty text leaves no query attached, so the list stays empty until more text
                    // is typed.
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private RealmChangeListener mGroupSearchListener = new RealmChangeListener<RealmResults<ServerGroup>>() {
        @Override
        public void onChange(RealmResults<ServerGroup> group) {
            // Only type 0 rows are cleared before every matching group is re-added, so message and
            // person rows stay in place.
            removeModels(0, 0);
            for (int i = 0; i < group.size(); i++) {
                mDataList.add(groupToModel(group.get(i)));
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private RealmChangeListener mMessageSearchListener = new RealmChangeListener<RealmResults<RealmImMessage>>() {
        @Override
        public void onChange(RealmResults<RealmImMessage> realmRcsMessages) {
            // Types 1 and 2 are cleared together because the one message query yields both kinds
            // of row.
            removeModels(1, 2);
            for (int i = 0; i < realmRcsMessages.size(); i++) {
                RealmImMessage message = realmRcsMessages.get(i);
                // Named as the message notifications name them (MtcImDelegate); a one-to-one chat's
                // number is its conversation's, or the sender's while that is not stored yet.
                ServerGroup group = MtcUtils.getGroupById(message.getUid());
                // A message whose uid matches a stored group becomes a type 2 row carrying the
                // group's name and the sender's name. Any other message becomes a type 1 row for a
                // one-to-one chat.
                if (group != null) {
                    mDataList.add(groupMessageToModel(message, MtcUtils.getNameByUid(message.getSenderUid(), group), group.getName()));
                } else {
                    RealmConversations conversation = mRealm.where(RealmConversations.class).equalTo("uid", message.getUid()).findFirst();
                    String number = MtcUser.Mtc_UserGetId(conversation != null ? conversation.getUri() : message.getSenderUri());
                    String name = MtcUtils.getNameByUid(message.getUid());
                    // The row's name falls back to the number when no name is found for the
                    // conversation uid.
                    mDataList.add(messageToModel(message, number, TextUtils.isEmpty(name) ? number : name));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    private RealmChangeListener mBuddySearchListener = new RealmChangeListener<RealmResults<GroupMember>>() {
        @Override
        public void onChange(RealmResults<GroupMember> members) {
            // Each uid is listed once: the user's own uid, uids of rows already in the list, and
            // repeats within this result are all skipped. For example, a member found in two
            // groups yields one row.
            removeModels(3, 3);
            ArrayList<String> listed = new ArrayList<>();
            listed.add(MtcUe.Mtc_UeGetUid());
            for (SearchModel model : mDataList) {
                listed.add(model.getUid());
            }
            for (int i = 0; i < members.size(); i++) {
                GroupMember member = members.get(i);
                if (!listed.contains(member.getUid())) {
                    listed.add(member.getUid());
                    mDataList.add(buddyToModel(member));
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaching here stops the list from changing while the screen is not shown. onResume attaches
     * the same listeners back to the same queries.
     */
    @Override
    protected void onPause() {
        if (mSearchMessages != null) {
            mSearchMessages.removeAllChangeListeners();
        }
        if (mSearchGroups != null) {
            mSearchGroups.removeAllChangeListeners();
        }
        if (mSearchBuddies != null) {
            mSearchBuddies.removeAllChangeListeners();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Queries that were never started, because no text has been typed yet, get no listener.
        if (mSearchMessages != null) {
            mSearchMessages.addChangeListener(mMessageSearchListener);
        }
        if (mSearchGroups != null) {
            mSearchGroups.addChangeListener(mGroupSearchListener);
        }
        if (mSearchBuddies != null) {
            mSearchBuddies.addChangeListener(mBuddySearchListener);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Closing the Realm also ends the live query results held in the fields.
        if (mRealm != null) {
            mRealm.close();
        }
        super.onDestroy();
    }

    /**
     * Removes through the iterator, which lets the ArrayList be edited while it is walked. The
     * range is inclusive, so (1, 2) drops both message types.
     */
    private void removeModels(int firstType, int lastType) {
        Iterator<SearchModel> iterator = mDataList.iterator();
        while (iterator.hasNext()) {
            int type = iterator.next().getType();
            if (type >= firstType && type <= lastType) {
                iterator.remove();
            }
        }
    }

    /**
     * Group row, type 0, carrying the group id that a tap opens.
     */
    private SearchModel groupToModel(ServerGroup group) {
        SearchModel searchModel = new SearchModel();
        searchModel.setGroupId(group.getGroupId());
        searchModel.setGroupName(group.getName());
        searchModel.setType(0);
        return searchModel;
    }

    /**
     * Person row, type 3. Its number comes from the member's uri through Mtc_UserGetId, and a tap
     * opens a chat with that number and the member's uid.
     */
    private SearchModel buddyToModel(GroupMember member) {
        SearchModel searchModel = new SearchModel();
        searchModel.setUid(member.getUid());
        searchModel.setFriendNumber(MtcUser.Mtc_UserGetId(member.getUri()));
        searchModel.setFriendName(member.getDisplayName());
        searchModel.setType(3);
        return searchModel;
    }

    /**
     * One-to-one message row, type 1. The uid is the message's conversation uid, and the caller
     * works out the number and name.
     */
    private SearchModel messageToModel(RealmImMessage message, String uri, String name) {
        SearchModel searchModel = new SearchModel();
        searchModel.setUid(message.getUid());
        searchModel.setFriendNumber(uri);
        searchModel.setFriendName(name);
        searchModel.setMessageContent(message.getContent());
        searchModel.setType(1);
        return searchModel;
    }

    /**
     * Group message row, type 2. The message's uid goes in as the group id, and
     * ChatActivity.launch opens it on tap.
     */
    private SearchModel groupMessageToModel(RealmImMessage message, String name, String groupName) {
        SearchModel searchModel = new SearchModel();
        searchModel.setGroupId(message.getUid());
        searchModel.setMessageContent(message.getContent());
        searchModel.setFriendName(name);
        searchModel.setGroupName(groupName);
        searchModel.setType(2);
        return searchModel;
    }
}
