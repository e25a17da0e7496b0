/*
 * Dagger factory for ChatEntityDataMapper. Its get pulls the formatter and the serializer from
 * their providers on each call and builds a new mapper, so this factory caches nothing itself.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.serializer.FileSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatEntityDataMapper_Factory implements Factory<ChatEntityDataMapper> {
  private final Provider<PhoneAccountFormatter> phoneAccountFormatterProvider;

  private final Provider<FileSerializer> fileSerializerProvider;

  public ChatEntityDataMapper_Factory(
      Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
      Provider<FileSerializer> fileSerializerProvider) {
    this.phoneAccountFormatterProvider = phoneAccountFormatterProvider;
    this.fileSerializerProvider = fileSerializerProvider;
  }

  @Override
  public ChatEntityDataMapper get() {
    // Builds a new mapper per call; the provider order matches the constructor's parameter order.
    return new ChatEntityDataMapper(phoneAccountFormatterProvider.get(), fileSerializerProvider.get());
  }

  /**
   * Only wraps the two providers; neither is called until get runs.
   */
  public static Factory<ChatEntityDataMapper> create(
      Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
      Provider<FileSerializer> fileSerializerProvider) {
    return new ChatEntityDataMapper_Factory(phoneAccountFormatterProvider, fileSerializerProvider);
  }

  /** Proxies {@link ChatEntityDataMapper#ChatEntityDataMapper} . */
  public static ChatEntityDataMapper newChatEntityDataMapper(
      PhoneAccountFormatter phoneAccountFormatter, FileSerializer fileSerializer) {
    // Builds directly from instances already in hand, skipping the providers.
    return new ChatEntityDataMapper(phoneAccountFormatter, fileSerializer);
  }
}
