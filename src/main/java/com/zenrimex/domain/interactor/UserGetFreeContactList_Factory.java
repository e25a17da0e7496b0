/*
 * Builds UserGetFreeContactList instances for dependency injection from four providers: account
 * repository, user repository, thread executor and post-execution thread. Each get() reads every
 * provider and passes the values to the constructor, while create and newUserGetFreeContactList
 * offer a Factory-typed entry point and a provider-free path with the same parameter order.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGetFreeContactList_Factory
    implements Factory<UserGetFreeContactList> {
  /**
   * Supplies the account repository whose logged-in account stream drives the contact lookup.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Parameter order is account, user, thread executor, post-execution thread, matching the
   * constructor call in get() and both static methods.
   */
  public UserGetFreeContactList_Factory(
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
  public UserGetFreeContactList get() {
    // Each call asks all four providers for values and creates a new use case, so no use case
    // instance is shared between calls.
    return new UserGetFreeContactList(accountRepositoryProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Returns the new factory through its Factory interface so callers depend only on get().
   */
  public static Factory<UserGetFreeContactList> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserGetFreeContactList_Factory(accountRepositoryProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from concrete instances, bypassing the providers entirely.
   */
  public static UserGetFreeContactList newUserGetFreeContactList(AccountRepository accountRepository, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserGetFreeContactList(accountRepository, userRepository, threadExecutor, postExecutionThread);
  }
}
