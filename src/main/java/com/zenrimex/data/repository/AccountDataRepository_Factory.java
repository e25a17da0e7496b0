/*
 * Builds AccountDataRepository instances for Dagger from five providers, one for each constructor
 * argument. The factory holds the providers and asks each of them again on every get, so whether
 * instances are shared depends on the providers passed in. The static create wraps given providers
 * in a new factory, while newAccountDataRepository skips providers and calls the constructor with
 * values that are already resolved.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDataRepository_Factory implements Factory<AccountDataRepository> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<RetrofitInstance> retrofitInstanceProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AccountDataRepository_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.retrofitInstanceProvider = retrofitInstanceProvider;
    this.accountCacheProvider = accountCacheProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AccountDataRepository get() {
    // Each call asks all five providers in constructor order and returns a new repository; nothing
    // is cached here, so two calls give two distinct repositories.
    return new AccountDataRepository(cloudApiProvider.get(), retrofitInstanceProvider.get(), accountCacheProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<AccountDataRepository> create(Provider<CloudApi> cloudApiProvider,
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<AccountCache> accountCacheProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AccountDataRepository_Factory(cloudApiProvider, retrofitInstanceProvider, accountCacheProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Needs no providers: the caller passes ready instances in the same order the constructor
   * expects.
   */
  public static AccountDataRepository newAccountDataRepository(CloudApi cloudApi,
      RetrofitInstance retrofitInstance, AccountCache accountCache, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AccountDataRepository(cloudApi, retrofitInstance, accountCache, threadExecutor, postExecutionThread);
  }
}
