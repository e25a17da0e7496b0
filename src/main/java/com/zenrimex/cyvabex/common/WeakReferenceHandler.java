package com.zenrimex.cyvabex.common;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A Handler that holds its owner weakly, so pending messages don't keep a finished screen alive;
 * messages are handed on only while the owner is still there.
 */
public abstract class WeakReferenceHandler<T> extends Handler {
    private final WeakReference<T> mReference;

    public WeakReferenceHandler(T referent) {
        mReference = new WeakReference<>(referent);
    }

    @Override
    public void handleMessage(Message msg) {
        T referent = mReference.get();
        if (referent != null) {
            onHandleMessage(msg, referent);
        }
    }

    public abstract void onHandleMessage(Message msg, @NonNull T referent);
}
