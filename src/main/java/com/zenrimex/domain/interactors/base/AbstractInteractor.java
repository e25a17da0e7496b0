package com.zenrimex.domain.interactors.base;

import com.zenrimex.domain.excutor.Executor;
import com.zenrimex.domain.excutor.MainThread;
import com.zenrimex.mtc.MtcLog;

import java.lang.ref.WeakReference;

/**
 * This class is used to be extended by all the UseCase objects.
 * <p /> This class provides execute() method used by clients of the UseCase to execute it via
 * Executor. All the concrete implementation subclasses should implement run() method.
 * <p /> This class provides cancel() method used to mark the UseCase as canceled.
 * @see Interactor
 */
public abstract class AbstractInteractor<R extends Interactor.BaseRequestModel, T extends
        Interactor.BaseCallback> implements Interactor {

    private final String TAG = getClass().getSimpleName();
    protected Executor mThreadExecutor;
    protected MainThread mMainThread;

    protected WeakReference<R> mRequestModelRef;
    protected T mCallback;
    protected volatile boolean mIsCanceled;
    protected volatile boolean mIsRunning;

    /**
     * UseCase constructor.
     *
     * Every UseCase  should have an Executor, MainThread so they can execute
     * in background other than main thread.
     *
     * @param threadExecutor An Executor implementation to run task in background.
     * @param mainThread To post result in the main thread so UI and main thread can be easily
     *                   communicated with each other.
     */
    @SuppressWarnings("SameParameterValue")
    public AbstractInteractor(Executor threadExecutor, MainThread mainThread, R requestModel,
                              T callback) {
        mThreadExecutor = threadExecutor;
        mMainThread = mainThread;
        if (requestModel != null) {
            mRequestModelRef = new WeakReference<>(requestModel);
        }
        if (callback != null) {
            mCallback = callback;
        }
    }

    public void cancel() {
        mIsCanceled = true;
        mIsRunning = false;
    }

    public boolean isRunning() {
        return mIsRunning;
    }

    @Override
    public void execute() {
        mIsRunning = true;
        mThreadExecutor.execute(this);
    }

    public void onFinished() {
        mIsRunning = false;
        mIsCanceled = false;
    }

    protected R getRequestModel() {
        return mRequestModelRef != null ? mRequestModelRef.get() : null;
    }

    protected T getCallback() {
        return mCallback != null ? mCallback : null;
    }

    protected void log(String msg) {
        MtcLog.log(TAG, msg);
    }

    public abstract void run();

}
