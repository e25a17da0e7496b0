/*
 * Reads the participant list it was given on every count and bind, and resolves names through
 * JCMultiCallManager. Between start and stop it is registered with the engine's dispatcher, so
 * join events redraw the fragment's grid.
 */
package com.zenrimex.jccomponent.multicall;

import com.zenrimex.jccomponent.JCEngineManager;
import com.zenrimex.jccomponent.USEventHandler;

import java.util.List;

/**
 * Feeds the participant grid: one tile per user in the room, named by the caller's event handler,
 * refreshed when someone joins or leaves.
 */
public class GridViewPagerPresenter {
    private final GridViewPagerFragment mFragment;
    /**
     * Not copied: if this is the engine's live view from getParticipantInfo, the tiles follow the
     * room without any further wiring.
     */
    private final List<String> mParticipants;

    private final USEventHandler.SimpleEventHandler mEvents = new USEventHandler.SimpleEventHandler() {
        @Override
        public void onParticipantJoin(String userId) {
            mFragment.refresh();
        }

        @Override
        public void onParticipantLeft(String userId, int reason) {
            mFragment.refresh();
        }
    };

    public GridViewPagerPresenter(GridViewPagerFragment fragment, List<String> participants) {
        mFragment = fragment;
        mParticipants = participants;
        // Wires itself into the fragment here, so the fragment has its presenter as soon as this
        // constructor returns.
        fragment.setPresenter(this);
    }

    void start() {
        JCEngineManager.getInstance().getEventHandler().addEventHandler(mEvents);
    }

    void stop() {
        JCEngineManager.getInstance().getEventHandler().removeEventHandler(mEvents);
    }

    int getCount() {
        return mParticipants.size();
    }

    String getName(int position) {
        // position must be below getCount. The name falls back to the user id when the app's
        // handler gives none.
        return JCMultiCallManager.getInstance().getParticipantName(mParticipants.get(position));
    }
}
