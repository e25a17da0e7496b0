package com.zenrimex.data.cache;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The flag is held only in this object and is not persisted, so any new instance starts at true
 * again, and so does another logged-in account, whose Realm file holds other groups.
 */
@Singleton
public class GroupCacheImpl implements GroupCache { //in memory
    private static final String GROUP_CACHE = "com.zenrimex.GROUP_CACHE";
    // Where AccountCacheImpl keeps the logged-in account that RealmHelper picks the Realm file by.
    private static final String CLIENT_CACHE = "com.zenrimex.CLIENT_CACHE";
    private static final String KEY_LOGINED_ACCOUNT = "key_logined_account";
    private final Context context;
    private final FileManager fileManager;

    private boolean mIsNeedRefresh;
    private String mCachedAccount;

    @Inject
    GroupCacheImpl(Context context, FileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
        // Starts true so the first check asks for a refresh.
        mIsNeedRefresh = true;
    }

    @Override
    public Observable<Boolean> isNeedRefresh() {
        String account = fileManager.getStringFromPreferences(context, CLIENT_CACHE, KEY_LOGINED_ACCOUNT);
        if (!account.equals(mCachedAccount)) {
            mCachedAccount = account;
            mIsNeedRefresh = true;
        }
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
