package com.zenrimex.data.cache;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The flag is held only in this object and is not persisted, so any new instance starts at true
 * again.
 */
@Singleton
public class GroupCacheImpl implements GroupCache { //in memory
    private static final String GROUP_CACHE = "com.zenrimex.GROUP_CACHE";
    private final Context context;
    private final FileManager fileManager;

    private boolean mIsNeedRefresh;

    @Inject
    GroupCacheImpl(Context context, FileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
        // Starts true so the first check asks for a refresh.
        mIsNeedRefresh = true;
    }

    @Override
    public Observable<Boolean> isNeedRefresh() {
        return Observable.just(mIsNeedRefresh);
    }

    @Override
    public void putNeedRefresh(boolean needRefresh) {
        mIsNeedRefresh = needRefresh;
    }

    private void log(String extra) {
        Log.d("GroupRepository", new StringBuilder()
                .append("Thread:").append(Thread.currentThread().getName())
                .append(" message:").append(extra)
                .toString());
    }
}
