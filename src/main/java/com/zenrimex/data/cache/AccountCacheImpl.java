/*
 * Stores account values in the CLIENT_CACHE preferences file via FileManager and exposes reads as
 * single-value Observables. The logged-in account is also kept in a field and is read from
 * preferences only while that field is empty; the SMS retry counter lives only in memory.
 */
package com.zenrimex.data.cache;

import android.content.Context;

import com.zenrimex.data.exception.AccountNotFoundException;
import com.zenrimex.domain.utils.StringUtils;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AccountCacheImpl implements AccountCache {
    private static final String CLIENT_CACHE = "com.zenrimex.CLIENT_CACHE";
    private static final String KEY_LOGINED_ACCOUNT = "key_logined_account";
    private static final String KEY_DEVICE_ID = "key_device_id";
    private static final String KEY_NICKNAME = "key_nickname";
    private final Context context;
    private final FileManager fileManager;
    private String loginedAccount;
    private boolean isResetPassword;
    /**
     * Per instance and not persisted; it starts at 0 on each new instance.
     */
    private int retryRequestSmsAuthCount = 0;

    @Inject
    AccountCacheImpl(Context context, FileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<String> getLoginedAccount() {
        if (StringUtils.isEmpty(loginedAccount)) {
            // Preferences return "" for a missing key, so the field stays empty and the next call
            // reads again.
            loginedAccount = fileManager.getStringFromPreferences(context, CLIENT_CACHE, KEY_LOGINED_ACCOUNT);
        }
        // A missing account surfaces as an AccountNotFoundException error, not an empty string.
        if (StringUtils.isEmpty(loginedAccount))
            return Observable.error(new AccountNotFoundException());
        return Observable.just(loginedAccount);
    }

    @Override
    public Observable<String> getDeviceId() {
        // Emits "" when no device id was stored.
        return Observable.just(fileManager.getStringFromPreferences(context, CLIENT_CACHE, KEY_DEVICE_ID));
    }

    @Override
    public Observable<String> getNicknameStash() {
        return Observable.just(fileManager.getStringFromPreferences(context, CLIENT_CACHE, KEY_NICKNAME));
    }

    @Override
    public Observable<Integer> getRetryAuthCount() {
        // Pre-increment means each call counts itself, so the first call emits 1 and the second
        // emits 2.
        return Observable.just(++retryRequestSmsAuthCount);
    }

    @Override
    public Observable<Boolean> isNewRegister() {
        // Emits true only when a nickname was stashed, and false for a missing or empty one.
        return getNicknameStash()
                .flatMap(account -> Observable.just(!StringUtils.isEmpty(account)));
    }

    @Override
    public void putLoginedAccount(String account) {
        // Set before writing so later reads use memory; apply writes the file asynchronously.
        loginedAccount = account;
        fileManager.writeStringToPreferences(context, CLIENT_CACHE, KEY_LOGINED_ACCOUNT, loginedAccount);
    }

    @Override
    public void putDeviceId(String deviceId) {
        fileManager.writeStringToPreferences(context, CLIENT_CACHE, KEY_DEVICE_ID, deviceId);
    }

    @Override
    public void putNicknameStash(String nickName) {
        fileManager.writeStringToPreferences(context, CLIENT_CACHE, KEY_NICKNAME, nickName);
    }

    @Override
    public void resetRetryAuthCount() {
        // After this, the next getRetryAuthCount emits 1.
        retryRequestSmsAuthCount = 0;
    }

    @Override
    public void evictAll() {

    }
}
