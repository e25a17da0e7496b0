/*
 * Supplies ConversationListPresenter instances for Dagger. On each get() it resolves the
 * conversation list query from its provider and passes it to the package-visible constructor.
 * create wraps the provider. newConversationListPresenter builds a presenter from a query the
 * caller already has.
 */
package com.cmcc.greenpepper.chat;

import com.zenrimex.domain.interactor.ChatGetConversationList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListPresenter_Factory implements Factory<ConversationListPresenter> {
  private final Provider<ChatGetConversationList> chatGetConversationListProvider;

  public ConversationListPresenter_Factory(
      Provider<ChatGetConversationList> chatGetConversationListProvider) {
    this.chatGetConversationListProvider = chatGetConversationListProvider;
  }

  @Override
  public ConversationListPresenter get() {
    // Each call returns a new presenter. The presenter gets its own query only if the provider
    // returns a new one.
    return new ConversationListPresenter(chatGetConversationListProvider.get());
  }

  public static Factory<ConversationListPresenter> create(
      Provider<ChatGetConversationList> chatGetConversationListProvider) {
    return new ConversationListPresenter_Factory(chatGetConversationListProvider);
  }

  /** Proxies {@link ConversationListPresenter#ConversationListPresenter(ChatGetConversationList)} */
  public static ConversationListPresenter newConversationListPresenter(
      ChatGetConversationList chatGetConversationList) {
    return new ConversationListPresenter(chatGetConversationList);
  }
}
