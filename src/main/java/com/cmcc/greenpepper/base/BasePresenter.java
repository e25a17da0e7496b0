package com.cmcc.greenpepper.base;

/**
 * A presenter that its view starts and stops.
 */
public interface BasePresenter {
    void start();

    void stop();
}
