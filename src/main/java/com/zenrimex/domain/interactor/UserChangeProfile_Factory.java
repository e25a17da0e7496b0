/*
 * Supplies UserChangeProfile instances to dependency injection from five providers: file service
 * repository, account repository, user repository, thread executor and post-execution thread. The
 * providers are captured once at construction, and get() reads all five each time it builds a use
 * case. The static create and newUserChangeProfile methods offer a Factory-typed entry point and a
 * direct path for callers that already hold concrete dependencies.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.FileServiceRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserChangeProfile_Factory
    implements Factory<UserChangeProfile> {
  /**
   * Holds the source of the file service repository handed to UserChangeProfile, which keeps it in
   * a field.
   */
  private final Provider<FileServiceRepository> fileServiceRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Parameter order here is file service, account, user, thread executor, post-execution thread;
   * create and newUserChangeProfile follow the same order.
   */
  public UserChangeProfile_Factory(
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.fileServiceRepositoryProvider = fileServiceRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserChangeProfile get() {
    // The account repository comes before the user repository here because that is the order the
    // UserChangeProfile constructor declares, and swapping them would not compile.
    return new UserChangeProfile(fileServiceRepositoryProvider.get(), accountRepositoryProvider.get(), userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the five providers in a new factory and exposes it only through the Factory interface.
   */
  public static Factory<UserChangeProfile> create(
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserChangeProfile_Factory(fileServiceRepositoryProvider, accountRepositoryProvider, userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers and builds one use case from concrete instances, for example in hand-wired
   * setups.
   */
  public static UserChangeProfile newUserChangeProfile(FileServiceRepository fileServiceRepository, AccountRepository accountRepository, UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserChangeProfile(fileServiceRepository, accountRepository, userRepository, threadExecutor, postExecutionThread);
  }
}
