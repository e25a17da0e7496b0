/*
 * Helpers for instant messaging: telling whether a message is the user's own or a group message by
 * comparing ids, turning a stored message's numeric type into preview text, mapping card key
 * strings to those numeric types, and checking a list of groups for an id. isCurActivityRunning
 * answers whether the private or group conversation screen for a given id is showing, using four
 * public static fields (a running flag and a current id for each kind of conversation), which
 * callers must keep current.
 */
package com.zenrimex.cyvabex.im;

import android.content.Context;
import android.text.TextUtils;

import com.zenrimex.model.RealmImMessage;
import com.zenrimex.model.ServerGroup;
import com.cyvabex.R;
import com.cyvabex.cloud.lemon.MtcUe;

import io.realm.RealmResults;

import org.json.JSONObject;

public class JusImUtils {
    /**
     * Read together with sCurrentUid: a private chat counts as showing only when this flag is true
     * and the ids match.
     */
    public static boolean sConversationRunning;
    public static String sCurrentUid;

    public static boolean sGroupConversationRunning;
    public static String sGroupCurrentUid;


    public static boolean isSelfMsg(String jid) {
        // Compares against the uid returned by MtcUe.Mtc_UeGetUid(); TextUtils.equals treats two
        // nulls as equal, so a null jid matches only if that call also returns null.
        return TextUtils.equals(jid, MtcUe.Mtc_UeGetUid());
    }

    public static boolean isGroupMsg(String to, String from) {
        // Returns true whenever recipient and sender differ, e.g. to = a group id and from = a
        // member id; equal ids, or both null, give false.
        return !TextUtils.equals(to, from);
    }

    public static String getOtherContent(RealmImMessage realmImMessage, Context context) {
        String content;
        // Types 2, 3, 4, 7, 8 and 9 get a fixed localized label, types 1 and 6 return the stored
        // content, and any other type returns an empty string.
        switch (realmImMessage.getType()) {
            case 2:
                content = context.getString(R.string.message_img);
                break;
            case 3:
                content = context.getString(R.string.message_video);
                break;
            case 4:
                content = context.getString(R.string.message_audio);
                break;
            case 7:
                content = context.getString(R.string.message_vote);
                break;
            case 8:
                content = context.getString(R.string.message_notice);
                break;
            case 9:
                content = context.getString(R.string.message_active);
                break;
            case 1:
            case 6:
                content = realmImMessage.getContent();
                break;
            default:
                content = "";
        }
        return content;
    }

    /**
     * 判断对应的私聊或群聊会话界面是否正在显示
     */
    public static boolean isCurActivityRunning(String sipUrl, boolean isGroup) {
        if (isGroup) {
            return sGroupConversationRunning && TextUtils.equals(sGroupCurrentUid, sipUrl);
        } else {
            return sConversationRunning && TextUtils.equals(sCurrentUid, sipUrl);
        }
    }

    /**
     * 根据返回的 message's Key Type判断其 message type
     */
    public static int getCardMsgType(String messageKeyType) {
        // Empty, null or unrecognised keys stay 0. For example, "MessageTypeVote" gives 7, the
        // same code getOtherContent labels as a vote.
        int messageType = 0;
        if (!TextUtils.isEmpty(messageKeyType)) {
            switch (messageKeyType) {
                case "MessageTypeInform":
                    messageType = 8;
                    break;
                case "MessageTypeActivity":
                    messageType = 9;
                    break;
                case "MessageTypeVote":
                    messageType = 7;
                    break;
            }
        }
        return messageType;
    }

    public static String groupInfoToJson(String groupName, String groupId) {
        JSONObject jsonObject = new JSONObject();
        // With an org.json JSONObject, putting a null value removes the key, so a null groupName
        // yields only {"id":...}. The catch only logs.
        try {
            jsonObject.put("id", groupId);
            jsonObject.put("name", groupName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static boolean isGroupInMyGroup(RealmResults<ServerGroup> groups, String sipUrl) {
        boolean result = false;
        // Linear scan that stops at the first group whose id equals sipUrl. An empty result set
        // returns false.
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(sipUrl, groups.get(i).getGroupId())) {
                result = true;
                break;
            }
        }
        return result;
    }
}
