package com.zenrimex.data.cache;

import io.reactivex.Observable;

/**
 * Getters emit through Observables, and writers are void calls with no result.
 */
public interface AccountCache {
    Observable<String> getLoginedAccount(); //get logined account
    Observable<String> getDeviceId(); //get stashed deviceId
    Observable<String> getNicknameStash(); //get stashed Nickname
    Observable<Integer> getRetryAuthCount(); //get stashed retry request smsAuth count
    Observable<Boolean> isNewRegister();

    void putLoginedAccount(String account);
    void putDeviceId(String deviceId);
    void putNicknameStash(String nickName);
    void resetRetryAuthCount();

    void evictAll();
}
