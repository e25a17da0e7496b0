/*
 * Builds ChatGetConversationList instances from five providers: the chat, user and group
 * repositories, the worker executor and the post-execution thread. get resolves every provider at
 * the moment it is called and passes the results to the package-private constructor, so each call
 * returns a separate use case with its own dependency values. The static create wraps the
 * providers in a new factory, and newChatGetConversationList skips the providers and takes
 * finished dependencies.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ChatRepository;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatGetConversationList_Factory implements Factory<ChatGetConversationList> {
  private final Provider<ChatRepository> chatRepositoryProvider;
  
  private final Provider<UserRepository> userRepositoryProvider;
  
  private final Provider<GroupRepository> groupRepositoryProvider;
  
  private final Provider<ThreadExecutor> threadExecutorProvider;
  
  private final Provider<PostExecutionThread> postExecutionThreadProvider;
  
  /**
   * Only stores the five providers; nothing is resolved until get is called.
   */
  public ChatGetConversationList_Factory(Provider<ChatRepository> chatRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }
  
  @Override
  public ChatGetConversationList get() {    
    // Provider order matches the constructor exactly: chat, user and group repositories first,
    // then the thread executor and the post-execution thread. Swapping two repository providers
    // would still fail to compile, because each one has its own type.
    return new ChatGetConversationList(chatRepositoryProvider.get(), userRepositoryProvider.get(), groupRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());  
  }

  /**
   * Returns a new factory each time, with no caching across calls.
   */
  public static Factory<ChatGetConversationList> create(Provider<ChatRepository> chatRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<GroupRepository> groupRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new ChatGetConversationList_Factory(chatRepositoryProvider, userRepositoryProvider, groupRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);  
  }

  /** This method is used by generated dependency injection code */
  public static ChatGetConversationList newChatGetConversationList(ChatRepository chatRepository, UserRepository userRepository, GroupRepository groupRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds the use case directly from the given dependencies, with no provider lookups.
    return new ChatGetConversationList(chatRepository, userRepository, groupRepository, threadExecutor, postExecutionThread);
  }
}
