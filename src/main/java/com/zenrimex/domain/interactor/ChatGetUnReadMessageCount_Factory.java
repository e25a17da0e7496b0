/*
 * Builds ChatGetUnReadMessageCount objects, with one new instance per call and no shared state
 * between them.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;

/**
 * Dagger factory for ChatGetUnReadMessageCount: DaggerApplicationComponent builds the use case through it.
 */
public final class ChatGetUnReadMessageCount_Factory {

  public static ChatGetUnReadMessageCount newChatGetUnReadMessageCount(
      ChatRepository chatRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Because this static method is in the same package, it can reach the package-private
    // constructor that code in other packages cannot call.
    return new ChatGetUnReadMessageCount(chatRepository, threadExecutor, postExecutionThread);
  }
}
