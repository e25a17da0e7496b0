/*
 * Creates GroupGetGroupsCount for Dagger from providers of the group repository, the thread
 * executor and the post-execution thread. create places the providers in a factory. get takes one
 * value from each provider per call and passes them to the constructor in that order.
 * newGroupGetGroupsCount builds the use case from values already in hand.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupGetGroupsCount_Factory implements Factory<GroupGetGroupsCount> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GroupGetGroupsCount_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Constructs a new counter use case on each call; reuse of the underlying repository is up to
   * its provider.
   */
  @Override
  public GroupGetGroupsCount get() {
    return new GroupGetGroupsCount(
        groupRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<GroupGetGroupsCount> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GroupGetGroupsCount_Factory(
        groupRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction for same-package callers, bypassing Provider lookups while still reaching
   * the package-private constructor.
   */
  public static GroupGetGroupsCount newGroupGetGroupsCount(
      GroupRepository groupRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GroupGetGroupsCount(groupRepository, threadExecutor, postExecutionThread);
  }
}
