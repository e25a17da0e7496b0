/*
 * Assembles GroupCreateUseCase for Dagger from four providers: group repository, chat repository,
 * thread executor and post-execution thread. create wraps those providers in a factory. get
 * resolves all four on every call and passes them to the constructor in that same order.
 * newGroupCreateUseCase accepts the four dependencies directly and skips the providers.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCreateUseCase_Factory implements Factory<GroupCreateUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GroupCreateUseCase_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Yields a fresh GroupCreateUseCase per call. Whether its repositories and executors are shared
   * with earlier instances depends only on the providers. The argument order must match the
   * constructor, because the two repository types differ but the executors sit after them.
   */
  @Override
  public GroupCreateUseCase get() {
    return new GroupCreateUseCase(
        groupRepositoryProvider.get(),
        chatRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<GroupCreateUseCase> create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GroupCreateUseCase_Factory(
        groupRepositoryProvider,
        chatRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Reaches the package-private constructor from the same package with already-built dependencies,
   * without the Provider layer.
   */
  public static GroupCreateUseCase newGroupCreateUseCase(
      GroupRepository groupRepository,
      ChatRepository chatRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GroupCreateUseCase(
        groupRepository, chatRepository, threadExecutor, postExecutionThread);
  }
}
