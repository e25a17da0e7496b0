/*
 * Supplies ChatReceiveFile instances to the injection graph through Dagger's Factory interface. It
 * keeps one Provider per constructor argument, and get resolves all four and calls the
 * constructor. That constructor is package-private, so it can only be reached from this package.
 * The static create and newChatReceiveFile give the same result, from providers or from ready
 * instances.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.FileServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatReceiveFile_Factory implements Factory<ChatReceiveFile> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<FileServiceRepository> fileServiceRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChatReceiveFile_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.fileServiceRepositoryProvider = fileServiceRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * No instance is cached here: every call asks each provider again and returns a new
   * ChatReceiveFile. Whether arguments are shared therefore depends only on the providers' own
   * scoping.
   */
  @Override
  public ChatReceiveFile get() {
    return new ChatReceiveFile(
        chatRepositoryProvider.get(),
        fileServiceRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ChatReceiveFile> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatReceiveFile_Factory(
        chatRepositoryProvider,
        fileServiceRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Builds directly from instances, for callers that already hold them, without going through any
   * provider.
   */
  public static ChatReceiveFile newChatReceiveFile(
      ChatRepository chatRepository,
      FileServiceRepository fileServiceRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatReceiveFile(
        chatRepository,
        fileServiceRepository,
        threadExecutor,
        postExecutionThread);
  }
}
