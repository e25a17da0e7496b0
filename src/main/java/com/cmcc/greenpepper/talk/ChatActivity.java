/*
 * Runs one chat screen, either a group chat or a one-to-one chat chosen from the launching intent.
 * It shows the Realm messages stored under that group id or uid, and sends text, emoji, images,
 * short videos and held-to-record voice notes through a ChatSession. onCreate reads the intent,
 * wires the input panels, opens Realm, looks up the group, and then builds the session and the
 * message list, so each later step relies on mIsGroup, mRealm and mGroup already being set. Realm
 * change listeners keep the list, toolbar and member avatars current. Meeting and card callbacks
 * share one banner, whose view tag records which kind it is showing.
 */
package com.cmcc.greenpepper.talk;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvitro.filepicker.ShootActivity;
import com.lorvitro.filepicker.filepicker.activity.ImagePickActivity;
import com.lorvitro.filepicker.filepicker.filter.entity.ImageFile;
import com.cmcc.fun.R;
import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.cmcc.greenpepper.emoji.EmojiView;
import com.cmcc.greenpepper.talk.adapter.MessageListAdapter;
import com.zenrimex.jccomponent.base.RecyclerViewClickListener;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.cyvabex.common.BaseActionBarActivity;
import com.zenrimex.cyvabex.common.WeakReferenceHandler;
import com.zenrimex.cyvabex.group.GroupEvents;
import com.zenrimex.cyvabex.group.GroupIm;
import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.cyvabex.group.meeting.MeetingEventHandler;
import com.zenrimex.cyvabex.group.meeting.MeetingInviteActivity;
import com.zenrimex.cyvabex.group.meeting.MeetingManager;
import com.zenrimex.cyvabex.im.AudioUtils;
import com.zenrimex.cyvabex.im.ChatSession;
import com.zenrimex.cyvabex.im.ChatSessionManager;
import com.zenrimex.cyvabex.im.CommonValue;
import com.zenrimex.cyvabex.im.ImageActivity;
import com.zenrimex.cyvabex.im.JusImManager;
import com.zenrimex.cyvabex.im.JusImUtils;
import com.zenrimex.cyvabex.im.VideoPlayActivity;
import com.zenrimex.cyvabex.realm.CardInfo;
import com.zenrimex.cyvabex.view.ThemeButton;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.PropertyHelper;
import com.zenrimex.realm.RealmHelper;
import com.zenrimex.storage.PersonalInfoStorage;
import com.zenrimex.utils.StringUtils;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcCallDelegate;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcThemeColor;
import com.cyvabex.ui.MtcUtils;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Receives multi-call info, card info and meeting state callbacks. The two room callbacks compare
 * the room id with mGroupId, so events for other rooms change nothing here.
 */
public class ChatActivity extends BaseActionBarActivity implements JusImManager.MultiCallInfoListener,
        JusImManager.CardInfoListener, MeetingManager.MeetingStateListener {

    /**
     * Extra key that HandleIntent reads; launch puts the group id under it, while one-to-one chats
     * use the plain "number" and "uid" keys instead.
     */
    private static final String EXTRA_GROUP_ID = "group_id";

    private static final int REQUEST_CODE_ATTACH_IMAGE = 1000;

    @BindView(com.cmcc.greenpepper.R.id.rv_messages)
    RecyclerView mRecyclerView;
    @BindView(com.cmcc.greenpepper.R.id.et_chat)
    EditText mInputEdit;
    @BindView(com.cmcc.greenpepper.R.id.lay_chat_tip)
    RelativeLayout mMeetingLayout;
    @BindView(com.cmcc.greenpepper.R.id.tv_message)
    TextView mTvMessage;
    @BindView(com.cmcc.greenpepper.R.id.iv_notification_call)
    ImageView mIvNotificationCall;
    @BindView(com.cmcc.greenpepper.R.id.iv_chat_smile)
    ImageView mEmoji;
    @BindView(com.cmcc.greenpepper.R.id.replace)
    FrameLayout mReplace;
    @BindView(com.cmcc.greenpepper.R.id.iv_chat_recording)
    ImageView mTouchToRecord;
    @BindView(com.cmcc.greenpepper.R.id.tv_chat_record)
    TextView mRecord;
    @BindView(com.cmcc.greenpepper.R.id.group_layout)
    LinearLayout mGroupLayout;
    @BindView(com.cmcc.greenpepper.R.id.iv_chat_content)
    ImageView mShowContent;
    @BindView(com.cmcc.greenpepper.R.id.single_layout)
    RelativeLayout mSingleLayout;
    @BindView(com.cmcc.greenpepper.R.id.layout_input_text)
    RelativeLayout mTextLayout;
    @BindView(com.cmcc.greenpepper.R.id.layout_input_voice)
    RelativeLayout mVoiceLayout;
    @BindView(com.cmcc.greenpepper.R.id.record_view)
    View mViewRecord;
    @BindView(com.cmcc.greenpepper.R.id.btn_chat_send)
    Button mMessageSend;
    @BindView(com.cmcc.greenpepper.R.id.tv_chat_pic)
    TextView mImgSend;
    @BindView(com.cmcc.greenpepper.R.id.tv_chat_video)
    TextView mVideoChat;
    @BindView(com.cmcc.greenpepper.R.id.voice_record_status)
    ImageView mRecordStatusImageView;
    @BindView(com.cmcc.greenpepper.R.id.voice_record_left)
    ImageView mRecordLeftImageView;
    @BindView(com.cmcc.greenpepper.R.id.voice_record_right)
    ImageView mRecordRightImageView;
    @BindView(com.cmcc.greenpepper.R.id.record_notice)
    TextView mRecordNoticeTextView;
    @BindView(com.cmcc.greenpepper.R.id.record_time_count)
    TextView mRecordTimeCountTextView;
    @BindView(com.cmcc.greenpepper.R.id.record_view_background_view)
    ImageView mRecordBackgroundImageView;
    @BindView(com.cmcc.greenpepper.R.id.ll_notification)
    LinearLayout mLlNotification;
    @BindView(com.cmcc.greenpepper.R.id.btn_start_meeting)
    ThemeButton mBtnStartMeeting;
    @BindView(com.cmcc.greenpepper.R.id.how_many_member)
    TextView mMemberCount;

    /**
     * View tags set on mMeetingLayout so the shared banner remembers whether it shows a running
     * meeting or the latest card; a zero member count hides the banner only while it is not
     * holding a card.
     */
    private static final int TAG_METTING = 1;
    private static final int TAG_CARD_INFO = 2;

    /**
     * Message code that GroupChatHandler turns into a room re-query; onDestroy removes any pending
     * copy so none runs after the screen is gone.
     */
    private static final int MESSAGE_REFRESH_MEETING = 9000;
    Handler mHandler = new GroupChatHandler(this);
    protected String mUid;
    protected String mGroupId;
    private ServerGroup mGroup;
    private RealmChangeListener<ServerGroup> mGroupChangeListener;
    private String mSelfName;
    private ChatSession mChatSession;
    private boolean mIsGroup = false;
    private InputMethodManager mInputMethodManager;
    /**
     * End offsets, stored as strings, of each emoji inserted from the picker; the delete callback
     * checks them to cut two characters instead of one when the text ends at such an offset.
     */
    private ArrayList<String> mEmojiList = new ArrayList<>();
    private String mNumber;
    private Realm mRealm;
    private MessageListAdapter mAdapter;
    private String mDisplayName;
    private String mUri;
    private boolean mDestroyed;
    /**
     * Conversation row for the group, read once in loadData; its show-name flag decides whether
     * the adapter shows sender names, and a null row means names are shown.
     */
    private RealmConversations mConversation;
    private int mCallerCount;
    /**
     * Url of the card most recently announced in the banner; a banner tap while it carries
     * TAG_CARD_INFO opens it, and an empty value makes that tap do nothing.
     */
    private String mShowedMsgUrl;

    public static void launch(Context context, String groupId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP replaces an instance
        // already in the task with one for the requested group.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a one-to-one chat keyed by phone number and uid; with no group extra, HandleIntent
     * leaves mIsGroup false and the single-chat branches run everywhere.
     */
    public static void startWithPhoneNumber(Context context, String phoneNumber, String uid) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("number", phoneNumber);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        ButterKnife.bind(this);
        // HandleIntent must run first: initLayout, the group branch below and createSesstion all
        // branch on mIsGroup, and the ids it sets are the Realm query keys.
        HandleIntent(getIntent());
        initEmoji();
        initLayout();
        initViews();
        // Realm is opened before the group lookup and loadData, because both query it.
        initRealm();
        mDestroyed = false;
        // Registered before the possible early finish below; onDestroy unregisters it on that path
        // too.
        EventBus.getDefault().register(this);
        if (mIsGroup) {
            ServerGroupManager.refreshGroup(mGroupId);
            MeetingManager.addStateListener(this);
            mGroup = ServerGroupManager.getGroupByUid(mRealm, mGroupId);
            // A missing or deleted group ends the screen before the session and the list are
            // built, so mChatSession and mAdapter stay null for this instance.
            if (mGroup == null || !mGroup.isValid()) {
                finish();
                return;
            }
            // This listener reloads avatars and checks our own member entry. It stays registered
            // across pauses until onDestroy; onPause removes only mServerGroupChangeListener, which
            // onResume adds back.
            mGroupChangeListener = new RealmChangeListener<ServerGroup>() {
                @Override
                public void onChange(ServerGroup serverGroup) {
                    if (!serverGroup.isValid()) {
                        finish();
                    } else {
                        MtcUtils.setupToolbar(ChatActivity.this, serverGroup.getName());
                        loadGroupMemberAvatar();
                        mAdapter.notifyDataSetChanged();
                        checkGroupMembers(serverGroup.realmGet$groupMembers());
                    }
                }
            };
            mGroup.addChangeListener(mGroupChangeListener);
            // First avatar pass; later passes run from the listener above whenever the group row
            // changes.
            loadGroupMemberAvatar();
        }
        // Runs after the group lookup because the group branch reads the own display name from
        // mGroup.
        createSesstion();
        // loadData hands mChatSession to the adapter, so the session has to exist before this
        // call.
        loadData();
    }

    private void initRealm() {
        mRealm = RealmHelper.getInstance();
    }

    /**
     * Shows the group or the single-chat action row depending on mIsGroup, and wires the switch
     * between the text input and the hold-to-talk panel.
     */
    private void initLayout() {
        if (mIsGroup) {
            mGroupLayout.setVisibility(View.VISIBLE);
            mSingleLayout.setVisibility(View.GONE);
        } else {
            mGroupLayout.setVisibility(View.GONE);
            mSingleLayout.setVisibility(View.VISIBLE);
        }
        mTouchToRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice panel opens only when FileUtils reports the permission; otherwise a
                // toast asks the user to grant recording permission by hand and the text panel
                // stays visible.
                if(FileUtils.isHasPermission(ChatActivity.this)) {
                    mVoiceLayout.setVisibility(View.VISIBLE);
                    mTextLayout.setVisibility(View.GONE);
                    mReplace.setVisibility(View.GONE);
                    hideKeyboard(mInputEdit);
                }else{
                    Toast.makeText(ChatActivity.this,"当前没有录音权限，请手动添加权限",Toast.LENGTH_SHORT).show();
                }
            }
        });
        mShowContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVoiceLayout.setVisibility(View.GONE);
                mTextLayout.setVisibility(View.VISIBLE);
            }
        });
        // The touch listener defined at the end of the class drives the whole recording cycle on
        // this label.
        mRecord.setOnTouchListener(mRecordAudioRmsListener);
    }

    /**
     * Builds the ChatSession used for every send and download. The group branch names the sender
     * with the own display name. When there is neither a group id nor a number, no session is
     * created.
     */
    private void createSesstion() {
        if (mIsGroup) {
            mSelfName = ServerGroupManager.getOwnName(mGroup);
            mChatSession = ChatSessionManager.getInstance().createChatSessionWithGroupId(mGroupId, this, mSelfName);
        } else if(!TextUtils.isEmpty(mNumber)){
            mChatSession = ChatSessionManager.getInstance().createChatSessionWithNumber(mNumber, mUid, this);
            // Kept because OnClickVideoCall dials this uri.
            mUri = mChatSession.getUri();
        }
    }

    /**
     * If both a uid and a group id are present, the group wins because it is checked last.
     */
    private void HandleIntent(Intent intent) {
        mNumber = intent.getStringExtra("number");
        mUid = intent.getStringExtra("uid");
        if (!TextUtils.isEmpty(mUid)) {
            JusImUtils.sCurrentUid = mUid;
            mIsGroup = false;
        }
        // The group id is read from getIntent() rather than from the argument; for the call in
        // onCreate both are the same intent.
        mGroupId = getIntent().getStringExtra(EXTRA_GROUP_ID);
        if (!TextUtils.isEmpty(mGroupId)) {
            JusImUtils.sGroupCurrentUid = mGroupId;
            mIsGroup = true;
        }
    }

    /**
     * Wires the emoji toggle, the picker's insert and delete callbacks, and the text field's
     * click; together these decide whether the keyboard or the emoji panel is shown.
     */
    private void initEmoji() {
        mEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReplace.getVisibility() == View.VISIBLE) {
                    mReplace.setVisibility(View.GONE);
                } else {
                    mReplace.setVisibility(View.VISIBLE);
                }
                // The field stops being focusable whenever the panel is toggled; its own click
                // listener below restores focusability, requests focus and shows the keyboard.
                mInputEdit.setFocusable(false);
                hideKeyboard(mInputEdit);
            }
        });
        EmojiView emojiView = new EmojiView(this, null);
        emojiView.setOnItemClickListener(new EmojiView.OnItemClickListener() {

            @Override
            public void onClick(View view, String uniCode) {
                // Appends the picked emoji and moves the cursor two characters past the old end,
                // so every emoji is taken to be two chars long. For input "ab" the cursor goes to
                // 4 and "4" is stored in mEmojiList.
                String input = mInputEdit.getText().toString();
                mInputEdit.setText(input + uniCode);
                mInputEdit.setSelection(input.length() + 2);
                mEmojiList.add(String.valueOf(input.length() + 2));

            }

        });
        emojiView.setOnDeleateListener(new EmojiView.OnDeleateListener() {
            @Override
            public void OnDelete(View view) {
                // If the current length is a recorded emoji end, two chars are cut and that offset
                // is dropped: "ab" plus one emoji has length 4, which is listed, so "ab" remains.
                // Otherwise one char is cut. Empty text is left as it is.
                String input = mInputEdit.getText().toString();
                if (!TextUtils.isEmpty(input)) {
                    if (mEmojiList.contains(String.valueOf(input.length()))) {
                        mInputEdit.setText(input.substring(0, input.length() - 2));
                        mEmojiList.remove(String.valueOf(input.length()));
                    } else {
                        mInputEdit.setText(input.substring(0, input.length() - 1));
                    }

                }
            }
        });
        // Tapping the field undoes the focus block set by the emoji toggle, brings up the keyboard
        // and closes the emoji panel, so the two never show at once.
        mInputEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputEdit.setFocusable(true);
                mInputEdit.setFocusableInTouchMode(true);
                mInputEdit.requestFocus();
                mInputEdit.findFocus();
                showKeyboard(mInputEdit);
                mReplace.setVisibility(View.GONE);
            }
        });
        mReplace.addView(emojiView);
    }

    /**
     * Builds the live message query for this chat, the adapter around it and the list layout, then
     * registers this screen for multi-call and card callbacks.
     */
    private void loadData() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides an open keyboard; returning false lets the list still
                // receive the touch and scroll.
                if (isSoftShowing()) {
                    hideKeyboard(mInputEdit);
                }
                return false;
            }
        });
        if (mIsGroup) {
            // Group messages and the group conversation are keyed by the group id, and one-to-one
            // messages by mUid; a missing conversation row turns sender names on.
            mConversation = mRealm.where(RealmConversations.class).equalTo("uid", mGroupId).findFirst();
            mMessageResults = mRealm.where(RealmImMessage.class).equalTo("uid", mGroupId).findAll();
            mAdapter = new MessageListAdapter(this, mMessageResults, true, mGroup, mConversation == null || mConversation.isShowName());
        } else {
            mMessageResults = mRealm.where(RealmImMessage.class).equalTo("uid", mUid).findAll();
            mAdapter = new MessageListAdapter(this, mMessageResults, mNumber);
        }
        // The ordered listener turns Realm change sets into range notifications on the adapter
        // instead of full reloads.
        mMessageResults.addChangeListener(mOrderChangeListener);
        mAdapter.setChatSession(mChatSession);
        mAdapter.setRealm(mRealm);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerViewClickListener(this, mRecyclerView, mOnItemClickListener));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, and the scroll below
        // moves to them when the chat opens.
        layoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.smoothScrollToPosition(mMessageResults.size());
        // The listeners are set on the JusImManager singleton and removed again in onDestroy.
        JusImManager.getInstance().setMultiCallInfoListener(this);
        JusImManager.getInstance().seCardInfoListener(this);
    }

    /**
     * Compares this device's current uri with the uri stored on the own member entry, matched by
     * uid. When they differ, it pushes an update that holds the current uri with the stored
     * display name and relation type. If several entries match, the last one wins; if none
     * matches, a fresh GroupMember stands in and its values are copied.
     */
    private void checkGroupMembers(RealmList<GroupMember> groupMembers) {
        GroupMember groupMember = new GroupMember();
        String uid = MtcUe.Mtc_UeGetUid();
        String uri = MtcUe.Mtc_UeGetUri();
        for (int i = 0; i < groupMembers.size(); i++) {
            if (TextUtils.equals(uid, groupMembers.get(i).getUid())) {
                groupMember = groupMembers.get(i);
            }
        }
        if (!TextUtils.equals(groupMember.getUri(), uri)) {
            List<GroupMember> gms = new ArrayList<GroupMember>();
            GroupMember gm = new GroupMember();
            gm.setUri(uri);
            gm.setUid(uid);
            gm.setDisplayName(groupMember.getDisplayName());
            gm.setRelationType(groupMember.getRelationType());
            gms.add(gm);

            // On success the group is refreshed; if the refreshed group carries the new uri, the
            // next check finds a match and sends nothing.
            ServerGroupManager.setGroupMembers(mGroupId, null, gms, null,
                    new ServerGroupManager.GroupListener() {
                        @Override
                        public void onUpdateGroupOk(ServerGroup group) {
                            ServerGroupManager.refreshGroup(mGroupId);
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // The listener added in onCreate is removed while Realm is still open. mRealm is null only
        // if onCreate never reached initRealm.
        if (mGroupChangeListener != null) {
            mGroup.removeChangeListener(mGroupChangeListener);
        }
        if (mRealm != null) {
            mRealm.close();
        }
        mDestroyed = true;
        // Pending meeting refreshes are dropped so GroupChatHandler does not call back into a
        // destroyed screen.
        mHandler.removeMessages(MESSAGE_REFRESH_MEETING);
        // Stops any audio playback, so a voice message does not keep playing after the chat
        // closes.
        AudioUtils.getInstance().stopPlay();
        MeetingManager.removeStateListener(this);
        JusImManager.getInstance().removeMultiCallInfoListener(this);
        JusImManager.getInstance().removeCardInfoListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Cleared here and set again in onResume, so this screen holds them true only while it is
        // resumed.
        JusImUtils.sGroupConversationRunning = false;
        JusImUtils.sConversationRunning = false;
        // Removes only mServerGroupChangeListener, which onResume adds back. The listener added in
        // onCreate stays.
        if (mGroup != null) {
            mGroup.removeChangeListener(mServerGroupChangeListener);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        JusImUtils.sGroupConversationRunning = true;
        JusImUtils.sConversationRunning = true;
        // A chat opened above this one has set the current ids to its own.
        JusImUtils.sCurrentUid = mUid;
        JusImUtils.sGroupCurrentUid = mGroupId;
        // Unread state is cleared on every resume, so messages that arrived while the chat was
        // paused are marked read when it comes back.
        setUnreadMsgToRead();
        // Asks MeetingManager about this group's room each time the chat is shown.
        refreshMeeting();
        super.onResume();
        // The show-name flag is read again on every resume and the list is redrawn with it.
        if (mAdapter != null && mConversation != null) {
            mAdapter.setShowName(mConversation.isShowName());
            mAdapter.notifyDataSetChanged();
        }
        if (mGroup != null) {
            MtcUtils.setupToolbar(this, mGroup.getName());
            setTitle(mGroup.getName());
            mGroup.addChangeListener(mServerGroupChangeListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mIsGroup) {
            getMenuInflater().inflate(R.menu.action_group_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.conversation, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // action_details opens the group settings and action_info the one-to-one settings; which
        // of the two is present depends on the menu inflated in onCreateOptionsMenu.
        if (id == R.id.action_details) {
            ChatSettingActivity.launchGroup(this, mGroupId);
            return true;
        } else if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.action_info) {
            ChatSettingActivity.launch(this, mUid, mNumber);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_start_meeting)
    public void onClickStartMeeting(View v) {
        hideKeyboard(mInputEdit);
        // Sends a GroupIm info with code 7 to all group members before joining the room through
        // MeetingManager. onClickVideoMeeting sends the same info but joins through
        // JCMultiCallManager.
        GroupIm.sendInfo(mGroupId, 7, mGroup.realmGet$groupMembers());
        MeetingManager.joinRoom(mGroupId, mGroup.getName());
    }

    @OnClick(R.id.how_many_member)
    public void onClickJoinMeeting(View v) {
        hideKeyboard(mInputEdit);
        // The clicked view's tag picks the action. TAG_METTING joins the group's multi-call room
        // with adding members off and video on, in the app theme. TAG_CARD_INFO opens the last
        // announced card url, and does nothing when no url is stored.
        int tag = (int) v.getTag();
        if (tag == TAG_METTING) {
            JCMultiCallInfo info = new JCMultiCallInfo(mGroupId);
            info.setTitle(mGroup.getName());
            info.setAddMemberEnabled(false);
            info.setVideoEnabled(true);
            info.setTheme(MtcThemeColor.getCurrentTheme().getAppThemeResource());
            info.setThemeDrawable(MtcThemeColor.getThemeBackground());
            JCMultiCallManager.getInstance().joinRoom(info, new MeetingEventHandler(mGroupId));
        } else if (tag == TAG_CARD_INFO) {
            if (!TextUtils.isEmpty(mShowedMsgUrl)) {
                Intent intent = new Intent(this, LoadWebActivity.class);
                intent.putExtra("url", mShowedMsgUrl);
                intent.putExtra("group_id", mGroupId);
                intent.putExtra("group_name", mGroup.getName());
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.ll_notification)
    public void onClickNotification(View v) {
        hideKeyboard(mInputEdit);
        MeetingInviteActivity.launch(this, mGroupId);
    }

    @OnClick(R.id.tv_chat_pic)
    public void onClickSendImg(View v) {
        hideKeyboard(mInputEdit);
        // Both image buttons open the picker with the same arguments; the pick comes back through
        // onActivityResult.
        ImagePickActivity.startActivityForResult(this, 1, false);
    }

    @OnClick(R.id.tv_chat_pic_single)
    public void OnClickSendSingleImg(View v) {
        hideKeyboard(mInputEdit);
        ImagePickActivity.startActivityForResult(this, 1, false);
    }

    @OnClick(R.id.tv_chat_video_single)
    public void onClickShortSingleVideo(View v) {
        hideKeyboard(mInputEdit);
        // Both video buttons open the shooting screen; its video or photo comes back through
        // onActivityResult.
        ShootActivity.startActivityForResult(this);
    }

    @OnClick(R.id.tv_chat_call)
    public void OnClickVideoCall(View v) {
        hideKeyboard(mInputEdit);
        // Places a video call to the peer uri that createSesstion took from the session.
        MtcCallDelegate.call(mUri, mDisplayName, true, "invoke");
    }

    @OnClick(R.id.tv_chat_meeting)
    public void onClickVideoMeeting(View v) {
        hideKeyboard(mInputEdit);
        // The members are invited as onClickStartMeeting does.
        GroupIm.sendInfo(mGroupId, 7, mGroup.realmGet$groupMembers());
        JCMultiCallInfo info = new JCMultiCallInfo(mGroupId);
        info.setTitle(mGroup.getName());
        info.setAddMemberEnabled(false);
        info.setVideoEnabled(true);
        info.setTheme(MtcThemeColor.getCurrentTheme().getAppThemeResource());
        info.setThemeDrawable(MtcThemeColor.getThemeBackground());
        JCMultiCallManager.getInstance().joinRoom(info, new MeetingEventHandler(mGroupId));
    }

    @OnClick(R.id.tv_chat_video)
    public void onClickShortVideo(View v) {
        hideKeyboard(mInputEdit);
        ShootActivity.startActivityForResult(this);
    }

    @OnClick(R.id.iv_chat_tip)
    public void OnClickHideMemberLayout(View v) {
        hideKeyboard(mInputEdit);
        // Only hides the banner; a later meeting or card callback shows it again.
        mMeetingLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_chat_send)
    public void onClickMsgSend(View v) {
        // Empty text is ignored. The list is not touched here; a sent message reaches it through
        // the Realm change listener.
        String message = mInputEdit.getText().toString();
        if (!TextUtils.isEmpty(message)) {
            mChatSession.sendTextMsg(message, mRealm);
            mInputEdit.setText("");
        }
    }

    @OnClick(R.id.tv_chat_group_active)
    public void onClickGroupActivity(View v) {
        hideKeyboard(mInputEdit);
        // The personal info storage is started and queried before the activity screen is launched,
        // and stopped after startActivity returns.
        PersonalInfoStorage personalInfoStorage = PersonalInfoStorage.newInstance();
        personalInfoStorage.start();
        personalInfoStorage.getPersonalInfo();

        Intent intent = new Intent(this, CreateActiveActivity.class);
        intent.putExtra("group_name", mGroup.getName());
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("self_name", mSelfName);
        startActivity(intent);
        personalInfoStorage.stop();
    }

    @OnClick(R.id.tv_chat_group_notice)
    public void onClickGroupNotice(View v) {
        hideKeyboard(mInputEdit);
        // The notice, vote and activity screens all receive the group name, the group id and the
        // own display name that createSesstion read.
        Intent intent = new Intent(this, CreateNoticeActivity.class);
        intent.putExtra("group_name", mGroup.getName());
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("self_name", mSelfName);
        startActivity(intent);
    }

    @OnClick(R.id.tv_chat_group_vote)
    public void onClickGroupVote(View v) {
        hideKeyboard(mInputEdit);
        Intent intent = new Intent(this, CreateVoteActivity.class);
        intent.putExtra("group_name", mGroup.getName());
        intent.putExtra("group_id", mGroupId);
        intent.putExtra("self_name", mSelfName);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupLeft(GroupEvents.LeaveEvent event) {
        if (TextUtils.equals(event.getGroupId(), mGroupId)) {
            finish();
        }
    }

    /**
     * Themes the call notification row and fills its text with mCallerCount.
     */
    private void initViews() {
        mLlNotification.setBackgroundDrawable(MtcThemeColor.getWhiteListItemBackground());
        mIvNotificationCall.setImageDrawable(MtcThemeColor.getColoredDrawableWithColor(R.drawable.voice_call, MtcThemeColor.getThemeColor()));
        mTvMessage.setText(getString(R.string.Some_members_are_making_voice_call_format, String.valueOf(mCallerCount)));
    }

    private void refreshMeeting() {
        MeetingManager.queryRoom(mGroupId);
    }

    @Override
    public void onMultiCallInfoRecved(String roomId) {
        if (TextUtils.equals(roomId, mGroupId)) {
            refreshMeeting();
        }
    }

    @Override
    public void onMemberCountChanged(String roomId, int count) {
        if (TextUtils.equals(roomId, mGroupId)) {
            if (count > 0) {
                mMemberCount.setText(getString(R.string.how_many_people_is_in_meeting, String.valueOf(count)));
                mMeetingLayout.setVisibility(View.VISIBLE);
                mMeetingLayout.setTag(TAG_METTING);
            } else {
                if (mMeetingLayout.getTag() == null || (int) mMeetingLayout.getTag() == TAG_METTING) {
                    mMeetingLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onCardInfoReceived(CardInfo cardInfo) {
        String msgType = cardInfo.getCardType();
        String type;
        switch (msgType) {
            case "MessageTypeInform":
                type = getString(R.string.group_notice);
                break;
            case "MessageTypeVote":
                type = getString(R.string.group_vote);
                break;
            case "MessageTypeActivity":
                type = getString(R.string.group_activity);
                break;
            default:
                type = getString(R.string.card);
                break;
        }
        mShowedMsgUrl = cardInfo.getCardUrl();
        mMemberCount.setText(getString(R.string.sb_send_a_card_message, ServerGroupManager.getMemberName(mGroupId, cardInfo.getSenderUid()), type));
        mMeetingLayout.setVisibility(View.VISIBLE);
        mMeetingLayout.setTag(TAG_CARD_INFO);
    }

    /**
     * Added in onResume and removed in onPause: a deleted group ends the screen, otherwise only
     * the toolbar title is refreshed.
     */
    private RealmChangeListener<ServerGroup> mServerGroupChangeListener = new RealmChangeListener<ServerGroup>() {
        @Override
        public void onChange(ServerGroup element) {
            if (!element.isValid()) {
                finish();
            } else {
                MtcUtils.setupToolbar(ChatActivity.this, element.getName());
            }
        }
    };

    /**
     * The adapter first gets the new collection, then removals, then insertions, then in-place
     * changes. A null adapter means loadData has not run, so nothing is notified.
     */
    private OrderedRealmCollectionChangeListener<RealmResults<RealmImMessage>> mOrderChangeListener = new OrderedRealmCollectionChangeListener<RealmResults<RealmImMessage>>() {
        @Override
        public void onChange(RealmResults<RealmImMessage> collection, OrderedCollectionChangeSet changeSet) {
            if (mAdapter == null) {
                return;
            }
            mAdapter.setConversations(collection);
            OrderedCollectionChangeSet.Range[] deletions = changeSet.getDeletionRanges();
            // Deletions go from the last range backwards, so each start index still matches the
            // rows that remain. With ranges at 2 (length 1) and at 5 (length 2), rows 5 and 6 are
            // removed first, then row 2.
            for (int i = deletions.length - 1; i >= 0; i--) {
                OrderedCollectionChangeSet.Range range = deletions[i];
                mAdapter.notifyItemRangeRemoved(range.startIndex, range.length);
            }
            OrderedCollectionChangeSet.Range[] insertions = changeSet.getInsertionRanges();
            // Insertions reach the adapter when this change set has them. Changes to existing
            // rows are notified afterwards in every case.
            if (changeSet.getInsertions().length > 0) {
                for (OrderedCollectionChangeSet.Range range : insertions) {
                    mAdapter.notifyItemRangeInserted(range.startIndex, range.length);
                }
                if (insertions.length > 0) {
                    // The list scrolls to the end only when rows were inserted, so edits to
                    // existing messages leave the scroll position alone.
                    mRecyclerView.smoothScrollToPosition(collection.size());
                }
            }
            OrderedCollectionChangeSet.Range[] modifications = changeSet.getChangeRanges();
            for (OrderedCollectionChangeSet.Range range : modifications) {
                mAdapter.notifyItemRangeChanged(range.startIndex, range.length);
            }
        }
    };

    /**
     * Maps a tap to the id of the child view inside the message row; the three checks are separate
     * ifs over sets of ids that do not overlap.
     */
    private RecyclerViewClickListener.SimpleOnItemClickListener mOnItemClickListener = new RecyclerViewClickListener.SimpleOnItemClickListener() {
        @Override
        public void onItemClick(View child, int position) {
            int id = child.getId();
            final RealmImMessage message = mMessageResults.get(position);
            if (id == R.id.card_layout || id == R.id.type_img || id == R.id.card_title || id == R.id.card_content) {
                String webViewUrl = message.getCardUrl();
                if (!TextUtils.isEmpty(webViewUrl)) {
                    Intent intent = new Intent(ChatActivity.this, LoadWebActivity.class);
                    intent.putExtra("url", webViewUrl);
                    intent.putExtra("group_id", mGroupId);
                    intent.putExtra("group_name", mGroup.getName());
                    startActivity(intent);
                }
            }
            // A file not yet fetched, or whose fetch failed, is downloaded through the session. A
            // received or sent file opens in the image viewer for type 2 or the video player for
            // type 3, the type codes onActivityResult passes to sendThumbMsg; other types do
            // nothing here.
            if (id == R.id.tv_image || id == R.id.is_download || id == R.id.is_video || id == R.id.voice_layout || id == R.id.duration || id == R.id.paly_voice) {
                // states 8 and 6 mean the file still has to be downloaded
                if (message.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_INVIT
                        || message.getState() == CommonValue.MESSAGE_STATUS_FILE_RECV_FAILED) {
                    mChatSession.downloadFile(message.getDownloadUrl(), message.getType(), message.getImdnId(), mRealm);
                } else if (message.getState() == CommonValue.MESSAGE_STATUS_FILE_RECVED
                        || message.getState() == CommonValue.MESSAGE_STATUS_FILE_SENDING
                        || message.getState() == CommonValue.MESSAGE_STATUS_FILE_SEND_FAILED
                        || message.getState() == CommonValue.MESSAGE_STATUS_FILE_SEND_OK) {
                    if (message.getType() == 2) {
                        ImageActivity.start(message.getFilePath(), ChatActivity.this);
                    } else if (message.getType() == 3) {
                        VideoPlayActivity.start(ChatActivity.this, message.getFilePath());
                    }
                }
            }
            if (id == R.id.people_icon) {
                String senderUri = message.getSenderUri();
                if (!TextUtils.isEmpty(senderUri)) {
                    // The sender id is taken from the uri before the contact page opens; messages
                    // without a sender uri are skipped.
                    BuddyInfoActivity.showNumberInfo(ChatActivity.this, MtcUser.Mtc_UserGetId(senderUri));
                }
            }
        }

        @Override
        public void onItemLongClick(View child, int position) {
            int id = child.getId();
            final RealmImMessage message = mMessageResults.get(position);
            // Only the text part offers a one-item menu; item 0 copies the message text, which is
            // used as both the clip label and the content.
            if (id == R.id.text_content) {
                String copy = getString(R.string.copy);
                final CharSequence[] items = {copy};
                AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setPrimaryClip(ClipData.newPlainText(message.getContent(), message.getContent()));
                            Toast.makeText(ChatActivity.this, R.string.copy_succeed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.show();
            }
        }
    };

    /**
     * The input manager is fetched lazily and cached; the keyboard is hidden with the given view's
     * window token.
     */
    public void hideKeyboard(View v) {
        if (mInputMethodManager == null) {
            mInputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Targets mInputEdit whatever view is passed in, and forces the keyboard up.
     */
    public void showKeyboard(View v) {
        if (mInputMethodManager == null) {
            mInputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        }
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.showSoftInput(mInputEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Treats any gap between the decor view's height and the bottom of the visible frame as an
     * open keyboard. A 1920 px decor with the frame ending at 1920 gives false; a frame cut to
     * 1100 by the keyboard gives true.
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的高度
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        return screenHeight - rect.bottom != 0;
    }

    /**
     * Live query set in loadData; the change listener and both click handlers read rows from it by
     * position.
     */
    private RealmResults<RealmImMessage> mMessageResults;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored. Each send goes through the session, and the new row reaches
        // the list through the Realm listener.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // image picked from the gallery
                case 256: {
                    ArrayList<ImageFile> imageFiles = data.getParcelableArrayListExtra("ResultPickImage");
                    List<String> result = new ArrayList<>();
                    for (ImageFile imageFile : imageFiles) {
                        result.add(imageFile.getPath());
                    }
                    if (result.size() > 0) {
                        // Only the first picked image is sent, as type 2; an empty pick sends
                        // nothing.
                        mChatSession.sendThumbMsg(result.get(0), mRealm, 2);
                    }
                }
                break;
                // video or photo taken with the camera
                case 257: {
                    // A shoot result may carry a video, an image or both; each path present is
                    // sent, the video as type 3 and the image as type 2.
                    String videoPath = data.getStringExtra("result_shoot_video");
                    if (!TextUtils.isEmpty(videoPath)) {
                        mChatSession.sendThumbMsg(videoPath, mRealm, 3);
                    }
                    String imagePath = data.getStringExtra("result_shoot_image");
                    if (!TextUtils.isEmpty(imagePath)) {
                        mChatSession.sendThumbMsg(imagePath, mRealm, 2);
                    }
                }
                break;
            }
        }
    }

    /**
     * Zeroes the conversation's unread count and sets isRead on each unread message of this chat
     * in an asynchronous transaction, keyed by the group id or by mUid.
     */
    private void setUnreadMsgToRead() {
        if (mIsGroup) {
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmConversations conversation = realm.where(RealmConversations.class).equalTo("uid", mGroupId).findFirst();
                    if (conversation != null) {
                        conversation.setUnReadCount(0);
                    }
                    RealmResults<RealmImMessage> allMessage = realm.where(RealmImMessage.class).equalTo("uid", mGroupId).equalTo("isRead", false).findAll();
                    // size is read once before the loop, and each pass then marks the row at index
                    // 0 of the query result.
                    int size = allMessage.size();
                    for (int i = 0; i < size; i++) {
                        allMessage.get(0).setRead(true);
                    }
                }
            });
        } else {
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmConversations conversation = realm.where(RealmConversations.class).equalTo("uid", mUid).findFirst();
                    if (conversation != null) {
                        conversation.setUnReadCount(0);
                    }
                    RealmResults<RealmImMessage> allMessage = realm.where(RealmImMessage.class).equalTo("uid", mUid).equalTo("isRead", false).findAll();
                    int size = allMessage.size();
                    for (int i = 0; i < size; i++) {
                        allMessage.get(0).setRead(true);
                    }
                }
            });
        }
    }

    /**
     * Fetches the public info property for each member that has a uri but lacks either avatar url.
     * Both urls are stored in one write only when both are non-empty, so members that end up with
     * both are not fetched on later passes. Parse errors are printed and failed fetches are
     * ignored.
     */
    private void loadGroupMemberAvatar() {
        if (mGroup == null || mGroup.realmGet$groupMembers().isEmpty()) {
            return;
        }
        for (final GroupMember member : mGroup.realmGet$groupMembers()) {
            if (!StringUtils.isEmpty(member.getUri()) && (StringUtils.isEmpty(member.getAvatarThumbnailUrl()) || StringUtils.isEmpty(member.getAvatarUrl()))) {
                PropertyHelper.getFriendProperty(member.getUri(), "Public.Info", new PropertyHelper.GetPropertyListener() {
                    @Override
                    public void onGetDone(String result) {
                        try {
                            JSONTokener jsonTokener = new JSONTokener(result);
                            JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                            final String avatarUrl = jsonObject.optString("Avatar.Original");
                            final String avatarThumbnailUrl = jsonObject.optString("Avatar.Thumbnail");
                            if (!StringUtils.isEmpty(avatarThumbnailUrl) && !StringUtils.isEmpty(avatarUrl)) {
                                // The reply can come after onDestroy has closed Realm; the write
                                // is skipped then.
                                if (mRealm != null && !mRealm.isClosed() && mGroup != null) {
                                    mRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(@NonNull Realm realm) {
                                            member.setAvatarUrl(avatarUrl);
                                            member.setAvatarThumbnailUrl(avatarThumbnailUrl);
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onGetFailed(int code) {

                    }
                });
            }
        }
    }

    /**
     * Routes MESSAGE_REFRESH_MEETING to refreshMeeting on the activity it is given; any other code
     * is ignored.
     */
    static class GroupChatHandler extends WeakReferenceHandler<ChatActivity> {

        public GroupChatHandler(ChatActivity chatActivity) {
            super(chatActivity);
        }

        @Override
        public void onHandleMessage(Message msg, @NonNull ChatActivity chatActivity) {
            switch (msg.what) {
                case MESSAGE_REFRESH_MEETING:
                    chatActivity.refreshMeeting();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 语音按钮触摸监听
     */
    private final View.OnTouchListener mRecordAudioRmsListener = new View.OnTouchListener() {
        private final AudioUtils mAudioRecorder = AudioUtils.getInstance();
        private String mFileName;
        // Start time of the last recording; -1 lets the first press through the one-second gate in
        // ACTION_DOWN.
        private long startTimeStamp = -1;
        private boolean isRecording = false;
        // Cleared when the finger moves above the button or the gesture is cancelled; on release
        // it decides whether the recording is sent or discarded.
        private boolean isMessageNeedSend = false;
        // Set once the last ten seconds begin, so move events stop restoring the normal animated
        // views.
        private boolean isCountdown = false;
        private AnimationDrawable mRecordLeft;
        private AnimationDrawable mRecordRight;
        // Window position of the button, taken on press; its y value is the line above which a
        // move switches to cancel.
        private int[] mHoldButtonLocation = new int[2];
        // Longest voice message in seconds; the countdown takes up the last ten of them.
        private static final int MAX_AUDIO_MESSAGE_LENGTH = 180;
        private Timer mTimer;
        private TimerTask mTimerTask;
        // Seconds elapsed; it is bumped on the timer thread and delivered as the message code.
        private int mCurrentTimeCount;

        /**
         * 震动
         */
        private void vibrate() {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(50);
        }

        @Override
        public boolean onTouch(View holdButton, MotionEvent motionEvent) {
            // Any playing audio is stopped first, so playback and recording do not overlap.
            if (AudioUtils.getInstance().isPlaying()) {
                AudioUtils.getInstance().stopPlay();
            }
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                mRecord.setText(getString(R.string.un_touch_to_send));
                isMessageNeedSend = true;
                isCountdown = false;
                mRecordLeftImageView.setVisibility(View.VISIBLE);
                mRecordRightImageView.setVisibility(View.VISIBLE);
                mRecordTimeCountTextView.setVisibility(View.VISIBLE);
                mRecordStatusImageView.setVisibility(View.VISIBLE);
                mRecordBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_background));
                mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice));
                mRecordTimeCountTextView.setText("00:00");
                mRecordNoticeTextView.setText(R.string.swipe_up_will_cancel_send_audio_message);
                holdButton.getLocationInWindow(mHoldButtonLocation);
                // The tick chain starts even when the gate below blocks a new recording. The
                // counter is reset right after this call, well before the first tick one second
                // later.
                startTimerTask();
                mCurrentTimeCount = 0;
                // A press within one second of the last start shows the overlay labels but starts
                // no recording, and isRecording keeps its value.
                if (System.currentTimeMillis() - startTimeStamp >= 1000) {
                    mViewRecord.setVisibility(View.VISIBLE);
                    vibrate();
                    ImageView leftRecordImageView = (ImageView) mViewRecord.findViewById(R.id.voice_record_left);
                    leftRecordImageView.setImageResource(R.drawable.animation_voice_record_left);
                    mRecordLeft = (AnimationDrawable) leftRecordImageView.getDrawable();
                    mRecordLeft.start();
                    ImageView rightRecordIamgeView = (ImageView) mViewRecord.findViewById(R.id.voice_record_right);
                    rightRecordIamgeView.setImageResource(R.drawable.animation_voice_record_right);
                    mRecordRight = (AnimationDrawable) rightRecordIamgeView.getDrawable();
                    mRecordRight.start();
                    // Each recording goes to a new file in the audio directory, named after the
                    // current time.
                    mFileName = MtcDelegate.getAudioDir() + "/" + System.currentTimeMillis() + ".amr";
                    mAudioRecorder.startRecord(mFileName);
                    startTimeStamp = System.currentTimeMillis();
                    isRecording = true;
                }

            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // A cancelled gesture never sends; a plain release sends only if the finger stayed
                // at or below the button.
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    isMessageNeedSend = false;
                }
                mRecord.setText(getString(R.string.touch_to_record));
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (isRecording) {
                    if (mRecordLeft != null) {
                        mRecordLeft.stop();
                    }
                    if (mRecordRight != null) {
                        mRecordRight.stop();
                    }
                    isRecording = false;
                    isCountdown = false;
                    mCurrentTimeCount = 0;
                    if (!isMessageNeedSend) {
                        mViewRecord.setVisibility(View.INVISIBLE);
                        mAudioRecorder.stopRecord();
                    } else {
                        // A recording of at least one second is sent with the duration read from
                        // the file. A shorter one shows the too-short notice, and one second later
                        // the overlay hides and the recorder stops.
                        if (System.currentTimeMillis() - startTimeStamp >= 1000) {
                            mAudioRecorder.stopRecord();
                            int audioLength = FileUtils.getMediaDuring(mFileName);
                            mChatSession.sendVoiceMsg(mFileName, mRealm, audioLength);
                            mViewRecord.setVisibility(View.INVISIBLE);
                            vibrate();
                        } else {
                            mRecordBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_background));
                            mRecordLeftImageView.setVisibility(View.INVISIBLE);
                            mRecordRightImageView.setVisibility(View.INVISIBLE);
                            mRecordTimeCountTextView.setVisibility(View.INVISIBLE);
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_too_short));
                            mRecordTimeCountTextView.setVisibility(View.INVISIBLE);
                            mRecordNoticeTextView.setText(R.string.audio_length_too_short);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    mViewRecord.setVisibility(View.INVISIBLE);
                                    mAudioRecorder.stopRecord();
                                }
                            }, 1000);
                        }
                    }
                }

            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                // The raw y is compared with the button's y: a finger above it arms cancel, and
                // moving back to it or below arms sending again.
                float touchUpTop = Math.abs(motionEvent.getRawY());
                if (touchUpTop < mHoldButtonLocation[1]) {
                    if (!isCountdown) {
                        mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_record_status));
                    }
                    mRecordNoticeTextView.setText(R.string.touch_up_will_cancel_send_audio_message);
                    mRecord.setText(getString(R.string.un_touch_to_cancel));
                    mRecordLeftImageView.setVisibility(View.INVISIBLE);
                    mRecordRightImageView.setVisibility(View.INVISIBLE);
                    mRecordTimeCountTextView.setVisibility(View.INVISIBLE);
                    mRecordBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel_record_background));
                    isMessageNeedSend = false;
                } else {
                    if (!isCountdown) {
                        mRecordLeftImageView.setVisibility(View.VISIBLE);
                        mRecordRightImageView.setVisibility(View.VISIBLE);
                        mRecordTimeCountTextView.setVisibility(View.VISIBLE);
                        mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_voice));
                    }
                    mRecordBackgroundImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_record_background));
                    mRecordNoticeTextView.setText(R.string.swipe_up_will_cancel_send_audio_message);
                    mRecord.setText(getString(R.string.swipe_up_will_cancel_send_audio_message));
                    isMessageNeedSend = true;
                }
            }
            return true;
        }

        // Reuses a live timer, or makes a new one when the last was cancelled and cleared.
        private void startTimerTask() {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Pre-increment, so the first tick, one second in, reports 1.
                    mHandler.sendEmptyMessage(++mCurrentTimeCount);
                }
            };
            // One-shot task after 1000 ms. handleMessage calls startTimerTask again on every tick,
            // so the chain repeats once per second until ACTION_UP or ACTION_CANCEL cancels and
            // clears mTimer.
            mTimer.schedule(mTimerTask, 1000);
        }

        // Created with the activity's fields on the main thread, so ticks update the views there;
        // inside this listener the name refers to this handler, not to the activity's mHandler.
        private final Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int currentTimeCount = msg.what;
                // At 65 s the minutes are "1" and the seconds "5", padded to "01:05"; the single
                // leading 0 is enough because this branch ends at 170 s.
                if (currentTimeCount <= MAX_AUDIO_MESSAGE_LENGTH - 10) { // 若语音消息时长小于170s则正常显示录音时长
                    String minutes = String.valueOf(currentTimeCount / 60);
                    String seconds = String.valueOf(currentTimeCount % 60);
                    if (seconds.length() < 2) {
                        seconds = "0" + seconds;
                    }
                    mRecordTimeCountTextView.setText("0" + minutes + ":" + seconds);
                } else if (currentTimeCount <= MAX_AUDIO_MESSAGE_LENGTH) { //若语音消息时长在170~180s则进入倒计时
                    isCountdown = true;
                    mRecordTimeCountTextView.setVisibility(View.INVISIBLE);
                    mRecordLeftImageView.setVisibility(View.INVISIBLE);
                    mRecordRightImageView.setVisibility(View.INVISIBLE);
                    switch (MAX_AUDIO_MESSAGE_LENGTH - currentTimeCount) {
                        case 0:
                            mRecordStatusImageView.setVisibility(View.INVISIBLE);
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_1));
                            break;
                        case 1:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_1));
                            break;
                        case 2:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_2));
                            break;
                        case 3:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_3));
                            break;
                        case 4:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_4));
                            break;
                        case 5:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_5));
                            break;
                        case 6:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_6));
                            break;
                        case 7:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_7));
                            break;
                        case 8:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_8));
                            break;
                        case 9:
                            mRecordStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_countdown_9));
                            break;
                    }
                } else {
                    // Past the limit the recorder is stopped; the tick chain below is still
                    // scheduled.
                    mAudioRecorder.stopRecord();
                }
                startTimerTask();
            }
        };
    };
}
