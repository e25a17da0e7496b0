/*
 * Receives instant-message notifications from the MtcNotify layer, turns text, file, card and
 * multi-call events into RealmImMessage records, and stores them in Realm with per-conversation
 * summaries. mtcNotified parses the JSON body and hands each event to an mtc*Notified method. That
 * method builds an unmanaged message, adds it to mCacheMap under its conversation uid, and
 * schedules a delayed handler flush. writeMsg then inserts each conversation's batch, skips
 * message ids already stored, starts audio and image downloads, and creates or updates the
 * RealmConversations row. Card and multi-call events also reach the registered listeners through
 * the same handler.
 */
package com.zenrimex.cyvabex.im;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zenrimex.cyvabex.realm.CardInfo;
import com.zenrimex.cyvabex.realm.FileInfo;
import com.zenrimex.cyvabex.realm.MultiCallInfo;
import com.zenrimex.model.ContactLog;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.MtcNotify;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUser;
import com.cyvabex.ui.FileUtils;
import com.cyvabex.ui.MtcDelegate;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton: call init before any Realm work, because every write goes
 * through the static mRealm.
 */
public class JusImManager implements MtcNotify.Callback {

    /**
     * what-codes for mHandler; each of the first four schedules the same flush, but each is
     * cancelled and rescheduled on its own.
     */
    private static final int MESSAGE_WRITE = 1001;
    private static final int MESSAGE_FILE = 1002;
    private static final int MESSAGE_CARD = 1003;
    private static final int MESSAGE_INFO = 1004;
    private static final int MESSAGE_QUERY = 1005;
    private static final int MESSAGE_CARD_SHOW = 1006;

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static JusImManager mInstance;

    private Context mContext;
    /**
     * Static, so it is shared by every use of the singleton; replaced and the old one closed on
     * each init.
     */
    private static Realm mRealm;
    /**
     * Pending messages keyed by conversation uid, in arrival order; filled by the notify methods
     * and emptied only by writeMsg.
     */
    private HashMap<String, ArrayList<RealmImMessage>> mCacheMap = new HashMap<>();
    private MultiCallInfoListener mMultiCallInfoListener;
    private CardInfoListener mCardInfoListener;

    /**
     * Only one listener is kept; setting a new one replaces the previous.
     */
    public void setMultiCallInfoListener(MultiCallInfoListener multiCallInfoListener) {
        this.mMultiCallInfoListener = multiCallInfoListener;
    }

    /**
     * Clears the field only when the same instance is passed, so removing an older listener leaves
     * a newer one in place.
     */
    public void removeMultiCallInfoListener(MultiCallInfoListener multiCallInfoListener){
        if (this.mMultiCallInfoListener == multiCallInfoListener) {
            this.mMultiCallInfoListener=null;
        }
    };

    /**
     * Called on the handler's thread with the group id of a multi-call event, 500 ms after the
     * event arrives.
     */
    public interface MultiCallInfoListener{
        void onMultiCallInfoRecved(String groupId);
    }

    /**
     * Single-slot like the multi-call listener; a later call overwrites an earlier one.
     */
    public void seCardInfoListener(CardInfoListener cardInfoListener) {
        this.mCardInfoListener = cardInfoListener;
    }

    /**
     * Identity check, so an outdated caller cannot clear a listener registered after it.
     */
    public void removeCardInfoListener(CardInfoListener cardInfoListener){
        if (this.mCardInfoListener == cardInfoListener) {
            this.mCardInfoListener=null;
        }
    };

    /**
     * Called on the handler's thread with the parsed card, before the card is written to Realm.
     */
    public interface CardInfoListener{
        void onCardInfoReceived(CardInfo cardInfo);
    }

    /**
     * Lazy creation, so mHandler is bound to the looper of the thread that makes the first call.
     */
    public static JusImManager getInstance() {
        if (mInstance == null) {
            mInstance = new JusImManager();
        }
        return mInstance;
    }

    /**
     * Keeps the context for string lookups and chat sessions, and opens the Realm used by every
     * transaction below.
     */
    public void init(Context context) {
        this.mContext = context;
        // Closing first means a second init does not leave the earlier Realm instance open.
        if (mRealm != null) {
            mRealm.close();
        }
        mRealm = RealmHelper.getInstance();
    }

    /**
     * Registers this object with MtcNotify, which then delivers events to mtcNotified.
     */
    public void registerImCallback() {
        MtcNotify.setImCallback(this);
    }

    public void unRegisterImCallback() {
    }

    /**
     * Starts a download for each type 4 or type 2 message in one conversation batch. The session
     * is chosen once per message from the batch's uid and senderUri, not from each message's own
     * fields.
     */
    private void downloadAudioAndImage(String senderUri, String uid, ArrayList<RealmImMessage> imMessages, Realm realm) {
        // 音频(4)，图片(2)
        for (int i = 0; i < imMessages.size(); i++) {
            RealmImMessage imMessage = imMessages.get(i);
            // Types 4 and 2 take the same path and differ only in the type passed to downloadFile;
            // other types are skipped.
            if (imMessage.getType() == 4) {
                // When the uid equals the sender URI, a group-id session is used. Otherwise a
                // session is opened by the user id taken from the URI.
                if (TextUtils.equals(uid, senderUri)) {
                    ChatSession session = ChatSessionManager.getInstance().createChatSessionWithGroupId(uid, mContext);
                    session.downloadFile(imMessage.getDownloadUrl(), 4, imMessage.getImdnId(), realm);
                } else {
                    ChatSession session = ChatSessionManager.getInstance().createChatSessionWithNumber(MtcUser.Mtc_UserGetId(senderUri), uid, mContext);
                    session.downloadFile(imMessage.getDownloadUrl(), 4, imMessage.getImdnId(), realm);
                }
            } else if (imMessage.getType() == 2) {
                if (TextUtils.equals(uid, senderUri)) {
                    ChatSession session = ChatSessionManager.getInstance().createChatSessionWithGroupId(uid, mContext);
                    session.downloadFile(imMessage.getDownloadUrl(), 2, imMessage.getImdnId(), realm);
                } else {
                    ChatSession session = ChatSessionManager.getInstance().createChatSessionWithNumber(MtcUser.Mtc_UserGetId(senderUri), uid, mContext);
                    session.downloadFile(imMessage.getDownloadUrl(), 2, imMessage.getImdnId(), realm);
                }
            }
        }
    }

    /**
     * Asynchronous; removes only the conversation summary row, while its messages stay until
     * deleteMsg is called.
     */
    public void deleteConversation(String uid) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmConversations conversations = realm.where(RealmConversations.class).equalTo("uid", uid).findFirst();
                if (conversations != null) {
                    conversations.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Creates a summary row keyed by uid on a background transaction, notify and show-name on, not
     * stuck, with a fixed creation text as its last message.
     */
    public void createGroupConversation(String uid) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmConversations conversations = realm.createObject(RealmConversations.class, uid);
                conversations.setUpdateTime(System.currentTimeMillis());
                conversations.setUri(uid);
                conversations.setNotify(true);
                conversations.setShowName(true);
                conversations.setStick(false);
                conversations.setLastMessage("群聊创建成功");
            }
        });
    }

    /**
     * Deletes every stored message whose uid matches, in a background transaction; the
     * conversation row is left as it is.
     */
    public void deleteMsg(String uid) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmImMessage> all = realm.where(RealmImMessage.class).equalTo("uid", uid).findAll();
                all.deleteAllFromRealm();
            }
        });
    }

    /**
     * Runs synchronously on the calling thread, unlike the other writes here, so the record exists
     * once this returns.
     */
    public void saveImInfo(final ContactLog contactLog) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A random UUID serves as the primary key, and the timestamp is the save time
                // rather than anything from the log. Type 6 is the same type used for multi-call
                // records.
                String uuid = UUID.randomUUID().toString();
                RealmImMessage createObject = realm.createObject(RealmImMessage.class, uuid);
                createObject.setContent(contactLog.getContent());
                createObject.setUid(contactLog.getUid());
                createObject.setTimeStamp(System.currentTimeMillis());
                createObject.setSenderUid(contactLog.getSenderUid());
                createObject.setType(6);
            }
        });
    }

    /**
     * Looks up the member whose uid matches in the ServerGroup whose groupId equals prime, and
     * returns that member's display name. For example, for group g1 holding members a and b,
     * asking for c gives "".
     */
    private String getDisplayName(final String uid, Realm realm, String prime) {
        ServerGroup serverGroup = realm.where(ServerGroup.class).equalTo("groupId", prime).findFirst();
        if (serverGroup != null) {
            RealmList<GroupMember> mGroupMembers = serverGroup.realmGet$groupMembers();
            int mAllCount = mGroupMembers.size();
            for (int i = 0; i < mAllCount; i++) {
                GroupMember groupMember = mGroupMembers.get(i);
                if (TextUtils.equals(uid, groupMember.getUid())) {
                    return groupMember.getDisplayName();
                }
            }
            // Also reached when the group exists but has no such member, so callers cannot tell a
            // missing group from a missing member.
            return "";
        } else {
            return "";
        }
    }

    /**
     * The no-argument Handler runs on the looper of the thread that created this instance, so
     * flushes and listener callbacks happen there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The four write codes all run writeMsg. Because writeMsg takes the whole cache,
            // whichever flush fires first writes everything pending, and later ones loop over an
            // empty map.
            switch (msg.what) {
                case MESSAGE_WRITE:
                    writeMsg();
                    break;
                case MESSAGE_FILE:
                    writeMsg();
                    break;
                case MESSAGE_CARD:
                    writeMsg();
                    break;
                case MESSAGE_INFO:
                    writeMsg();
                    break;
                // msg.obj carries the MultiCallInfo posted by mtcMultiCallInfoNotified; with no
                // listener set, it is dropped.
                case MESSAGE_QUERY:
                    MultiCallInfo multiCallInfo = (MultiCallInfo) msg.obj;
                    if (mMultiCallInfoListener != null) {
                        mMultiCallInfoListener.onMultiCallInfoRecved(multiCallInfo.getGroupId());
                    }
                    break;
                // msg.obj carries the CardInfo posted by mtcCardInfoNotified.
                case MESSAGE_CARD_SHOW:
                    CardInfo cardInfo = (CardInfo) msg.obj;
                    if (mCardInfoListener != null) {
                        mCardInfoListener.onCardInfoReceived(cardInfo);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Copies an incoming text message into a new type 1 record, caches it by conversation, and
     * restarts the 200 ms text flush timer.
     */
    public void mtcImNotified(RealmImMessage realmImMessage) {
        //如果是自己所有设备的消息，不处理
        String senderUid = realmImMessage.getSenderUid();
        // Echoes of this account's own messages are dropped before anything is cached or
        // scheduled.
        if (TextUtils.equals(senderUid, MtcUe.Mtc_UeGetUid())) {
            return;
        }
        // The random UUID becomes the imdnId. Duplicate detection later relies on messageId, not
        // on this value.
        String uuid = UUID.randomUUID().toString();
        RealmImMessage imMessage = new RealmImMessage();
        imMessage.setImdnId(uuid);
        imMessage.setContent(realmImMessage.getContent());
        imMessage.setTimeStamp(realmImMessage.getTimeStamp());
        // 当前会话界面正在显示时标记为已读
        if (JusImUtils.isCurActivityRunning(realmImMessage.getUid(), JusImUtils.isGroupMsg(realmImMessage.getUid(), realmImMessage.getSenderUid()))) {
            imMessage.setRead(true);
        } else {
            imMessage.setRead(false);
        }
        imMessage.setDisplayName(realmImMessage.getDisplayName());
        imMessage.setSenderUid(realmImMessage.getSenderUid());
        imMessage.setUid(realmImMessage.getUid());
        imMessage.setMessageId(realmImMessage.getMessageId());
        imMessage.setSenderUri(realmImMessage.getSenderUri());
        imMessage.setType(1);
        imMessage.setState(CommonValue.MESSAGE_STATUS_TEXT_RECVED);
        // 按会话缓存，延迟批量写入
        if (mCacheMap.keySet().contains(realmImMessage.getUid())) {
            // Appends to the existing batch for this conversation; otherwise a new list is created
            // and stored.
            ArrayList<RealmImMessage> imMessages = mCacheMap.get(realmImMessage.getUid());
            imMessages.add(imMessage);
        } else {
            ArrayList<RealmImMessage> imList = new ArrayList<>();
            imList.add(imMessage);
            mCacheMap.put(realmImMessage.getUid(), imList);
        }
        // Debounce: texts at 0, 100 and 150 ms each cancel the pending flush, so a single writeMsg
        // runs at about 350 ms.
        mHandler.removeMessages(MESSAGE_WRITE);
        Message msg = mHandler.obtainMessage();
        msg.what = MESSAGE_WRITE;
        mHandler.sendMessageDelayed(msg, 200);
    }

    /**
     * Builds a file message from FileInfo, writes its thumbnail to disk, caches the record and
     * restarts the 200 ms file flush timer.
     */
    public void mtcFileInfoNotified(FileInfo fileInfo, String displayName) {
        if (TextUtils.equals(fileInfo.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
            return;
        }
        String downloadUrl = fileInfo.getDownloadUrl();
        // A file event with no download URL produces no record.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // The message type is derived from the download URL, and later decides whether a thumbnail
        // is written and which download runs.
        int messageType = FileUtils.getMessageType(fileInfo.downloadUrl);
        String uuid = UUID.randomUUID().toString();
        String path = MtcDelegate.getThumbDir() + "/" + FileUtils.getThumbName(uuid);
        // 音频没有缩略图
        if (!(messageType == 4)) {
            // The thumbnail bytes come Base64-decoded from the event and go to a file named from
            // the same UUID as the imdnId. Any failure is only printed.
            try {
                FileUtils.bytesToFile(Base64.decode(fileInfo.getThumbData(), Base64.DEFAULT), path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Unlike text, the state is set to file-receive-invite, so the record starts as an offer
        // to download.
        RealmImMessage imMessage = new RealmImMessage();
        imMessage.setImdnId(uuid);
        imMessage.setDisplayName(displayName);
        imMessage.setType(messageType);
        if (messageType == 3) {
            imMessage.setFileDuration(fileInfo.getFileDuration());
        }
        imMessage.setState(CommonValue.MESSAGE_STATUS_FILE_RECV_INVIT);
        imMessage.setDownloadUrl(fileInfo.getDownloadUrl());
        imMessage.setFileDuration(fileInfo.getFileDuration());
        imMessage.setSenderUid(fileInfo.getSenderUid());
        // msgId arrives as a string; a non-numeric value throws here, and mtcNotified's catch
        // drops the event.
        imMessage.setMessageId(Integer.parseInt(fileInfo.getMsgId()));
        imMessage.setUid(fileInfo.getUid());
        imMessage.setSenderUri(fileInfo.getUri());
        imMessage.setTimeStamp(fileInfo.getTimeStamp());
        // 当前会话界面正在显示时标记为已读
        if (JusImUtils.isCurActivityRunning(imMessage.getUid(), JusImUtils.isGroupMsg(imMessage.getUid(), imMessage.getSenderUid()))) {
            imMessage.setRead(true);
        } else {
            imMessage.setRead(false);
        }
        // Type 4 gets no thumb path, matching the skipped thumbnail write above.
        if (messageType != 4) {
            imMessage.setThumbPath(path);
        }
        // 按会话缓存，延迟批量写入
        if (mCacheMap.keySet().contains(imMessage.getUid())) {
            ArrayList<RealmImMessage> imMessages = mCacheMap.get(imMessage.getUid());
            imMessages.add(imMessage);
        } else {
            ArrayList<RealmImMessage> imList = new ArrayList<>();
            imList.add(imMessage);
            mCacheMap.put(imMessage.getUid(), imList);
        }
        // Uses its own what-code, so this resets only a pending file flush and leaves a scheduled
        // text flush in place.
        mHandler.removeMessages(MESSAGE_FILE);
        Message msg = mHandler.obtainMessage();
        msg.what = MESSAGE_FILE;
        mHandler.sendMessageDelayed(msg, 200);
    }

    /**
     * Notifies the card listener right away, then stores the card as a message in its group
     * conversation through the same batch and 200 ms delay.
     */
    public void mtcCardInfoNotified(CardInfo cardInfo, String displayName) {
        if (TextUtils.equals(cardInfo.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
            return;
        }
        String downloadUrl = cardInfo.getCardUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        // 通知卡片监听者
        Message cardMess = mHandler.obtainMessage();
        // Sent without delay, so the listener sees the card before it reaches Realm.
        cardMess.what = MESSAGE_CARD_SHOW;
        cardMess.obj = cardInfo;
        mHandler.sendMessage(cardMess);
        String uuid = UUID.randomUUID().toString();
        RealmImMessage imMessage = new RealmImMessage();
        imMessage.setImdnId(uuid);
        imMessage.setDisplayName(displayName);
        // The card type string from the event is mapped to a stored message type by JusImUtils.
        imMessage.setType(JusImUtils.getCardMsgType(cardInfo.getCardType()));
        imMessage.setCardTitle(cardInfo.getCardTitle());
        imMessage.setCardUrl(cardInfo.getCardUrl());
        imMessage.setMessageId(Integer.parseInt(cardInfo.getMessageId()));
        imMessage.setCardContent(cardInfo.getCardContent());
        imMessage.setUid(cardInfo.getGroupId());
        imMessage.setSenderUid(cardInfo.getSenderUid());
        imMessage.setTimeStamp(cardInfo.getTimeStamp());
        imMessage.setState(CommonValue.MESSAGE_STATUS_CARD_RECVED);
        // 当前会话界面正在显示时标记为已读
        if (JusImUtils.isCurActivityRunning(cardInfo.getGroupId(), true)) {
            // Cards are always treated as group messages: the uid is the group id and the read
            // check passes true.
            imMessage.setRead(true);
        } else {
            imMessage.setRead(false);
        }
        // 按会话缓存，延迟批量写入
        if (mCacheMap.keySet().contains(imMessage.getUid())) {
            ArrayList<RealmImMessage> imMessages = mCacheMap.get(imMessage.getUid());
            imMessages.add(imMessage);
        } else {
            ArrayList<RealmImMessage> imList = new ArrayList<>();
            imList.add(imMessage);
            mCacheMap.put(imMessage.getUid(), imList);
        }
        // Resets only a pending card flush; writeMsg still writes every conversation in the cache.
        mHandler.removeMessages(MESSAGE_CARD);
        Message msg = mHandler.obtainMessage();
        msg.what = MESSAGE_CARD;
        mHandler.sendMessageDelayed(msg, 200);
    }

    /**
     * Informs the multi-call listener, then stores join or leave text as a type 6 message in the
     * group conversation.
     */
    public void mtcMultiCallInfoNotified(MultiCallInfo multiCallInfo, String displayName) {
        // 显示多人通话状态处理
        Message query = mHandler.obtainMessage();
        // Posted before the self-sender check, so the listener is told after 500 ms even for this
        // account's own events, which are not stored.
        query.obj = multiCallInfo;
        query.what = MESSAGE_QUERY;
        mHandler.sendMessageDelayed(query, 500);
        if (TextUtils.equals(multiCallInfo.getSenderUid(), MtcUe.Mtc_UeGetUid())) {
            return;
        }
        String uuid = UUID.randomUUID().toString();
        RealmImMessage imMessage = new RealmImMessage();
        imMessage.setImdnId(uuid);
        imMessage.setDisplayName(displayName);
        imMessage.setType(6);
        imMessage.setContent(multiCallInfo.getMultiCallContent());
        imMessage.setTimeStamp(multiCallInfo.getTimeStamp());
        imMessage.setUid(multiCallInfo.getGroupId());
        // The read check runs before senderUid is set below, so the group test sees the new
        // record's sender as unset.
        imMessage.setMessageId(Integer.parseInt(multiCallInfo.getMessageId()));
        // 当前会话界面正在显示时标记为已读
        if (JusImUtils.isCurActivityRunning(imMessage.getUid(), JusImUtils.isGroupMsg(imMessage.getUid(), imMessage.getSenderUid()))) {
            imMessage.setRead(true);
        } else {
            imMessage.setRead(false);
        }
        imMessage.setSenderUid(multiCallInfo.getSenderUid());
        // 按会话缓存，延迟批量写入
        if (mCacheMap.keySet().contains(imMessage.getUid())) {
            ArrayList<RealmImMessage> imMessages = mCacheMap.get(imMessage.getUid());
            imMessages.add(imMessage);
        } else {
            ArrayList<RealmImMessage> imList = new ArrayList<>();
            imList.add(imMessage);
            mCacheMap.put(imMessage.getUid(), imList);
        }
        // Separate what-code, so this debounces only earlier multi-call flushes.
        mHandler.removeMessages(MESSAGE_INFO);
        Message msg = mHandler.obtainMessage();
        msg.what = MESSAGE_INFO;
        mHandler.sendMessageDelayed(msg, 200);
    }

    /**
     * Builds a preview for audio (4), video (3) or image (2). With an empty name it returns just
     * the type label; with name n it formats n with that label; any other type gives "".
     */
    private String getLogMessage(String displayName, int messageType) {
        if (TextUtils.isEmpty(displayName)) {
            if (messageType == 4) {
                return mContext.getString(R.string.message_audio);
            } else if (messageType == 3) {
                return mContext.getString(R.string.message_video);
            } else if (messageType == 2) {
                return mContext.getString(R.string.message_img);
            } else {
                return "";
            }
        } else {
            if (messageType == 4) {
                return mContext.getString(R.string.message_someone_send_fomart, displayName, mContext.getString(R.string.message_audio));
            } else if (messageType == 3) {
                return mContext.getString(R.string.message_someone_send_fomart, displayName, mContext.getString(R.string.message_video));
            } else if (messageType == 2) {
                return mContext.getString(R.string.message_someone_send_fomart, displayName, mContext.getString(R.string.message_img));
            } else {
                return "";
            }
        }
    }

    /**
     * Entry point from MtcNotify: the event name picks the branch, and the JSON body supplies
     * every field.
     */
    @Override
    public void mtcNotified(String event, int type, String body) {
        // If parsing fails, jsonObject stays null after the stack trace is printed.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A text message is routed by category. Category "2" stores it under the label, a group
        // id, and any other value stores it under the sender uid, so one-to-one chats are keyed by
        // the peer.
        if ("MtcImTextDidReceiveNotification".equals(event)) {
            // 接收普通消息
            String senderUri = jsonObject.optString("MtcImUserUriKey");
            String content = jsonObject.optString("MtcImTextKey");
            String displayName = jsonObject.optString("MtcImDisplayNameKey");
            String ImCategory = jsonObject.optString("MtcImCategoryKey");
            String senderUid = jsonObject.optString("MtcImSenderUidKey");
            String timeStamp = jsonObject.optString("MtcImTimeKey");
            String msgId = jsonObject.optString("MtcImMsgIdKey");
            String imLabel = jsonObject.optString("MtcImLabelKey");
            RealmImMessage realmImMessage = new RealmImMessage();
            // The message id and time arrive as strings and are parsed here; this branch has no
            // try, so a bad number throws to the MtcNotify caller.
            realmImMessage.setMessageId(Integer.parseInt(msgId));
            realmImMessage.setContent(content);
            realmImMessage.setDisplayName(displayName);
            realmImMessage.setState(CommonValue.MESSAGE_STATUS_TEXT_RECVED);
            realmImMessage.setType(1);
            realmImMessage.setSenderUid(senderUid);
            realmImMessage.setTimeStamp(Long.parseLong(timeStamp));
            realmImMessage.setSenderUri(senderUri);
            // 群组消息
            if (TextUtils.equals(ImCategory, "2")) {
                // Both branches forward to mtcImNotified; they differ only in which uid keys the
                // conversation.
                realmImMessage.setUid(imLabel);
                mtcImNotified(realmImMessage);
            } else {
                // 单人消息,这里的senderUid是消息发送者的uid
                realmImMessage.setUid(senderUid);
                mtcImNotified(realmImMessage);
            }
        } else if ("MtcImInfoDidReceiveNotification".equals(event)) {

            // 接收文件消息、卡片消息和多人通话消息
            String body2 = jsonObject.optString("MtcImInfoContentKey");
            // The inner content is a second JSON object, and every failure from here on, in
            // parsing or in number conversion, is caught below and drops the event.
            try {
                JSONObject jsonObject2 = new JSONObject(body2);
                String senderUri = jsonObject.optString("MtcImUserUriKey");
                String imCategory = jsonObject.optString("MtcImCategoryKey");
                String senderUid = jsonObject.optString("MtcImSenderUidKey");
                String timeStamp = jsonObject.optString("MtcImTimeKey");
                String displayName = jsonObject.optString("MtcImDisplayNameKey");
                Log.e("JusImTrace", "mtcNotified: " +displayName);
                String msgId = jsonObject.optString("MtcImMsgIdKey");
                String imLabel = jsonObject.optString("MtcImLabelKey");
                String infoType = jsonObject.optString("MtcImInfoTypeKey");
                String downloadUrl = jsonObject2.optString("MessageFileDownloadUrlKey");
                String thumbData = jsonObject2.optString("MessageFileThumbnailKey");
                String fileDuration = jsonObject2.optString("MessageFileDurationKey");
                String cardUrl = jsonObject2.optString("MessageCardUrlKey");
                String cardTitle = jsonObject2.optString("MessageCardTitleKey");
                String cardContent = jsonObject2.optString("MessageCardContentKey");
                String joinMultiCallContent = jsonObject2.optString("MessageJoinMultiCallContentKey");
                String leaveMultiCallContent = jsonObject2.optString("MessageLeaveMultiCallContentKey");
                // Priority: a non-empty download URL makes it a file, else a card URL makes it a
                // card, else a join or leave info type makes it a multi-call. Anything else is
                // ignored.
                if (!TextUtils.isEmpty(downloadUrl)) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setDownloadUrl(downloadUrl);
                    fileInfo.setFileDuration(fileDuration);
                    fileInfo.setThumbData(thumbData);
                    fileInfo.setMsgId(msgId);
                    fileInfo.setSenderUid(senderUid);
                    fileInfo.setUri(senderUri);
                    fileInfo.setTimeStamp(Long.parseLong(timeStamp));
                    if (TextUtils.equals(imCategory, "2")) {
                        fileInfo.setUid(imLabel);
                        mtcFileInfoNotified(fileInfo, displayName);
                    } else {
                        fileInfo.setUid(senderUid);
                        mtcFileInfoNotified(fileInfo, displayName);
                    }
                } else if (!TextUtils.isEmpty(cardUrl)) {
                    // Cards always take the label as their group id, whatever the category.
                    CardInfo cardInfo = new CardInfo();
                    cardInfo.setCardTitle(cardTitle);
                    cardInfo.setCardContent(cardContent);
                    cardInfo.setCardType(infoType);
                    cardInfo.setCardUrl(cardUrl);
                    cardInfo.setMessageId(msgId);
                    cardInfo.setSenderUri(senderUri);
                    cardInfo.setGroupId(imLabel);
                    cardInfo.setSenderUid(senderUid);
                    cardInfo.setTimeStamp(Long.parseLong(timeStamp));
                    mtcCardInfoNotified(cardInfo, displayName);
                } else if (("MessageTypeJoinMultiCall".equals(infoType)) || ("MessageTypeLeaveMultiCall".equals(infoType))) {
                    // Multi-call events are likewise keyed by the label as group id.
                    MultiCallInfo multiCallInfo = new MultiCallInfo();
                    multiCallInfo.setGroupId(imLabel);
                    multiCallInfo.setMessageId(msgId);
                    multiCallInfo.setMultiCallType(infoType);
                    multiCallInfo.setSenderUid(senderUid);
                    multiCallInfo.setTimeStamp(Long.parseLong(timeStamp));
                    // Join text is preferred; leave text is used only when the join text is empty.
                    if (TextUtils.isEmpty(joinMultiCallContent)) {
                        multiCallInfo.setMultiCallContent(leaveMultiCallContent);
                    } else {
                        multiCallInfo.setMultiCallContent(joinMultiCallContent);
                    }
                    mtcMultiCallInfoNotified(multiCallInfo, displayName);
                }
            } catch (Exception e) {
                // Printed only; the notification is lost with no retry.
                e.printStackTrace();
            }
        }
    }

    /**
     * Flushes every cached batch: one async insert transaction per conversation, then downloads
     * and a conversation-summary update once that insert succeeds.
     */
    private void writeMsg() {
        // Works on a shallow copy and clears the shared map first, so notifications arriving while
        // the transactions run start a new batch instead of changing this one.
        HashMap<String, ArrayList<RealmImMessage>> cacheMap = (HashMap<String, ArrayList<RealmImMessage>>) mCacheMap.clone();
        mCacheMap.clear();
        // Each conversation gets its own transaction and callbacks, and each callback captures its
        // own messages list.
        for (final String key : cacheMap.keySet()) {
            final ArrayList<RealmImMessage> messages = cacheMap.get(key);
            // The transaction body runs on Realm's background thread and reads the unmanaged
            // records built by the notify methods.
            mRealm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A record is inserted only when no stored message in its conversation has the
                    // same messageId. Because the query runs inside this transaction, a record
                    // inserted earlier in the same batch also counts.
                    for (int i = 0; i < messages.size(); i++) {
                        RealmImMessage validRealmImMessage = messages.get(i);
                        //查询出来这条会话中的所有消息是否有重复
                        boolean contains = true;
                        // Re-queried for every record, so the cost grows with batch size times the
                        // number of stored messages in the conversation.
                        RealmResults<RealmImMessage> realmImMessages = realm.where(RealmImMessage.class).equalTo("uid", validRealmImMessage.getUid()).findAll();
                        for (int j = 0; j < realmImMessages.size(); j++) {
                            RealmImMessage imMessage = realmImMessages.get(j);
                            if (validRealmImMessage.getMessageId() == imMessage.getMessageId()) {
                                contains = false;
                                break;
                            }
                        }
                        // The flag stays true only when the loop above found no matching
                        // messageId.
                        if (contains) {
                            realm.insert(validRealmImMessage);
                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                // Runs on the looper of the thread that called writeMsg, after the insert commits.
                @Override
                public void onSuccess() {
                    // 下载音频、图片文件
                    if (messages.size() > 0) {
                        // The whole batch uses the first record's sender URI and uid to pick the
                        // chat session for every download.
                        downloadAudioAndImage(messages.get(0).getSenderUri(), messages.get(0).getUid(), messages, mRealm);
                    }
                    // The newest cached record, by arrival order, becomes the conversation's last
                    // message and update time.
                    RealmImMessage lastMessage = messages.get(messages.size() - 1);
                    // A second async transaction, so the summary is written only after the
                    // messages are stored.
                    mRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmConversations conversations = realm.where(RealmConversations.class).equalTo("uid", lastMessage.getUid()).findFirst();
                            lastMessage.getType();
                            // A new conversation starts with an unread count of 1, whatever the
                            // batch size; an existing one is recounted from stored unread
                            // messages.
                            if (conversations == null) {
                                // 创建
                                RealmConversations conver = realm.createObject(RealmConversations.class, lastMessage.getUid());
                                conver.setStick(false);
                                conver.setNotify(true);
                                conver.setShowName(true);
                                conver.setUpdateTime(lastMessage.getTimeStamp());
                                // A uid different from the sender means a group conversation: the
                                // URI is the group uid, and the preview is prefixed with the
                                // sender's member name, which may be "".
                                if (!TextUtils.equals(lastMessage.getUid(), lastMessage.getSenderUid())) {
                                    conver.setUri(lastMessage.getUid());
                                    String displayName = getDisplayName(lastMessage.getSenderUid(), realm, lastMessage.getUid());
                                    conver.setLastMessage(mContext.getString(R.string.message_someone_send_fomart, displayName, JusImUtils.getOtherContent(lastMessage, mContext)));
                                } else {
                                    conver.setUri(lastMessage.getSenderUri());
                                    conver.setLastMessage(JusImUtils.getOtherContent(lastMessage, mContext));
                                }
                                // Example: three messages arriving in a brand-new conversation
                                // still give an unread count of 1.
                                conver.setUnReadCount(1);
                            } else {
                                // The update time comes from the last record's timestamp, not from
                                // the current time.
                                conversations.setUpdateTime(lastMessage.getTimeStamp());
                                if (!TextUtils.equals(lastMessage.getUid(), lastMessage.getSenderUid())) {
                                    String displayName = getDisplayName(lastMessage.getSenderUid(), realm, lastMessage.getUid());
                                    conversations.setLastMessage(mContext.getString(R.string.message_someone_send_fomart, displayName, JusImUtils.getOtherContent(lastMessage, mContext)));
                                } else {
                                    conversations.setLastMessage(JusImUtils.getOtherContent(lastMessage, mContext));
                                }
                                // Counts every stored message in the conversation with isRead
                                // false, including any inserted before this batch.
                                RealmResults<RealmImMessage> realmImMessages = realm.where(RealmImMessage.class).equalTo("uid", lastMessage.getUid()).equalTo("isRead", false).findAll();
                                conversations.setUnReadCount(realmImMessages.size());
                            }
                        }
                    });
                }
            });
        }
    }
}
