/*
 * Builds AccountRequestAuthCode instances from providers for the account repository, the thread
 * executor and the post-execution thread. get pulls a fresh value from each provider and passes
 * them to the use case constructor, so every call yields a new instance. create wraps providers in
 * a new factory, and newAccountRequestAuthCode builds the use case directly from ready
 * dependencies.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRequestAuthCode_Factory implements Factory<AccountRequestAuthCode> {
  private final Provider<AccountRepository> accountRepositoryProvider;
  
  private final Provider<ThreadExecutor> threadExecutorProvider;
  
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  
  /**
   * Only keeps the providers; none is read until get runs.
   */
  public AccountRequestAuthCode_Factory(Provider<AccountRepository> accountRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }
  
  @Override
  public AccountRequestAuthCode get() {    
    // A new AccountRequestAuthCode on every call, built from whatever each provider returns right
    // then.
    return new AccountRequestAuthCode(accountRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());  
  }

  public static Factory<AccountRequestAuthCode> create(Provider<AccountRepository> accountRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new AccountRequestAuthCode_Factory(accountRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);  
  }

  /** This method is used by generated dependency injection code */
  public static AccountRequestAuthCode newAccountRequestAuthCode(AccountRepository accountRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Bypasses the providers and passes the given dependencies straight to the constructor.
    return new AccountRequestAuthCode(accountRepository, threadExecutor, postExecutionThread);
  }
}
