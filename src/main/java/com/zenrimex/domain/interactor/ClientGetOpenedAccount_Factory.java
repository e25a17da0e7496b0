/*
 * Builds ClientGetOpenedAccount instances for Dagger from three javax.inject Providers. create
 * wraps the providers in a factory. get asks each provider for a value and passes the values to
 * the constructor in this order: repository, thread executor, post-execution thread.
 * newClientGetOpenedAccount skips the providers and builds one use case directly from values that
 * are already available.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientGetOpenedAccount_Factory implements Factory<ClientGetOpenedAccount> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClientGetOpenedAccount_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call constructs a new use case; whether the three dependencies are shared between calls
   * depends on what the providers return.
   */
  @Override
  public ClientGetOpenedAccount get() {
    return new ClientGetOpenedAccount(
        accountRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ClientGetOpenedAccount> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClientGetOpenedAccount_Factory(
        accountRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code in this package call the package-private constructor without going through
   * providers.
   */
  public static ClientGetOpenedAccount newClientGetOpenedAccount(
      AccountRepository accountRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ClientGetOpenedAccount(accountRepository, threadExecutor, postExecutionThread);
  }
}
