package com.zenrimex.domain.excutor;

/**
 * The thread on which interactors hand their results back to the UI.
 */
public interface MainThread {

    void post(Runnable runnable);
}
