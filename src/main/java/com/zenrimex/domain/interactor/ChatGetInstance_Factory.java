package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatGetInstance.
 */
public final class ChatGetInstance_Factory implements Factory<ChatGetInstance> {
  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChatGetInstance_Factory(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChatGetInstance get() {
    return new ChatGetInstance(
        chatRepositoryProvider.get(),
        userRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        accountRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ChatGetInstance> create(
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatGetInstance_Factory(
        chatRepositoryProvider,
        userRepositoryProvider,
        groupRepositoryProvider,
        accountRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public static ChatGetInstance newChatGetInstance(
      ChatRepository chatRepository,
      UserRepository userRepository,
      GroupRepository groupRepository,
      AccountRepository accountRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ChatGetInstance(chatRepository, userRepository, groupRepository, accountRepository, threadExecutor, postExecutionThread);
  }
}
