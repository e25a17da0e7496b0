package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatGetUnReadMessageCount.
 */
public final class ChatGetUnReadMessageCount_Factory implements Factory<ChatGetUnReadMessageCount> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChatGetUnReadMessageCount_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChatGetUnReadMessageCount get() {
    return new ChatGetUnReadMessageCount(
        chatRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ChatGetUnReadMessageCount> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatGetUnReadMessageCount_Factory(
        chatRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static ChatGetUnReadMessageCount newChatGetUnReadMessageCount(
      ChatRepository chatRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatGetUnReadMessageCount(chatRepository, threadExecutor, postExecutionThread);
  }
}
