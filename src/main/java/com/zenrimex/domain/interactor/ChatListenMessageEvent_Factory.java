package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatListenMessageEvent.
 */
public final class ChatListenMessageEvent_Factory implements Factory<ChatListenMessageEvent> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChatListenMessageEvent_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChatListenMessageEvent get() {
    return new ChatListenMessageEvent(
        chatRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ChatListenMessageEvent> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatListenMessageEvent_Factory(
        chatRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static ChatListenMessageEvent newChatListenMessageEvent(
      ChatRepository chatRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatListenMessageEvent(chatRepository, threadExecutor, postExecutionThread);
  }
}
