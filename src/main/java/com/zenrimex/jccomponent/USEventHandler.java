/*
 * Keeps an ordered list of handler objects and passes each engine callback to every one of them.
 * The engine's room calls the package-private on… methods synchronously, so handlers run on the
 * calling thread.
 */
package com.zenrimex.jccomponent;

import java.util.ArrayList;

/**
 * Hands the multi-party call engine's events to every registered handler, in order of
 * registration.
 */
public class USEventHandler {
    private final ArrayList<SimpleEventHandler> mHandlers = new ArrayList<>();

    public void addEventHandler(SimpleEventHandler handler) {
        // Duplicates are ignored, so a handler added twice still gets each event only once.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public void removeEventHandler(SimpleEventHandler handler) {
        mHandlers.remove(handler);
    }

    void onParticipantJoin(String userId) {
        // The loop walks a copy, so a handler may add or remove handlers (itself included) inside
        // its callback without a ConcurrentModificationException.
        for (SimpleEventHandler h : new ArrayList<>(mHandlers)) {
            h.onParticipantJoin(userId);
        }
    }

    void onLeftRoom(int reason) {
        for (SimpleEventHandler h : new ArrayList<>(mHandlers)) {
            h.onLeftRoom(reason);
        }
    }

    /**
     * Override the events of interest.
     */
    public static class SimpleEventHandler {
        /**
         * Every default is empty, so subclasses override only the events they use.
         */
        public void onParticipantJoin(String userId) {
        }

        public void onParticipantLeft(String userId, int reason) {
        }

        public void onLeftRoom(int reason) {
        }
    }
}
