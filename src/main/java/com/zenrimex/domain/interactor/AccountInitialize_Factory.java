/*
 * Builds AccountInitialize instances from three providers for the repository, the worker executor
 * and the post-execution thread. get reads every provider again on each call, so each call yields
 * a new use case made from whatever the providers return at that moment. newAccountInitialize
 * takes ready-made dependencies and uses no provider at all.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInitialize_Factory implements Factory<AccountInitialize> {
  private final Provider<AccountRepository> accountRepositoryProvider;
  
  private final Provider<ThreadExecutor> threadExecutorProvider;
  
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  
  /**
   * Stores the providers without reading them, so no dependency is resolved until get is called.
   */
  public AccountInitialize_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }
  
  @Override
  public AccountInitialize get() {    
    // The arguments are in the order the constructor declares them: repository, thread executor,
    // post-execution thread.
    return new AccountInitialize(accountRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());  
  }

  /**
   * Each call returns a new factory that wraps the given providers.
   */
  public static Factory<AccountInitialize> create(Provider<AccountRepository> accountRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new AccountInitialize_Factory(accountRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);  
  }

  /** This method is used by generated dependency injection code */
  public static AccountInitialize newAccountInitialize(AccountRepository accountRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new AccountInitialize(accountRepository, threadExecutor, postExecutionThread);
  }
}
