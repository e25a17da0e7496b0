package com.zenrimex.jccomponent.multicall;

import android.content.Context;
import android.text.TextUtils;

import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;
import com.zenrimex.jccomponent.multicall.model.JCParticipantExtraInfo;

import java.util.List;

/**
 * Entry to multi-party calls: joining a room opens the multi-call screen, which joins the room and
 * asks the caller's event handler for the participants' names.
 */
public class JCMultiCallManager {
    private static final JCMultiCallManager sInstance = new JCMultiCallManager();

    private Context mContext;
    private JCMultiCallInfo mCallInfo;
    private JCMultiCallEventHandler mEventHandler;

    public static JCMultiCallManager getInstance() {
        return sInstance;
    }

    public void initialize(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Opens the multi-call screen for the room; the info and handler stay in use until the next
     * join.
     */
    public void joinRoom(JCMultiCallInfo info, JCMultiCallEventHandler handler) {
        mCallInfo = info;
        mEventHandler = handler;
        MultiCallActivity.start(mContext, info.getRoomId(), info.getTitle());
    }

    public void leave() {
        JCEngineManager.getInstance().getJCEngine().leaveRoom(0);
    }

    public boolean isCalling() {
        return JCEngineManager.getInstance().getJCEngine().isInRoom();
    }

    /**
     * The user ids in the room, live.
     */
    public List<String> getParticipantInfo() {
        return JCEngineManager.getInstance().getJCEngine().getParticipants();
    }

    public JCMultiCallInfo getCallInfo() {
        return mCallInfo;
    }

    JCMultiCallEventHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * The name the event handler gives the participant, else the user id.
     */
    String getParticipantName(String userId) {
        JCParticipantExtraInfo info = mEventHandler == null ? null : mEventHandler.onRequestParticipantInfo(userId);
        return info == null || TextUtils.isEmpty(info.getName()) ? userId : info.getName();
    }

    /**
     * Implemented by the app: add-member requests and the extra info (name) of each participant.
     */
    public interface JCMultiCallEventHandler {
        void onRequestAddParticipant();

        JCParticipantExtraInfo onRequestParticipantInfo(String userId);
    }
}
