/*
 * Lets Dagger create ChatSendFile, whose constructor is package-private, by holding one Provider
 * for each of its six arguments. get resolves the providers in constructor order. create builds
 * the factory from providers, and newChatSendFile calls the constructor with ready instances.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.FileServiceRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSendFile_Factory implements Factory<ChatSendFile> {
  private final Provider<FileServiceRepository> fileServiceRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public ChatSendFile_Factory(
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.fileServiceRepositoryProvider = fileServiceRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call resolves all six providers and returns a fresh ChatSendFile. Nothing is memoized in
   * this factory, so any sharing of repositories or executors comes only from how the providers
   * are scoped.
   */
  @Override
  public ChatSendFile get() {
    return new ChatSendFile(
        fileServiceRepositoryProvider.get(),
        chatRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Returns the general Factory type, so callers depend only on get and not on this class.
   */
  public static Factory<ChatSendFile> create(
      Provider<FileServiceRepository> fileServiceRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatSendFile_Factory(
        fileServiceRepositoryProvider,
        chatRepositoryProvider,
        accountRepositoryProvider,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Same construction as get, but with arguments the caller has already resolved, for use where
   * providers are not involved.
   */
  public static ChatSendFile newChatSendFile(
      FileServiceRepository fileServiceRepository,
      ChatRepository chatRepository,
      AccountRepository accountRepository,
      UserRepository userRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatSendFile(
        fileServiceRepository,
        chatRepository,
        accountRepository,
        userRepository,
        threadExecutor,
        postExecutionThread);
  }
}
