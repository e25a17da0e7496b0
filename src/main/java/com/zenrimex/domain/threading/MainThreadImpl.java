/*
 * Acts as a single MainThread that hands runnables to a Handler on the main looper. The nested
 * holder class creates that one instance on the first getInstance() call.
 */
package com.zenrimex.domain.threading;

import android.os.Handler;
import android.os.Looper;

import com.zenrimex.domain.excutor.MainThread;

/**
 * Posts the interactors' results to the main looper.
 */
public class MainThreadImpl implements MainThread {

    /**
     * The Handler is tied to the main looper rather than the caller's, so post() can be called
     * from any thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MainThreadImpl() {
    }

    @Override
    public void post(Runnable runnable) {
        // Returns at once, and the runnable runs later on the main thread.
        mHandler.post(runnable);
    }

    public static MainThread getInstance() {
        return MainThreadImplHolder.INSTANCE;
    }

    private static final class MainThreadImplHolder {
        private static final MainThreadImpl INSTANCE = new MainThreadImpl();
    }
}
