/*
 * Turns IM broadcasts from the messaging layer into app callbacks and batched system
 * notifications. init registers local-broadcast receivers, and each incoming text or info message
 * is checked against the local user's uid and the mute flags of conversations stored in Realm,
 * queued per chat in mCacheMap, and then passed to every registered Callback. A delayed message on
 * sHandler drains the queue once 200 ms pass with no new message and posts one notification per
 * chat, worded for a single message or for a count. Notification ids count up from a resource
 * value and are recorded so clearNotification can cancel them later. All state is static, and init
 * must run first because the handler and notification code read sContext and sNavigateManager set
 * there.
 */
package com.cyvabex.ui;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.zenrimex.model.RealmConversations;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.MtcLog;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcIm;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.cloud.lemon.MtcUeDb;
import com.cyvabex.cloud.lemon.MtcUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all of its state in the static fields declared at the end of the class, so every caller
 * shares the same receivers, queue, callbacks and notification ids.
 */
public class MtcImDelegate {

    /**
     * Can be called more than once. Context, navigator and the starting notification id are
     * replaced on each call, but a receiver is created only while its field is still null, so a
     * repeat call adds no second registration.
     */
    public static void init(Context context, NavigateManager navigateManager) {
        log("init");

        sContext = context;
        sNavigateManager = navigateManager;
        // This resource value is the first id that gets posted. postNotification increments it for
        // each post, so a later init call restarts the numbering from this value.
        sNotifyId = sContext.getResources().getInteger(R.integer.notify_im);

        // Every receiver below is registered through this local manager, so only broadcasts sent
        // inside this process reach them.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());

        if (sMtcImSendOkReceiver == null) {
            sMtcImSendOkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    log("message send ok");
                    // Send broadcasts carry no payload that is read here, so callbacks receive
                    // only one of the SEND_STATE constants.
                    notifySendState(SEND_STATE_OK);
                }
            };
            IntentFilter filter = new IntentFilter("MtcImSendTextOkNotification");
            broadcastManager.registerReceiver(sMtcImSendOkReceiver, filter);
        }

        if (sMtcImSendFailedReceiver == null) {
            sMtcImSendFailedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    log("message send failed");
                    notifySendState(SEND_STATE_FAILED);
                }
            };
            IntentFilter filter = new IntentFilter("MtcImSendTextDidFailNotification");
            broadcastManager.registerReceiver(sMtcImSendFailedReceiver, filter);
        }

        if (sMtcImSendingReceiver == null) {
            sMtcImSendingReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    log("message sending");
                    notifySendState(SEND_STATE_SENDING);
                }
            };
        }

        if (sMtcImTextReceiver == null) {
            sMtcImTextReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    log("receive text message");
                    // The raw "info" extra is handed to MtcImResult, and the fields read below
                    // (senderUid, category, label, infoType) come from that object.
                    String info = intent.getStringExtra("info");
                    final MtcImResult result = new MtcImResult(info);
                    Log.e("yidao", "onReceive: "+result.infoType);

                    // Conversation settings are read from Realm only while nothing non-empty is
                    // cached. Once rows are held they are reused, and isNotify reads the mute
                    // flags from them.
                    if(mConversations==null||mConversations.size()==0) {
                        RealmHelper.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                mConversations = realm.where(RealmConversations.class).findAll();
                            }
                        });
                    }

                    // Messages sent by the local user are never queued for a notification, but
                    // they still reach the callbacks below.
                    if (!TextUtils.equals(result.senderUid, MtcUe.Mtc_UeGetUid())) {
                        // Category "2" is treated as a group message. Groups are keyed by label
                        // and one-to-one chats by senderUid, so each chat gets its own queue.
                        if (TextUtils.equals(result.category, "2")) {
                            //群组
                            if (isNotify(result.label)) {
                                addResultInMap(result, result.label);
                            }
                        } else {
                            //单人
                            if (isNotify(result.senderUid)) {
                                addResultInMap(result, result.senderUid);
                            }
                        }
                    }
                    // Any pending notify pass is removed and a new one is scheduled 200 ms out, so
                    // messages that arrive less than 200 ms apart end in a single pass. The test
                    // covers the whole map, so the user's own message still pushes back a batch
                    // that is already pending.
                    if (mCacheMap.size() > 0) {
                        sHandler.removeMessages(MESSAGE_NOTIFY);
                        Message msg = sHandler.obtainMessage();
                        msg.what = MESSAGE_NOTIFY;
                        msg.obj = result;
                        sHandler.sendMessageDelayed(msg, 200);
                    }

                    // Runs after the queue update, for every message, including muted ones and the
                    // user's own.
                    notifyTextReceived(result);

                }
            };
            IntentFilter filter = new IntentFilter("MtcImTextDidReceiveNotification");
            broadcastManager.registerReceiver(sMtcImTextReceiver, filter);
        }

        if (sMtcImInfoReceiver == null) {
            sMtcImInfoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    log("receive info message");
                    String info = intent.getStringExtra("info");
                    final MtcImResult result = new MtcImResult(info);

                    // Same filtering and queueing as the text receiver; only the callback method
                    // at the end differs.
                    if(mConversations==null||mConversations.size()==0) {
                        RealmHelper.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                mConversations = realm.where(RealmConversations.class).findAll();
                            }
                        });
                    }

                    if (!TextUtils.equals(result.senderUid, MtcUe.Mtc_UeGetUid())) {
                        if (TextUtils.equals(result.category, "2")) {
                            //群组
                            if (isNotify(result.label)){
                                addResultInMap(result, result.label);
                            }
                        } else {
                            //单人
                            if (isNotify(result.senderUid)){
                                addResultInMap(result, result.senderUid);
                            }
                        }
                    }
                    if (mCacheMap.size() > 0) {
                        sHandler.removeMessages(MESSAGE_NOTIFY);
                        Message msg = sHandler.obtainMessage();
                        msg.what = MESSAGE_NOTIFY;
                        msg.obj = result;
                        sHandler.sendMessageDelayed(msg, 200);
                    }

                    // Reached for every info message, whether or not it was queued for a
                    // notification.
                    notifyInfoReceived(result);
                }
            };
            IntentFilter filter = new IntentFilter("MtcImInfoDidReceiveNotification");
            broadcastManager.registerReceiver(sMtcImInfoReceiver, filter);
        }
    }

    /**
     * Returns true unless a stored conversation with this uid has its notify flag off. With no
     * conversations loaded, or no matching row, the notification is allowed; if several rows share
     * the uid, any muted one makes the result false.
     */
    private static boolean  isNotify(String uid){
        boolean result=true;

        if (mConversations!=null){
            for (RealmConversations realmConversations : mConversations) {
                if (TextUtils.equals(realmConversations.getUid(),uid)){
                    if (!realmConversations.isNotify()){
                        result=false;
                    }
                }

            }
        }


        return result;
    }


    /**
     * True only for the activity, vote and inform card types.
     */
    private static boolean isCardMsg(String info) {
        return TextUtils.equals(info, "MessageTypeActivity") || TextUtils.equals(info, "MessageTypeVote") || TextUtils.equals(info, "MessageTypeInform");
    }

    /**
     * Passes null as the last argument and returns the MtcIm result unchanged.
     */
    public static int sendInfo(int cookie, String groupId, String infoType, String content) {
        return MtcIm.Mtc_ImSendInfo(cookie, groupId, infoType, content, null);
    }


    /**
     * For a one-to-one chat the title is the sender's name, falling back to the id MtcUser derives
     * from label. For a group it is the group name, or a fixed placeholder when the group is
     * unknown, and the text becomes "name:text". The intent carries number and uid, or group_id,
     * to identify the chat. Returns the title that was used even when postNotification posts
     * nothing.
     */
    private static String messageNotification(Context context, String senderUid, String displayName, String text, String label, boolean isGroup) {
        String notifyText = null;
        if (!isGroup) {
            String number = MtcUser.Mtc_UserGetId(label);
            notifyText = MtcUtils.getNameByUid(senderUid);
            if (TextUtils.isEmpty(notifyText)) {
                notifyText = number;
            }

            Intent intent = sNavigateManager.getMainIntent(context);
            intent.putExtra("number", number);
            intent.putExtra("uid", senderUid);
            postNotification(context, notifyText, text, null, intent);
        } else {
            String groupName = "";
            ServerGroup group = MtcUtils.getGroupById(label);
            if (group != null) {
                groupName = group.getName();
            } else {
                groupName = "未知群组";
            }
            notifyText = groupName;
            String name = MtcUtils.getNameByUid(senderUid, group);
            text = name + ":" + text;
            Intent intent = sNavigateManager.getMainIntent(context);
            intent.putExtra("group_id", label);
            postNotification(context, groupName, text, null, intent);
        }

        return notifyText;
    }

    /**
     * Builds the same titles and intents as messageNotification, but group text gets no
     * sender-name prefix, and nothing is returned.
     */
    private static void messageNotificationNotOneMsg(Context context, String senderUid, String displayName, String text, String label, boolean isGroup) {
        if (!isGroup) {
            String number = MtcUser.Mtc_UserGetId(label);
            String notifyText = MtcUtils.getNameByUid(senderUid);
            if (TextUtils.isEmpty(notifyText)) {
                notifyText = number;
            }
            Intent intent = sNavigateManager.getMainIntent(context);
            intent.putExtra("number", number);
            intent.putExtra("uid", senderUid);
            postNotification(context, notifyText, text, null, intent);
        } else {
            String groupName = "未知群组";
            ServerGroup group = MtcUtils.getGroupById(label);
            if (group != null) {
                groupName = group.getName();
            }

            Intent intent = sNavigateManager.getMainIntent(context);
            intent.putExtra("group_id", label);
            postNotification(context, groupName, text, null, intent);
        }
    }

    /**
     * Notifications are suppressed while the app is in the foreground.
     */
    private static boolean shouldPostNotification(Context context) {
        return !MtcUtils.isAppOnForeground(context);
    }

    /**
     * Each post uses the current sNotifyId, records it, then increments it, so posts never replace
     * each other. For example, with a starting id of 100 two posts get ids 100 and 101.
     * DEFAULT_ALL asks for the default sound, vibration and lights.
     */
    private static void postNotification(Context context, String title, String text, Bitmap largeBitmap, Intent intent) {
        if (!shouldPostNotification(context)) {
            return;
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(text);

        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);

        // Falls back to the launcher icon when no bitmap is given, and every caller here passes
        // null.
        builder.setLargeIcon(largeBitmap == null ? MtcUtils.getLaunchIconBitmap() : largeBitmap);
        // API 21 and above use the white icon tinted with the theme color; older versions use the
        // other drawable.
        if (Build.VERSION.SDK_INT >= 21) {
            builder.setSmallIcon(R.drawable.ic_call_missed_white);
            builder.setColor(MtcThemeColor.getThemeColor());
        } else {
            builder.setSmallIcon(R.drawable.ic_notify_icon);
        }

        // The notification id is used as the request code, so each post gets its own
        // PendingIntent and keeps its own extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                sNotifyId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(contentIntent);
        // Uses sContext from init rather than the context argument.
        NotificationManager notificationManager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(sNotifyId, builder.build());
        // Recorded so clearNotification can cancel it later.
        mNotifyIds.add(sNotifyId);
        sNotifyId++;
    }

    /**
     * Cancels every id posted since the last clear. sNotifyIdClearIndex moves past each cancelled
     * entry, so an id is cancelled at most once, while the list itself never shrinks. For example,
     * with ids [5,6,7] and index 0, all three are cancelled and the index becomes 3; after a post
     * of 8, the next clear cancels only 8. Does nothing before init sets sContext.
     */
    public static void clearNotification() {
        if (sContext != null) {
            NotificationManager notificationManager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
            while (sNotifyIdClearIndex < mNotifyIds.size()) {
                notificationManager.cancel(mNotifyIds.get(sNotifyIdClearIndex++));
            }
        }
    }

    /**
     * The change runs later on sHandler's thread through post, so it applies only after messages
     * already queued there. A callback already in the list is not added again.
     */
    public static void registerCallback(final Callback c) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!sCallbacks.contains(c)) {
                    sCallbacks.add(c);
                }
            }
        });
    }

    /**
     * Also posted to sHandler, and removing a callback that is not registered does nothing.
     */
    public static void unregisterCallback(final Callback c) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sCallbacks.contains(c)) {
                    sCallbacks.remove(c);
                }
            }
        });
    }

    /**
     * Builds {"MtcImDisplayNameKey": name}. The name is the account phone when the UeDb id type is
     * 1 and stays empty otherwise, and a null phone becomes "". A JSONException is printed, and
     * whatever JSON was built so far is still returned.
     */
    public static String getImInfoJsonString() {
        String displayName = "";
        if (TextUtils.isEmpty(displayName) && MtcUeDb.Mtc_UeDbGetIdType() == 1) {
            displayName = MtcUeDb.Mtc_UeDbGetPhone();
        }
        if (displayName == null) {
            displayName = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MtcImDisplayNameKey", displayName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String infoString = jsonObject.toString();

        return infoString;
    }

    /**
     * Same as getImInfoJsonString plus MtcImUserDataKey set to chatUid. JSONObject.put with a null
     * chatUid leaves that key out.
     */
    public static String getConvImInfoJsonString(String chatUid) {
        String displayName = "";
        if (TextUtils.isEmpty(displayName) && MtcUeDb.Mtc_UeDbGetIdType() == 1) {
            displayName = MtcUeDb.Mtc_UeDbGetPhone();
        }
        if (displayName == null) {
            displayName = "";
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("MtcImDisplayNameKey", displayName);
            jsonObject.put("MtcImUserDataKey", chatUid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String infoString = jsonObject.toString();

        return infoString;
    }

    /**
     * Asks MtcIm for a refresh, passing 0L, only while MtcDelegate reports a login; otherwise it
     * does nothing.
     */
    public static void refresh() {
        if (MtcDelegate.isLogined()) {
            MtcIm.Mtc_ImRefresh(0L);
        }
    }

    /**
     * Implemented by listeners added through registerCallback. Each method is called from the
     * broadcast receivers, on the thread that delivers the broadcast.
     */
    public interface Callback {
        public void mtcImDelegateSendState(int state);

        public void mtcImDelegateTextReceived(MtcImResult result);

        public void mtcImDelegateInfoReceived(MtcImResult result);
    }

    /**
     * Calls each registered callback in the order it was added.
     */
    private static void notifySendState(int state) {
        Iterator<Callback> i = sCallbacks.iterator();
        while (i.hasNext()) {
            i.next().mtcImDelegateSendState(state);
        }
    }

    private static void notifyTextReceived(MtcImResult result) {
        Iterator<Callback> i = sCallbacks.iterator();
        while (i.hasNext()) {
            i.next().mtcImDelegateTextReceived(result);
        }
    }

    private static void notifyInfoReceived(MtcImResult result) {
        Iterator<Callback> i = sCallbacks.iterator();
        while (i.hasNext()) {
            i.next().mtcImDelegateInfoReceived(result);
        }
    }


    private static void log(String log) {
        MtcLog.log(TAG, log);
    }

    /**
     * Appends to the list for this key, creating the list on first use, so each chat keeps its
     * messages in arrival order. For example, two messages from uid A and one from group G give
     * {A:[m1,m2], G:[m3]}.
     */
    private static void addResultInMap(MtcImResult result, String uid) {
        if (mCacheMap.keySet().contains(uid)) {
            mCacheMap.get(uid).add(result);
        } else {
            ArrayList<MtcImResult> cacheList = new ArrayList<>();
            cacheList.add(result);
            mCacheMap.put(uid, cacheList);
        }
    }

    /**
     * Copies the shared queue and clears it before posting, so messages received while
     * notifications are built start a new batch. Each key produces at most one notification. If
     * sContext is null, nothing is posted but the queue is still emptied.
     */
    private static Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final HashMap<String, ArrayList<MtcImResult>> cacheMap = (HashMap<String, ArrayList<MtcImResult>>) mCacheMap.clone();
            mCacheMap.clear();
            switch (msg.what) {
                case MESSAGE_NOTIFY:
                    // For group chats this key is the group label, not a sender uid.
                    for (String senderUid : cacheMap.keySet()) {
                        final ArrayList<MtcImResult> results = cacheMap.get(senderUid);
                        int messageNumber = results.size();
                        // With exactly one result, the text depends on infoType. The multi-call,
                        // vote, inform and activity types always notify as a group; a friend
                        // request or response notifies as one-to-one; FriendRemove and
                        // GroupImInfoType are dropped; any other type goes on to the category
                        // check.
                        if (messageNumber == 1 && sContext != null) {
                            MtcImResult result = results.get(0);
                            if (TextUtils.equals(result.infoType, "MessageJoinMultiCallContentKey")) {
                                messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.join_multi_call), result.label, true);

                            } else if (TextUtils.equals(result.infoType, "MessageLeaveMultiCallContentKey")) {
                                messageNotification(sContext,result.senderUid, result.displayName, sContext.getString(R.string.leave_multi_call), result.label, true);

                            } else if (TextUtils.equals(result.infoType, "MessageTypeVote")) {
                                messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.message_vote), result.label, true);

                            } else if (TextUtils.equals(result.infoType, "MessageTypeInform")) {
                                messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.message_notice), result.label, true);

                            } else if (TextUtils.equals(result.infoType, "MessageTypeActivity")) {
                                messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.message_active), result.label, true);

                            } else if (TextUtils.equals(result.infoType, INFO_TYPE_FRIEND_REQUEST)) {
                                messageNotification(sContext, result.senderUid,  result.displayName, sContext.getString(R.string.send_a_friend_request), result.label, false);

                            } else if (TextUtils.equals(result.infoType, INFO_TYPE_FRIEND_RESPONSES)) {
                                messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.send_a_friend_response), result.label, false);

                            } else if (TextUtils.equals(result.infoType, INFO_TYPE_FRIEND_REMOVE) ||
                                    TextUtils.equals(result.infoType, INFO_TYPE_GROUP_IM)) {
                                // no notification for these
                            } else {
                                // An empty infoType means plain text, which is shown as is; any
                                // other type is shown with the send_a_file string. One-to-one
                                // chats pass userUri as the label, and messageNotification derives
                                // the number from it.
                                if (TextUtils.equals(result.category, "2")) {
                                    //群组消息
                                    if (TextUtils.isEmpty(result.infoType)) {
                                        messageNotification(sContext, result.senderUid, result.displayName, result.text, result.label, true);
                                    }else {
                                        messageNotification(sContext, result.senderUid, result.displayName, sContext.getString(R.string.send_a_file), result.label, true);
                                    }
                                } else {
                                    //单人消息
                                    if(TextUtils.isEmpty(result.infoType)){
                                        messageNotification(sContext, result.senderUid, result.displayName, result.text, result.userUri, false);
                                    }else {
                                        messageNotification(sContext,result.senderUid,result.displayName,sContext.getString(R.string.send_a_file),result.userUri,false);
                                    }
                                }
                            }
                        } else if (messageNumber > 1 && sContext != null) {
                            MtcImResult result = results.get(0);

                            if (TextUtils.equals(result.category, "2")) {
                                //群消息
                                messageNotificationNotOneMsg(sContext,result.senderUid,result.displayName,sContext.getString(R.string.send_some_msg, messageNumber),
                                        result.label , true);
                            } else {
                                //单人消息
                                messageNotificationNotOneMsg(sContext,result.senderUid,result.displayName,sContext.getString(R.string.send_some_msg, messageNumber),
                                        result.userUri, false);
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * A null field means the receiver has not been created yet, which is what init checks before
     * registering.
     */
    private static BroadcastReceiver sMtcImSendOkReceiver;
    private static BroadcastReceiver sMtcImSendFailedReceiver;
    private static BroadcastReceiver sMtcImSendingReceiver;
    private static BroadcastReceiver sMtcImTextReceiver;
    private static BroadcastReceiver sMtcImInfoReceiver;

    /**
     * Changed only by the runnables that registerCallback and unregisterCallback post to sHandler.
     */
    private static ArrayList<Callback> sCallbacks = new ArrayList<>();


    private static Context sContext;
    public static NavigateManager sNavigateManager;
    /**
     * Results waiting for the next MESSAGE_NOTIFY pass, keyed by group label or sender uid.
     */
    private static HashMap<String, ArrayList<MtcImResult>> mCacheMap = new HashMap<>();
    /**
     * Conversation rows read by isNotify; the receivers load them from Realm when none are cached.
     */
    private static RealmResults<RealmConversations> mConversations;
    /**
     * Every posted notification id, in posting order; entries before sNotifyIdClearIndex have
     * already been cancelled.
     */
    private static ArrayList<Integer> mNotifyIds = new ArrayList<>();
    private static int sNotifyIdClearIndex = 0;
    /**
     * The id for the next post, set from a resource in init.
     */
    private static int sNotifyId = 0;
    /**
     * The only what value that sHandler's switch handles.
     */
    public static final int MESSAGE_NOTIFY = 0x1;

    private static final String TAG = MtcImDelegate.class.getSimpleName();

    /**
     * Holds four of the type strings; FriendResponses and FriendRemove are not in it.
     */
    public static final String[] INFO_TYPES = {
            "Registered",
            "ShareNameCard",
            "FriendRequest",
            "GroupImInfoType"
    };

    public static final String INFO_TYPE_REGISTERED = "Registered";
    public static final String INFO_TYPE_FRIEND_REQUEST = "FriendRequest";
    public static final String INFO_TYPE_FRIEND_RESPONSES = "FriendResponses";
    public static final String INFO_TYPE_FRIEND_REMOVE = "FriendRemove";
    public static final String INFO_TYPE_SHARE_NAME_CARD = "ShareNameCard";
    public static final String INFO_TYPE_GROUP_IM = "GroupImInfoType";
    public static final String KEY_SHARE_URI = "ShareUri";
    public static final String KEY_SHARE_DISPLAY_NAME = "ShareDisplayName";

    /**
     * Values passed to mtcImDelegateSendState.
     */
    public static final int SEND_STATE_OK = 0;
    public static final int SEND_STATE_SENDING = 1;
    public static final int SEND_STATE_FAILED = 2;

}
