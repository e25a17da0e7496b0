/*
 * Provides GroupGetGroupList to Dagger by combining a GroupRepository provider with two executor
 * providers. create stores the providers in a new factory. get draws one value from each provider
 * and calls the constructor in repository, thread executor, post-execution thread order.
 * newGroupGetGroupList is a direct constructor call from ready values.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupGetGroupList_Factory implements Factory<GroupGetGroupList> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GroupGetGroupList_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call builds a new GroupGetGroupList; the providers decide whether the repository and
   * executors are shared.
   */
  @Override
  public GroupGetGroupList get() {
    return new GroupGetGroupList(
        groupRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<GroupGetGroupList> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GroupGetGroupList_Factory(
        groupRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets same-package code build the use case from plain dependencies through the package-private
   * constructor.
   */
  public static GroupGetGroupList newGroupGetGroupList(
      GroupRepository groupRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GroupGetGroupList(groupRepository, threadExecutor, postExecutionThread);
  }
}
