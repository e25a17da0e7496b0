/*
 * Ties the screen to the singleton engine. join enters the room as the local user and registers
 * for engine events; start and stop register and unregister those events. Event callbacks update
 * the notices and the timer, and close the screen on leaving. mStarted holds the timer base: it is
 * reset on each fresh join and set once the room holds more than one participant. Mute and speaker
 * toggle engine state, while the video flag lives only here.
 */
package com.zenrimex.jccomponent.multicall;

import android.content.Context;
import android.os.SystemClock;
import android.view.Menu;

import com.cyvabex.cloud.lemon.MtcUe;
import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.USEventHandler;
import com.zenrimex.jccomponent.base.meeting.BaseMeetingContract;
import com.zenrimex.jccomponent.multicall.model.JCMultiCallInfo;

/**
 * Drives the multi-party call screen from the engine: joins the room once, shows the waiting note
 * while alone and the call time once others are in, and handles mute, speaker, video and leaving.
 */
public class MultiCallPresenter implements BaseMeetingContract.Presenter {
    private final MultiCallContract.View mView;
    private final JCMultiCallManager mManager;
    /**
     * Taken once from the singleton, so every presenter shares the same engine state.
     */
    private final JCEngineManager.JCEngine mEngine = JCEngineManager.getInstance().getJCEngine();
    private boolean mVideo;
    private long mStarted;

    private final USEventHandler.SimpleEventHandler mEvents = new USEventHandler.SimpleEventHandler() {
        @Override
        public void onParticipantJoin(String userId) {
            mView.onNotifyParticipantJoin(mManager.getParticipantName(userId));
            showCallState();
        }

        @Override
        public void onParticipantLeft(String userId, int reason) {
            mView.onNotifyParticipantLeft(mManager.getParticipantName(userId));
            showCallState();
        }

        @Override
        public void onLeftRoom(int reason) {
            mView.onStopChronometer();
            mView.onLeft();
        }
    };

    public MultiCallPresenter(MultiCallContract.View view, JCMultiCallManager manager) {
        mView = view;
        mManager = manager;
        JCMultiCallInfo info = manager.getCallInfo();
        // Video starts as the call info says, and is false when there is no info.
        mVideo = info != null && info.isVideoEnabled();
    }

    /**
     * The presenter needs no context of its own.
     */
    public void setContext(Context context) {
    }

    @Override
    public void start() {
        JCEngineManager.getInstance().getEventHandler().addEventHandler(mEvents);
        // Mute and speaker are usable only inside a room; ending is always allowed.
        boolean in = mEngine.isInRoom();
        mView.onMuteButtonStateChanged(in, mEngine.isMuted());
        mView.onSpeakerButtonStateChanged(in, mEngine.isSpeaker());
        mView.onEndButtonStateChanged(true);
    }

    @Override
    public void stop() {
        JCEngineManager.getInstance().getEventHandler().removeEventHandler(mEvents);
    }

    /**
     * Joins only if not in this room yet, so calling it on every resume is harmless.
     */
    public void join(String roomId, String password, String displayName) {
        mView.onSetGroupTitle(displayName);
        // roomId must be non-null. If already in this room, only the note and timer are redrawn,
        // so calling join on every resume does not join twice.
        if (roomId.equals(mEngine.getRoomId())) {
            showCallState();
            return;
        }
        mView.onSetJoiningNote();
        // Cleared so the timer counts from when the first other participant arrives in this join.
        mStarted = 0;
        mEngine.joinRoom(roomId, MtcUe.Mtc_UeGetUri());
        start();
    }

    private void showCallState() {
        // More than one entry means someone besides the local user is present: size 1 shows the
        // waiting note, size 2 or more runs the timer.
        if (mEngine.getParticipants().size() > 1) {
            // Zero means not started yet. The base is set once, so later joins keep the original
            // call time.
            if (mStarted == 0) {
                mStarted = SystemClock.elapsedRealtime();
            }
            mView.onStartChronometer(mStarted);
        } else {
            mView.onStopChronometer();
            mView.onSetWaitingParticipantNote();
        }
    }

    public void initMenuItem(Menu menu) {
        JCMultiCallInfo info = mManager.getCallInfo();
        // Adding members is offered only when call info exists and enables it.
        mView.onSetupMenu(menu, mVideo, info != null && info.isAddMemberEnabled());
    }

    public void addMember() {
        // Without an app handler the request is dropped.
        if (mManager.getEventHandler() != null) {
            mManager.getEventHandler().onRequestAddParticipant();
        }
    }

    public void toggleLocalVideo() {
        // Only flips the local flag, which the next initMenuItem reports as videoCall.
        mVideo = !mVideo;
    }

    /**
     * The engine stand-in has no camera to switch.
     */
    public void switchCamera() {
    }

    public void mute() {
        // Toggles, then reads the value back from the engine so the button shows what the engine
        // holds.
        mEngine.setMuted(!mEngine.isMuted());
        mView.onMuteButtonStateChanged(true, mEngine.isMuted());
    }

    public void speaker() {
        mEngine.setSpeaker(!mEngine.isSpeaker());
        mView.onSpeakerButtonStateChanged(true, mEngine.isSpeaker());
    }

    public void end() {
        // Ending is the same as leaving. The engine raises onLeftRoom only if it was in a room,
        // which stops the timer and calls onLeft.
        leave();
    }

    public void leave() {
        mManager.leave();
    }
}
