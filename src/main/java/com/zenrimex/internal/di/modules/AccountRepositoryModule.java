/*
 * Binds the account cache and repository interfaces to their implementations as singletons, so
 * each injection of AccountCache or AccountRepository within the component receives the same
 * shared instance.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.cache.AccountCacheImpl;
import com.zenrimex.data.repository.AccountDataRepository;
import com.zenrimex.domain.repository.AccountRepository;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public abstract class AccountRepositoryModule {

    @Singleton
    @Binds
    abstract AccountCache provideClientCache(AccountCacheImpl accountCache);

    @Singleton
    @Binds
    abstract AccountRepository provideAccountRepository(AccountDataRepository accountDataRepository);
}
