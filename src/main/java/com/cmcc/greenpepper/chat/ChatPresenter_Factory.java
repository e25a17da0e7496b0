/*
 * Builds ChatPresenter instances for Dagger by taking one object from each of six providers and
 * passing them to the presenter's constructor in a fixed order. The constructor only stores the
 * providers, and nothing is resolved until get() runs, so each get() asks every provider again and
 * returns a new presenter. The static create method wraps the providers in a factory.
 * newChatPresenter builds a presenter directly from objects already in hand and consults no
 * provider.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.data.entity.mapper.PhoneAccountFormatter;
import com.zenrimex.domain.interactor.ChatGetInstance;
import com.zenrimex.domain.interactor.ChatReceiveFile;
import com.zenrimex.domain.interactor.ChatSendFile;
import com.zenrimex.domain.interactor.ChatSendMessage;
import com.zenrimex.mapper.ChatModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, this class also serves as a Provider of ChatPresenter, so callers can
 * inject it wherever a presenter provider is expected.
 */
public final class ChatPresenter_Factory implements Factory<ChatPresenter> {
  /**
   * Each provider supplies exactly one constructor argument. The providers are held unresolved, so
   * whether the presenter gets shared or fresh dependencies depends on the providers passed in.
   */
  private final Provider<ChatGetInstance> chatGetInstanceProvider;

  private final Provider<ChatSendMessage> chatSendMessageProvider;

  private final Provider<ChatSendFile> chatSendFileProvider;

  private final Provider<ChatReceiveFile> chatReceiveFileProvider;

  private final Provider<PhoneAccountFormatter> phoneAccountFormatterProvider;

  private final Provider<ChatModelDataMapper> chatModelDataMapperProvider;

  public ChatPresenter_Factory(
      Provider<ChatGetInstance> chatGetInstanceProvider,
      Provider<ChatSendMessage> chatSendMessageProvider,
      Provider<ChatSendFile> chatSendFileProvider,
      Provider<ChatReceiveFile> chatReceiveFileProvider,
      Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
      Provider<ChatModelDataMapper> chatModelDataMapperProvider) {
    this.chatGetInstanceProvider = chatGetInstanceProvider;
    this.chatSendMessageProvider = chatSendMessageProvider;
    this.chatSendFileProvider = chatSendFileProvider;
    this.chatReceiveFileProvider = chatReceiveFileProvider;
    this.phoneAccountFormatterProvider = phoneAccountFormatterProvider;
    this.chatModelDataMapperProvider = chatModelDataMapperProvider;
  }

  @Override
  public ChatPresenter get() {
    // The argument order must match ChatPresenter's constructor: get-instance, send-message,
    // send-file and receive-file first, then the formatter and the mapper. Changing that
    // constructor means changing this call and newChatPresenter together.
    return new ChatPresenter(
        chatGetInstanceProvider.get(),
        chatSendMessageProvider.get(),
        chatSendFileProvider.get(),
        chatReceiveFileProvider.get(),
        phoneAccountFormatterProvider.get(),
        chatModelDataMapperProvider.get());
  }

  /**
   * Static entry point used in place of the constructor; it returns the factory typed as the
   * Factory interface.
   */
  public static Factory<ChatPresenter> create(
      Provider<ChatGetInstance> chatGetInstanceProvider,
      Provider<ChatSendMessage> chatSendMessageProvider,
      Provider<ChatSendFile> chatSendFileProvider,
      Provider<ChatReceiveFile> chatReceiveFileProvider,
      Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
      Provider<ChatModelDataMapper> chatModelDataMapperProvider) {
    return new ChatPresenter_Factory(
        chatGetInstanceProvider,
        chatSendMessageProvider,
        chatSendFileProvider,
        chatReceiveFileProvider,
        phoneAccountFormatterProvider,
        chatModelDataMapperProvider);
  }

  /** Proxies {@link ChatPresenter#ChatPresenter(ChatGetInstance, ChatSendMessage, ChatSendFile, ChatReceiveFile, PhoneAccountFormatter, ChatModelDataMapper)} */
  public static ChatPresenter newChatPresenter(
      ChatGetInstance chatGetInstance,
      ChatSendMessage chatSendMessage,
      ChatSendFile chatSendFile,
      ChatReceiveFile chatReceiveFile,
      PhoneAccountFormatter phoneAccountFormatter,
      ChatModelDataMapper chatModelDataMapper) {
    // Uses the same argument order as get(), but with values the caller has already resolved.
    return new ChatPresenter(
        chatGetInstance,
        chatSendMessage,
        chatSendFile,
        chatReceiveFile,
        phoneAccountFormatter,
        chatModelDataMapper);
  }
}
