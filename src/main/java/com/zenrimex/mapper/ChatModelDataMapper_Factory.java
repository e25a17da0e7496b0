/*
 * Dagger factory for the chat mapper: one shared factory instance, whose get() and static helper
 * each build a new mapper on every call.
 */
package com.zenrimex.mapper;

import dagger.internal.Factory;

public final class ChatModelDataMapper_Factory implements Factory<ChatModelDataMapper> {
  private static final ChatModelDataMapper_Factory INSTANCE = new ChatModelDataMapper_Factory();

  public ChatModelDataMapper get() {  
    return new ChatModelDataMapper();
  }

  public static Factory<ChatModelDataMapper> create() {  
    return INSTANCE;
  }

  /** Proxies {@link ChatModelDataMapper#ChatModelDataMapper()}. */
  public static ChatModelDataMapper newChatModelDataMapper() {  
    return new ChatModelDataMapper();
  }
}
