/*
 * Builds ChatListenMessageEvent objects, returning a fresh use case on each call.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

/**
 * Dagger factory for ChatListenMessageEvent: DaggerApplicationComponent builds the use case through it.
 */
public final class ChatListenMessageEvent_Factory {

  public static ChatListenMessageEvent newChatListenMessageEvent(
      ChatRepository chatRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Being in the same package, this method can call the package-private constructor.
    return new ChatListenMessageEvent(chatRepository, threadExecutor, postExecutionThread);
  }
}
