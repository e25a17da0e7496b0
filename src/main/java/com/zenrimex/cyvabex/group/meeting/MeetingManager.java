/*
 * Coordinates group meetings through static state. After login it listens for group IM info
 * messages and for participant changes in the call engine. Type 7 messages that list the current
 * user open the invite screen, and type 8 messages post a MeetingEndedEvent. Participant changes
 * are passed to registered MeetingStateListeners as member counts for the group last joined. When
 * the local side leaves a room and the engine reports no participants, a type 8 message is sent to
 * that group. queryRoom asks the conference service for a room's client count and reports it, with
 * 0 for any failure.
 */
package com.zenrimex.cyvabex.group.meeting;

import android.text.TextUtils;

import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.USEventHandler;
import com.zenrimex.jccomponent.multicall.JCMultiCallManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.cyvabex.JApplication;
import com.zenrimex.cyvabex.group.GroupIm;
import com.zenrimex.mtc.MtcLog;
import com.zenrimex.mtc.MtcNotify;
import com.cyvabex.cloud.lemon.MtcConf;
import com.cyvabex.cloud.lemon.MtcConstants;
import com.cyvabex.cloud.lemon.MtcUe;
import com.cyvabex.ui.MtcDelegate;
import com.cyvabex.ui.MtcImResult;
import com.cyvabex.ui.MtcThemeColor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Meeting 管理类
 */

public class MeetingManager {

    /**
     * Set by joinRoom and never cleared here. It names the group that member counts and the ended
     * message refer to.
     */
    private static String sCurrentGroupId;
    /**
     * Held in a field so that the same listener instance added at login can be removed at logout.
     */
    private static GroupIm.ReceiveListener sReceiveListener = MeetingManager::onReceiveGroupIm;
    private static USEventHandler.SimpleEventHandler sMemberChangeListener = new USEventHandler.SimpleEventHandler() {

        @Override
        public void onParticipantJoin(String userId) {
            notifyChanged();
        }

        @Override
        public void onParticipantLeft(String userId, int reason) {
            notifyChanged();
        }

        @Override
        public void onLeftRoom(int reason) {
            notifyChanged();
            // For example, a count of 2 after leaving sends nothing, while 0 sends the type 8
            // ended message to the group.
            int count = JCEngineManager.getInstance().getJCEngine().getParticipants().size();
            if (count == 0) {
                sendMeetingEndedIm();
            }
        }

        private void notifyChanged() {
            int count = JCEngineManager.getInstance().getJCEngine().getParticipants().size();
            notifyMemberCountChanged(sCurrentGroupId, count);
        }
    };

    private static List<MeetingStateListener> sStateListeners = new ArrayList<>();

    public interface MeetingStateListener {

        /**
         * Meeting 状态
         *
         * @param groupId 群组id
         * @param memberCount 成员数量，0 表示 Meeting 不存在或已结束
         */
        void onMemberCountChanged(String groupId, int memberCount);
    }

    public static void addStateListener(MeetingStateListener listener) {
        // Duplicates are ignored, so registering the same listener twice still gives one callback
        // per change.
        if (!sStateListeners.contains(listener)) {
            sStateListeners.add(listener);
        }
    }

    public static void removeStateListener(MeetingStateListener listener) {
        if (sStateListeners.contains(listener)) {
            sStateListeners.remove(listener);
        }
    }

    /**
     * 登录成功
     */
    public static void onLoginOk() {
        log( "ServerGroupManager.onLoginOk");
        // When MtcDelegate.getNet() returns -2, neither listener is added, so no invitations or
        // member counts are handled until a later login.
        if (MtcDelegate.getNet() != -2) {
            GroupIm.addReceiveListener(sReceiveListener);
            JCEngineManager.getInstance().getEventHandler().addEventHandler(sMemberChangeListener);
        }
    }

    /**
     * 登出成功
     */
    public static void onLogoutOk() {
        log("ServerGroupManager.onLogoutOk");
        JCEngineManager.getInstance().getEventHandler().removeEventHandler(sMemberChangeListener);
        GroupIm.removeReceiveListener(sReceiveListener);
    }

    public static void joinRoom(String groupId, String title) {
        // Recorded before the call starts so engine events for this call report counts under this
        // group. Adding members is disabled and video is enabled. Each join gets a new
        // MeetingEventHandler, so participant names are cached per call.
        sCurrentGroupId = groupId;
        JCMultiCallInfo info = new JCMultiCallInfo(groupId);
        info.setTitle(title);
        info.setAddMemberEnabled(false);
        info.setVideoEnabled(true);
        info.setTheme(MtcThemeColor.getCurrentTheme().getAppThemeResource());
        info.setThemeDrawable(MtcThemeColor.getThemeBackground());
        JCMultiCallManager.getInstance().joinRoom(info, new MeetingEventHandler(groupId));
    }

    public static void queryRoom(final String groupId) {
        // The callback is one-shot: it removes itself after the first notification delivered for
        // its cookie, whatever its name.
        final MtcNotify.Callback callback = new MtcNotify.Callback() {

            @Override
            public void mtcNotified(String name, int cookie, String info) {
                if ("MtcConfQueryOkNotification".equals(name)) {
                    notifyQueryStateOk(groupId, info);
                } else if ("MtcConfQueryDidFailNotification".equals(name)) {
                    notifyMemberCountChanged(groupId, 0);
                }
                MtcNotify.removeCallback(cookie, this);
            }
        };
        int cookie = MtcNotify.addCallback(callback);
        // The cookie ties the query's reply to this callback. If the query cannot even be started,
        // the callback is removed at once and a count of 0 is reported.
        int r = MtcConf.Mtc_ConfQueryRoom(0, groupId, cookie);
        if (r != MtcConstants.ZOK) {
            MtcNotify.removeCallback(cookie, callback);
            notifyMemberCountChanged(groupId, 0);
        }
    }

    public static boolean isCalling() {
        return JCMultiCallManager.getInstance().isCalling();
    }

    /**
     * For example, {"MtcConfClientCountKey":3} reports 3. A missing key reports 0 through optInt,
     * and malformed JSON reports nothing at all.
     */
    private static void notifyQueryStateOk(String groupId, String info) {
        try {
            JSONObject jsonObj = new JSONObject(info);
            int count = jsonObj.optInt("MtcConfClientCountKey");
            notifyMemberCountChanged(groupId, count);
        } catch (JSONException e) {
            return;
        }
    }

    private static void notifyMemberCountChanged(String groupId, int count) {
        for (MeetingStateListener listener : sStateListeners) {
            listener.onMemberCountChanged(groupId, count);
        }
    }

    /**
     * Dispatches on the info message's update type; any type other than 7 or 8 is ignored.
     */
    static void onReceiveGroupIm(MtcImResult result) {
        String content = result.infoContent;
        GroupIm.Info info = GroupIm.Info.parseJSONString(content);
        switch (info.getUpdateType()) {
            case 7:
                // multi-call invitation
                if (info.getMemberUids().contains(MtcUe.Mtc_UeGetUid())) {
                    showMultiCallInvitation(info, result.senderUid, result.imdnId);
                }
                break;
            case 8:
                // multi-call ended
                sendMeetingEndedEvent(info.getGroupId());
                break;
            default:
                break;
        }
    }

    private static void showMultiCallInvitation(GroupIm.Info info, String inviterUid, String imdnId) {
        MeetingInviteActivity.launch(JApplication.sContext, info.getGroupId(), inviterUid, imdnId);
    }

    private static void sendMeetingEndedEvent(String groupId) {
        EventBus.getDefault().post(new MeetingEvents.MeetingEndedEvent(groupId));
    }

    private static void sendMeetingEndedIm() {
        // Does nothing when no room has been joined in this process.
        if (!TextUtils.isEmpty(sCurrentGroupId)) {
            GroupIm.sendInfo(sCurrentGroupId, 8);
        }
    }

    private static void log(String msg) {
        MtcLog.log("ServerGroupManager", msg);
    }
}
