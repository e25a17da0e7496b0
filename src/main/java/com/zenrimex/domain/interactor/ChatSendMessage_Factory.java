/*
 * Gives Dagger a way to build ChatSendMessage, whose constructor is package-private, from five
 * providers matching its parameters. The constructor and create only store providers. get resolves
 * them all and builds a new use case on each call, while newChatSendMessage takes dependencies
 * that are already built.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSendMessage_Factory implements Factory<ChatSendMessage> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; no dependency is created until get runs.
   */
  public ChatSendMessage_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call asks each of the five providers again and returns a separate ChatSendMessage, so
   * two injections never share an instance through this factory itself.
   */
  @Override
  public ChatSendMessage get() {
    return new ChatSendMessage(
        chatRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory, typed as Factory so callers see
   * only get.
   */
  public static Factory<ChatSendMessage> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatSendMessage_Factory(
        chatRepositoryProvider,
        accountRepositoryProvider,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely. Nothing here checks the arguments, so callers must pass
   * dependencies that are already built and not null.
   */
  public static ChatSendMessage newChatSendMessage(
      ChatRepository chatRepository,
      AccountRepository accountRepository,
      UserRepository userRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatSendMessage(
        chatRepository,
        accountRepository,
        userRepository,
        threadExecutor,
        postExecutionThread);
  }
}
