/*
 * Supplies a Scheduler that runs work on one background looper thread, named realm, started when
 * the object is built.
 */
package com.zenrimex.common;

import android.os.HandlerThread;

import com.zenrimex.domain.executor.DatabaseExecutionThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DBThread implements DatabaseExecutionThread {

    private final HandlerThread handlerThread;

    @Inject
    DBThread() {
        handlerThread = new HandlerThread("realm");
        // Must start before getLooper, which returns null for a thread that isn't running.
        handlerThread.start();
    }

    @Override
    public Scheduler getScheduler() {
        synchronized (handlerThread) {
            return AndroidSchedulers.from(handlerThread.getLooper());
        }
    }
}
