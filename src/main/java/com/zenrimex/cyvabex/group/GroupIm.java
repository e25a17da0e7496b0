/*
 * Sends and receives group notices as IM infos and shows them as system notifications. init()
 * hooks into MtcImDelegate and passes each received info of the group IM type to every registered
 * ReceiveListener. The sendInfo overloads all go through send(), which builds the JSON content and
 * sends it addressed to the group id. When a SendListener is given, a one-shot MtcNotify callback
 * reports whether the send succeeded. The navigator stored by init() is also what lets
 * postNotification attach a tap action, so init() should run first.
 */
package com.zenrimex.cyvabex.group;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cyvabex.R;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImDelegate;
import com.cyvabex.ui.MtcImResult;
import com.cyvabex.ui.MtcUtils;
import com.cyvabex.ui.NavigateManager;
import com.zenrimex.model.ContactLog;
import com.zenrimex.model.GroupMember;
import com.zenrimex.model.ServerGroup;
import com.zenrimex.mtc.MtcNotify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group notices between members, sent as IM infos of type GroupImInfoType:
 * {"GroupUpdateType":n,"GroupId":id,"Uids":[...]}. Update types: 1 created, 2 renamed,
 * 3 dissolved, 4 members added, 5 members left or removed, 6 members changed, 7 group call
 * invitation, 8 group call ended.
 */
public class GroupIm {
    /**
     * Shared by all callers and read on every received info.
     */
    private static final ArrayList<ReceiveListener> sReceiveListeners = new ArrayList<>();
    /**
     * Stays null until init() runs; until then postNotification posts notices that open nothing
     * when tapped.
     */
    private static NavigateManager sNavigateManager;

    /**
     * Starts handing received notices to the receive listeners.
     */
    public static void init(NavigateManager navigateManager) {
        sNavigateManager = navigateManager;
        MtcImDelegate.registerCallback(new MtcImDelegate.Callback() {
            @Override
            public void mtcImDelegateSendState(int state) {
            }

            @Override
            public void mtcImDelegateTextReceived(MtcImResult result) {
            }

            @Override
            public void mtcImDelegateInfoReceived(MtcImResult result) {
                // Plain text messages and infos of other types are ignored here.
                if (MtcImDelegate.INFO_TYPE_GROUP_IM.equals(result.infoType)) {
                    // Iterating over a copy lets a listener add or remove listeners from inside
                    // onReceive without a ConcurrentModificationException.
                    for (ReceiveListener l : new ArrayList<>(sReceiveListeners)) {
                        l.onReceive(result);
                    }
                }
            }
        });
    }

    public static void addReceiveListener(ReceiveListener listener) {
        // Duplicates are found with equals(), so registering the same listener twice still gives
        // one call per notice.
        if (!sReceiveListeners.contains(listener)) {
            sReceiveListeners.add(listener);
        }
    }

    public static void removeReceiveListener(ReceiveListener listener) {
        sReceiveListeners.remove(listener);
    }

    public static void sendInfo(String groupId, int updateType) {
        // Cookie 0 means no callback is registered, so the caller never learns the outcome.
        send(groupId, updateType, null, 0);
    }

    /**
     * The member list must not be null; only the uids are sent, in list order.
     */
    public static void sendInfo(String groupId, int updateType, List<GroupMember> members) {
        List<String> uids = new ArrayList<>();
        for (GroupMember member : members) {
            uids.add(member.getUid());
        }
        send(groupId, updateType, uids, 0);
    }

    /**
     * listener may be null.
     */
    public static void sendInfo(String groupId, int updateType, List<String> memberUids, final SendListener listener) {
        // Stays 0 when there is no listener, the same as the send() calls made without a listener.
        int cookie = 0;
        if (listener != null) {
            cookie = MtcNotify.addCallback(new MtcNotify.Callback() {
                @Override
                public void mtcNotified(String name, int cookie, String info) {
                    MtcNotify.removeCallback(cookie, this);
                    // Only this exact notice name counts as success; any other notice for the
                    // cookie reports false.
                    listener.onSendResult("MtcImSendInfoOkNotification".equals(name));
                }
            });
        }
        send(groupId, updateType, memberUids, cookie);
    }

    public static void sendInfo(String groupId, int updateType, SendListener listener) {
        // Passes null uids, so the sent content has no "Uids" key at all.
        sendInfo(groupId, updateType, null, listener);
    }

    private static void send(String groupId, int updateType, List<String> memberUids, int cookie) {
        JSONObject content = new JSONObject();
        try {
            content.put("GroupUpdateType", updateType);
            content.put("GroupId", groupId);
            // A null list leaves out "Uids", while an empty list sends "Uids":[]; on receipt Info
            // tells these apart as null versus an empty list.
            if (memberUids != null) {
                content.put("Uids", new JSONArray(memberUids));
            }
        } catch (JSONException e) {
            // Turns the checked JSON exception into an unchecked one, so callers need no try
            // block.
            throw new IllegalArgumentException(e);
        }
        // The group id is used as the recipient of the info as well as inside its content; for
        // example, update type 4 for group g1 with uids a and b sends
        // {"GroupUpdateType":4,"GroupId":"g1","Uids":["a","b"]}.
        MtcImDelegate.sendInfo(cookie, groupId, MtcImDelegate.INFO_TYPE_GROUP_IM, content.toString());
    }

    /**
     * Tells the user of a group notice; the notification opens the main screen at the group when
     * the navigator gives one.
     */
    public static void postNotification(ContactLog log) {
        // A null log posts nothing.
        if (log == null) {
            return;
        }
        Context context = MtcDelegate.sApplicationContext;
        // The log's uid is looked up as a group id; when no group matches, the title falls back to
        // the app label.
        ServerGroup group = MtcUtils.getGroupById(log.getUid());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_notify_icon)
                .setContentTitle(group == null ? MtcDelegate.getApplicationLabel() : group.getName())
                .setContentText(GroupMemoHelper.getMemo(log.getContent(), log.getSenderUid()))
                .setAutoCancel(true);
        // With no navigator or no main intent, the notification is posted without a tap action.
        Intent intent = sNavigateManager == null ? null : sNavigateManager.getMainIntent(context);
        if (intent != null) {
            intent.putExtra("group_id", log.getUid());
            // The request code and the notification id both come from the log's imdn id hash. A
            // later notice with the same imdn id therefore replaces the earlier one, and
            // FLAG_UPDATE_CURRENT refreshes its extras.
            builder.setContentIntent(PendingIntent.getActivity(context, log.getImdnId().hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(log.getImdnId().hashCode(), builder.build());
    }

    public interface ReceiveListener {
        void onReceive(MtcImResult result);
    }

    public interface SendListener {
        void onSendResult(boolean ok);
    }

    /**
     * A received notice.
     */
    public static class Info {
        private int mUpdateType;
        private String mGroupId;
        private List<String> mMemberUids;

        /**
         * An unreadable notice gives update type 0.
         */
        public static Info parseJSONString(String json) {
            // Fields start out as 0 and null, which is what an unparseable notice keeps.
            Info info = new Info();
            try {
                JSONObject object = new JSONObject(json);
                info.mUpdateType = object.optInt("GroupUpdateType");
                // The explicit null fallback makes a missing GroupId come back as null rather than
                // "".
                info.mGroupId = object.optString("GroupId", null);
                // For example, {"GroupUpdateType":5,"GroupId":"g1","Uids":["a"]} gives type 5,
                // group g1 and uids [a]. Without "Uids" the list stays null.
                JSONArray uids = object.optJSONArray("Uids");
                if (uids != null) {
                    info.mMemberUids = new ArrayList<>();
                    for (int i = 0; i < uids.length(); i++) {
                        info.mMemberUids.add(uids.optString(i));
                    }
                }
            } catch (JSONException | NullPointerException e) {
                // Null or malformed text fails in the constructor, so no fields were set yet;
                // callers see type 0, which matches none of the update types.
                info.mUpdateType = 0;
            }
            return info;
        }

        public int getUpdateType() {
            return mUpdateType;
        }

        public String getGroupId() {
            return mGroupId;
        }

        /**
         * Null when the notice names no members.
         */
        public List<String> getMemberUids() {
            return mMemberUids;
        }
    }
}
