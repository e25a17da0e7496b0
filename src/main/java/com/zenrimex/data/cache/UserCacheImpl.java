/*
 * Reports whether pieces of user data have already been loaded, as single-value Observables built
 * with Observable.just, so each flag is read when the method is called, not when the result is
 * subscribed. Every in-memory read first runs checkAccount. It compares the logged-in account
 * stored in preferences with the last one seen and clears all in-memory flags and contacts when
 * they differ. The put methods skip that check, so after an account switch a put made before the
 * first read is wiped by that read.
 */
package com.zenrimex.data.cache;

import android.content.Context;
import android.util.Log;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Only the free-contact flag is stored through FileManager under USER_CACHE. The other flags live
 * in memory, start false and are lost with this instance; they hold for the logged-in account
 * only, whose Realm file they describe, and start false again for another one.
 */
@Singleton
public class UserCacheImpl implements UserCache {

    private static final String USER_CACHE = "com.zenrimex.USER_CACHE";

    private static final String KEY_FREE_CONTACT_CACHE = "key_free_contact_cache";

    private static final String CACHE_FALSE = "FALSE";

    private static final String CACHE_TRUE = "TRUE";

    // Where AccountCacheImpl keeps the logged-in account that RealmHelper picks the Realm file by.
    private static final String CLIENT_CACHE = "com.zenrimex.CLIENT_CACHE";

    private static final String KEY_LOGINED_ACCOUNT = "key_logined_account";

    private final Context context;

    private final FileManager fileManager;

    private boolean isOwnOrganizeCached;

    private boolean isCertifiedUserCached;

    private Set<String> cachedCloudUsers;

    private String cachedAccount;

    @Inject
    UserCacheImpl(Context context, FileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
        this.isOwnOrganizeCached = false;
        this.isCertifiedUserCached = false;
        this.cachedCloudUsers = new HashSet<>();
    }

    @Override
    public Observable<Boolean> isFreeContactCached() {
        String cachedValue = fileManager.getStringFromPreferences(context, USER_CACHE, KEY_FREE_CONTACT_CACHE);
        // Only the exact string TRUE counts, so a missing entry or FALSE both yield false.
        boolean isCached = CACHE_TRUE.equals(cachedValue);
        log("UserCacheImpl.isFreeContactCached:" + isCached);
        return Observable.just(isCached);
    }

    @Override
    public Observable<Boolean> isOwnOrganizeCached() {
        checkAccount();
        return Observable.just(isOwnOrganizeCached);
    }

    @Override
    public Observable<Boolean> isCertifiedUserCached() {
        checkAccount();
        return Observable.just(isCertifiedUserCached);
    }

    @Override
    public Observable<Boolean> isUserCloudInfoCached(String contact) {
        checkAccount();
        return Observable.just(cachedCloudUsers.contains(contact));
    }

    @Override
    public Observable<Boolean> isExpire() {
        return Observable.just(false);
    }

    @Override
    public void putFreeContactCached(boolean cached) {
        // The flag is stored as the text TRUE or FALSE, which is what isFreeContactCached compares
        // against.
        String cachedValue = cached ? CACHE_TRUE : CACHE_FALSE;
        fileManager.writeStringToPreferences(context, USER_CACHE, KEY_FREE_CONTACT_CACHE, cachedValue);
    }

    @Override
    public void putOwnOrganizeCached(boolean cached) {
        isOwnOrganizeCached = cached;
    }

    @Override
    public void putCertifiedUserCached(boolean cached) {
        isCertifiedUserCached = cached;
    }

    @Override
    public void putUserCloudInfoCached(String contact, boolean cached) {
        // Adding a contact twice keeps one entry, and removing an absent one does nothing.
        if (cached) {
            cachedCloudUsers.add(contact);
        } else {
            cachedCloudUsers.remove(contact);
        }
    }

    /**
     * cachedAccount starts null, so the first call always takes the reset branch; this is harmless
     * because the flags still hold their start values.
     */
    private void checkAccount() {
        String account = fileManager.getStringFromPreferences(context, CLIENT_CACHE, KEY_LOGINED_ACCOUNT);
        if (!account.equals(cachedAccount)) {
            cachedAccount = account;
            isOwnOrganizeCached = false;
            isCertifiedUserCached = false;
            cachedCloudUsers.clear();
        }
    }

    private void log(String message) {
        // Tagged UserRepository and prefixed with the thread name, so each log line shows which
        // thread read the flag.
        Log.d("UserRepository", "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }

}
