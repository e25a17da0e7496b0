/*
 * Runs each interactor on the thread whose looper the Handler binds to, calling run and then
 * onFinished inside one posted Runnable, so onFinished always follows run on that thread.
 */
package com.zenrimex.domain.excutor.impl;

import android.os.Handler;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.interactors.base.AbstractInteractor;

/**
 * Main Thread
 */

public class MainExecutor implements Executor {

    private Handler mHandler;

    private MainExecutor() {
        // The no-argument Handler binds to the current thread's looper; the holder creates the
        // instance on the first getInstance call, so the first caller's thread decides where every
        // interactor runs.
        this.mHandler = new Handler();
    }

    /**
     * 执行Interactor
     */
    @Override
    public void execute(final AbstractInteractor interactor) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                interactor.run();

                interactor.onFinished();
            }
        });
    }

    /**
     * Single Instance
     *
     * @return MainExecutor Instance
     */
    public static MainExecutor getInstance() {
        return MainExecutorHolder.INSTANCE;
    }

    private static final class MainExecutorHolder {
        private static final MainExecutor INSTANCE = new MainExecutor();
    }
}
