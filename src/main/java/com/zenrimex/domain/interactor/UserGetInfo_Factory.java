/*
 * Supplies UserGetInfo instances to dependency injection from a user repository provider, a thread
 * executor provider and a post-execution thread provider. get() reads all three each time and
 * builds a new use case, create wraps the providers in a factory, and newUserGetInfo builds from
 * concrete objects.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGetInfo_Factory implements Factory<UserGetInfo> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers as given; no dependency is resolved until get().
   */
  public UserGetInfo_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserGetInfo get() {
    // Argument order follows the UserGetInfo constructor: repository, thread executor,
    // post-execution thread.
    return new UserGetInfo(userRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Returns the factory through its Factory interface so callers depend only on get().
   */
  public static Factory<UserGetInfo> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserGetInfo_Factory(userRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from concrete instances, without any Provider lookup.
   */
  public static UserGetInfo newUserGetInfo(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new UserGetInfo(userRepository, threadExecutor, postExecutionThread);
  }
}
