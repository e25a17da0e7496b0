/*
 * Builds UserGetAllWithFilter instances for dependency injection from a user repository provider,
 * a thread executor provider and a post-execution thread provider. get() pulls a fresh value from
 * each provider and constructs the use case, create wraps the providers in a factory, and
 * newUserGetAllWithFilter builds from concrete objects.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGetAllWithFilter_Factory implements Factory<UserGetAllWithFilter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the three providers unchanged; nothing is resolved until get() is called.
   */
  public UserGetAllWithFilter_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UserGetAllWithFilter get() {
    // Each call returns a new use case, and the arguments follow the UserGetAllWithFilter
    // constructor order: repository, thread executor, post-execution thread.
    return new UserGetAllWithFilter(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Returns the factory through its Factory interface so callers depend only on get().
   */
  public static Factory<UserGetAllWithFilter> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UserGetAllWithFilter_Factory(
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Builds the use case from instances already in hand, without any Provider involved.
   */
  public static UserGetAllWithFilter newUserGetAllWithFilter(
      UserRepository userRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UserGetAllWithFilter(userRepository,
        threadExecutor,
        postExecutionThread);
  }
}
