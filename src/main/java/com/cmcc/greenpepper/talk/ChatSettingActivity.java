/*
 * Shows and edits the chat settings of either a group or a one-to-one conversation, backed by
 * Realm. A caller starts it through launchGroup or launch. initData binds the views and opens
 * Realm, then handleIntent picks the mode and looks up the RealmConversations row before load
 * fills the screen. The three switches write their flags straight into that row inside Realm
 * transactions. For a group that has no row yet, a switch creates one keyed by the group id. In
 * group mode a change listener on the ServerGroup row refreshes the name, member count and
 * switches, and onDestroy removes it.
 */
package com.cmcc.greenpepper.talk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.greenpepper.R;
import com.cmcc.greenpepper.base.BaseActionBarActivity;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.ui.MtcUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;

/**
 * 聊天设置界面
 */
public class ChatSettingActivity extends BaseActionBarActivity {
    /**
     * Intent key for the group id; when this extra is empty, handleIntent treats the screen as a
     * one-to-one chat.
     */
    private static final String EXTRA_GROUP_ID = "extra_group_id";
    @BindView(R.id.icon)
    CircleImageView mIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.is_stick)
    Switch mIsStick;
    @BindView(R.id.is_show_name)
    Switch mIsShowName;
    @BindView(R.id.is_free)
    Switch mIsFree;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;

    private static final String EXTRA_UID = "extra_uid";
    private static final String EXTRA_NUMBER = "extra_number";
    private Realm mRealm;
    private String mGroupId;
    private String mUId;
    private RealmConversations mConversations;
    private ServerGroup mGroup;
    /**
     * Kept in a field so onDestroy can detach the same instance it registered.
     */
    private RealmChangeListener<RealmModel> mGroupChangeListener;
    /**
     * Set by handleIntent and read by load, onResume and goToDetail to choose the group or friend
     * path.
     */
    private boolean mIsGroup;
    private String mNumber;

    /**
     * Starts the screen in group mode: only the group id is sent, so in handleIntent the uid is
     * empty.
     */
    public static void launchGroup(Context context, String groupId) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a one-to-one chat: no group id is sent, so handleIntent takes the
     * non-group branch and queries by uid.
     */
    public static void launch(Context context, String uid, String number) {
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_NUMBER, number);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return com.cmcc.fun.R.layout.activity_chat_setting;
    }

    @Override
    protected void initData() {
        // Binding must come first and Realm must be open before handleIntent, because handleIntent
        // queries Realm and attaches listeners to the bound switches.
        ButterKnife.bind(this);
        MtcUtils.setupToolbar(this, getString(com.cmcc.fun.R.string.Settings));
        mRealm = RealmHelper.getInstance();
        handleIntent(getIntent());
        load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts as back, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsGroup) {
            if (mGroup == null) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The listener exists only after searchGroup found a valid group, so mGroup is non-null
        // whenever this branch runs.
        if (mGroupChangeListener != null) {
            mGroup.removeChangeListener(mGroupChangeListener);
        }
        super.onDestroy();
    }

    private void load() {
        if (mIsGroup) {
            searchGroup();
        } else {
            searchFriend();
        }
    }

    /**
     * The two emptiness checks are independent. For example, launchGroup("g1") leaves the uid
     * null, so the second check sets group mode and looks up the conversation whose uid equals
     * "g1". Group conversations are stored under the group id as their uid.
     */
    private void handleIntent(Intent intent) {
        mGroupId = intent.getStringExtra(EXTRA_GROUP_ID);
        mUId = intent.getStringExtra(EXTRA_UID);
        mNumber = intent.getStringExtra(EXTRA_NUMBER);
        if (TextUtils.isEmpty(mGroupId)) {
            mIsGroup = false;
            findViewById(com.cmcc.fun.R.id.show_name_layout).setVisibility(View.GONE);
            mConversations = mRealm.where(RealmConversations.class).equalTo("uid", mUId).findFirst();

        }
        if (TextUtils.isEmpty(mUId)) {
            mIsGroup = true;
            mConversations = mRealm.where(RealmConversations.class).equalTo("uid", mGroupId).findFirst();
        }
        // The listeners are attached before load runs, so the setChecked calls in loadGroupData
        // also fire them and write the current values back to the row. An existing row is updated
        // in an explicit begin/commit pair. Otherwise, in group mode, a row is created with the
        // group id as its primary key and filled by setConversations.
        mIsStick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                if (mConversations != null) {
                    // TODO: 是否需要判断改变？
                    mRealm.beginTransaction();
                    mConversations.setStick(b);
                    mRealm.commitTransaction();
                } else {
                    // TODO: 新的消息列表如何处理？
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (mIsGroup) {
                                mConversations = realm.createObject(RealmConversations.class, mGroupId);
                                if (mConversations != null) {
                                    setConversations(TYPE_STICK, b, true);
                                }
                            }
                        }
                    });
                }

            }
        });
        // This switch stores the inverse of its state, so checked means notify is false.
        mIsFree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                if (mConversations != null) {
                    // TODO: 是否需要判断改变？
                    mRealm.beginTransaction();
                    mConversations.setNotify(!b);
                    mRealm.commitTransaction();
                } else {
                    // TODO: 新的消息列表如何处理？
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (mIsGroup) {
                                mConversations = realm.createObject(RealmConversations.class, mGroupId);
                                if (mConversations != null) {
                                    setConversations(TYPE_FREE, b, true);
                                }
                            }
                        }
                    });
                }

            }
        });
        // This switch is reachable only in group mode, because handleIntent hides show_name_layout
        // for one-to-one chats.
        mIsShowName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean b) {
                if (mConversations != null) {
                    // TODO: 是否需要判断改变？
                    mRealm.beginTransaction();
                    mConversations.setShowName(b);
                    mRealm.commitTransaction();
                } else {
                    // TODO: 新的消息列表如何处理？
                    mRealm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            if (mIsGroup) {
                                mConversations = realm.createObject(RealmConversations.class, mGroupId);
                                if (mConversations != null) {
                                    setConversations(TYPE_SHOW, b, true);
                                }
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Tell setConversations which flag takes the switch value; the other flags get defaults.
     */
    private static final int TYPE_STICK = 0;
    private static final int TYPE_FREE = 1;
    private static final int TYPE_SHOW = 2;

    /**
     * Fills a newly created row and must run inside a Realm transaction. The flag picked by the
     * type takes b, and the rest default to notify true, stick false and showName true. For
     * example, TYPE_FREE with b true gives notify false, stick false and showName true. The uri is
     * set to the group id so that the conversation list recognises the row as a group, where uid
     * equals uri.
     */
    private void setConversations(int type, boolean b, boolean isGroup) {
        switch (type) {
            case TYPE_STICK:
                mConversations.setNotify(true);
                mConversations.setStick(b);
                mConversations.setShowName(true);
                break;
            case TYPE_FREE:
                mConversations.setNotify(!b);
                mConversations.setStick(false);
                mConversations.setShowName(true);
                break;
            case TYPE_SHOW:
                mConversations.setShowName(b);
                mConversations.setNotify(true);
                mConversations.setStick(false);
                break;
        }
        mConversations.setUpdateTime(System.currentTimeMillis());
        if (isGroup) {
            mConversations.setUri(mGroupId);
        }
        mConversations.setLastMessage("");
    }

    /**
     * Closes the screen if the group is missing. Otherwise it registers the listener for later
     * changes and calls loadGroupData once, so the first fill does not wait for a change.
     */
    private void searchGroup() {
        mGroup = mRealm.where(ServerGroup.class).equalTo("groupId", mGroupId).findFirst();
        if (mGroup == null || !mGroup.isValid()) {
            finish();
            return;
        }
        mGroupChangeListener = new RealmChangeListener<RealmModel>() {
            @Override
            public void onChange(RealmModel realmModel) {
                loadGroupData();
            }
        };
        mGroup.addChangeListener(mGroupChangeListener);
        loadGroupData();
    }

    /**
     * Also runs from the change listener, so a group deleted while the screen is open closes it.
     * The count shows the member list size followed by 人. The switches are set only when a
     * conversation row exists.
     */
    private void loadGroupData() {
        if (mGroup == null || !mGroup.isValid()) {
            finish();
            return;
        }
        mCount.setText(mGroup.realmGet$groupMembers().size() + "人");
        mName.setText(mGroup.getName());
        if (mConversations != null) {
            mIsFree.setChecked(!mConversations.isNotify());
            mIsStick.setChecked(mConversations.isStick());
            mIsShowName.setChecked(mConversations.isShowName());
        }
    }

    private void searchFriend() {
        // TODO: 展示好友信息
        loadFriendData();
    }

    private void loadFriendData() {
    }

    /**
     * Only the group path opens a detail screen.
     */
    private void goToDetail() {
        if (mIsGroup) {
            GroupDetailsActivity.launch(this, mGroupId);
            // TODO: 好友信息界面
        }
    }

    /**
     * Wired by the generated binding through a debouncing click listener on top_layout.
     */
    @OnClick(R.id.top_layout)
    public void onClickDetail(View view) {
        goToDetail();
    }
}
