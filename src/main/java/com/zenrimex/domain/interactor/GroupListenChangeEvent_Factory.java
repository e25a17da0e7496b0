/*
 * Produces GroupListenChangeEvent for Dagger from three providers, for the group repository and
 * the two executors. create wraps the providers in a new factory. get obtains one value from each
 * provider and calls the constructor in repository, thread executor, post-execution thread order.
 * newGroupListenChangeEvent takes the three dependencies as plain values instead of providers.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListenChangeEvent_Factory implements Factory<GroupListenChangeEvent> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GroupListenChangeEvent_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a new listener use case on every call; whether it shares the repository with other
   * instances depends on the provider.
   */
  @Override
  public GroupListenChangeEvent get() {
    return new GroupListenChangeEvent(
        groupRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<GroupListenChangeEvent> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GroupListenChangeEvent_Factory(
        groupRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Gives same-package code a static way to call the package-private constructor with ready
   * dependencies.
   */
  public static GroupListenChangeEvent newGroupListenChangeEvent(
      GroupRepository groupRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GroupListenChangeEvent(groupRepository, threadExecutor, postExecutionThread);
  }
}
