/*
 * Creates a ChatGetInstance from four repositories and the two executors, passing each argument
 * straight to its constructor in the same order. Nothing is cached, so every call returns a
 * separate use case with its own disposables.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;

/**
 * Dagger factory for ChatGetInstance: DaggerApplicationComponent builds the use case through it.
 */
public final class ChatGetInstance_Factory {

  public static ChatGetInstance newChatGetInstance(
      ChatRepository chatRepository,
      UserRepository userRepository,
      GroupRepository groupRepository,
      AccountRepository accountRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The argument order must match the constructor's parameter order, because swapping two
    // repositories of the same type would still compile.
    return new ChatGetInstance(chatRepository, userRepository, groupRepository, accountRepository, threadExecutor, postExecutionThread);
  }
}
