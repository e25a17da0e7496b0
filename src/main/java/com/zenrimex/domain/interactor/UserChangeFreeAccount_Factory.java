/*
 * Builds UserChangeFreeAccount instances for dependency injection from four providers: account
 * repository, user repository, thread executor and post-execution thread. Each get() asks every
 * provider for its current value and passes them to the constructor, while the static helpers give
 * a Factory-typed entry point and a provider-free path for callers that already hold the
 * dependencies.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserChangeFreeAccount_Factory
    implements Factory<UserChangeFreeAccount> {
  /**
   * Provider fields are set once in the constructor and read on every get(), so each call may
   * receive whatever instance the provider hands out at that moment.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UserChangeFreeAccount_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserChangeFreeAccount get() {
    // Each call creates a new use case, and the argument order must match the
    // UserChangeFreeAccount constructor: account repository, user repository, thread executor,
    // post-execution thread.
    return new UserChangeFreeAccount(accountRepositoryProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Returns the factory through its Factory interface so callers depend only on get().
   */
  public static Factory<UserChangeFreeAccount> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserChangeFreeAccount_Factory(accountRepositoryProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from ready instances without going through any Provider.
   */
  public static UserChangeFreeAccount newUserChangeFreeAccount(AccountRepository accountRepository, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserChangeFreeAccount(accountRepository, userRepository, threadExecutor, postExecutionThread);
  }
}
