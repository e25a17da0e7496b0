/*
 * Consumer that records each accepted value in an AccountCache through putLoginedAccount. It needs
 * no CloudApiImpl, only the cache fixed by lambdaFactory$.
 */
package com.zenrimex.data.mtc;

import com.zenrimex.data.cache.AccountCache;

import io.reactivex.functions.Consumer;

final class CloudApiImpl$$Lambda$46 implements Consumer {
    private final AccountCache arg$1;

    private CloudApiImpl$$Lambda$46(AccountCache accountCache) {
        this.arg$1 = accountCache;
    }

    public static Consumer lambdaFactory$(AccountCache accountCache) {
        return new CloudApiImpl$$Lambda$46(accountCache);
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object account) {
        // The value must be a String, or null; any other type fails the cast with
        // ClassCastException.
        this.arg$1.putLoginedAccount((String) account);
    }
}
