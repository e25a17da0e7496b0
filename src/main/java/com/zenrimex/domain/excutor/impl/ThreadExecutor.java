/*
 * Runs each interactor on a shared cached thread pool. The single instance is created lazily by
 * the holder class on the first getInstance() call.
 */
package com.zenrimex.domain.excutor.impl;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.interactors.base.AbstractInteractor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs interactors on a background thread pool.
 */
public class ThreadExecutor implements Executor {

    private final ExecutorService mExecutorService = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "interactor");
        // Daemon threads do not keep the JVM alive, so pending interactors may be cut off at exit.
        thread.setDaemon(true);
        return thread;
    });

    private ThreadExecutor() {
    }

    @Override
    public void execute(final AbstractInteractor interactor) {
        mExecutorService.execute(() -> {
            interactor.run();
            // onFinished follows run on the same pool thread. If run throws, onFinished is
            // skipped.
            interactor.onFinished();
        });
    }

    public static ThreadExecutor getInstance() {
        return ThreadExecutorHolder.INSTANCE;
    }

    private static final class ThreadExecutorHolder {
        private static final ThreadExecutor INSTANCE = new ThreadExecutor();
    }
}
