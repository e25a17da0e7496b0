package com.zenrimex.jccomponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the multi-party call engine and the dispatcher of its events. The engine here is a plain
 * stand-in for the media conference service, which this build has none of: a room holds the users
 * who joined it from this process, and its events reach the dispatcher's handlers.
 */
public class JCEngineManager {
    private static final JCEngineManager sInstance = new JCEngineManager();

    private final JCEngine mEngine = new JCEngine();
    private final USEventHandler mEventHandler = new USEventHandler();

    public static JCEngineManager getInstance() {
        return sInstance;
    }

    public JCEngine getJCEngine() {
        return mEngine;
    }

    public USEventHandler getEventHandler() {
        return mEventHandler;
    }

    /**
     * One room at a time; its participants are user ids, in order of joining.
     */
    public class JCEngine {
        private String mRoomId;
        private final List<String> mParticipants = new ArrayList<>();
        private boolean mMuted;
        private boolean mSpeaker;

        public List<String> getParticipants() {
            return Collections.unmodifiableList(mParticipants);
        }

        public String getRoomId() {
            return mRoomId;
        }

        public boolean isInRoom() {
            return mRoomId != null;
        }

        public void joinRoom(String roomId, String userId) {
            mRoomId = roomId;
            if (!mParticipants.contains(userId)) {
                mParticipants.add(userId);
                mEventHandler.onParticipantJoin(userId);
            }
        }

        public void leaveRoom(int reason) {
            if (mRoomId != null) {
                mRoomId = null;
                mParticipants.clear();
                mMuted = false;
                mSpeaker = false;
                mEventHandler.onLeftRoom(reason);
            }
        }

        public boolean isMuted() {
            return mMuted;
        }

        public void setMuted(boolean muted) {
            mMuted = muted;
        }

        public boolean isSpeaker() {
            return mSpeaker;
        }

        public void setSpeaker(boolean speaker) {
            mSpeaker = speaker;
        }
    }
}
