/*
 * Injects GreenPepperService's three use-case fields from Dagger providers. create builds an
 * injector over the providers. injectMembers asks each provider for a value and hands it to a
 * static setter that assigns the package-private field directly, which is why those fields in the
 * service cannot be private.
 */
package com.cmcc.greenpepper;

import com.zenrimex.domain.interactor.ChatListenMessageEvent;
import com.zenrimex.domain.interactor.GroupListenChangeEvent;
import com.zenrimex.domain.interactor.LaunchAppUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GreenPepperService_MembersInjector implements MembersInjector<GreenPepperService> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<LaunchAppUseCase> mLaunchAppUseCaseProvider;

  private final Provider<ChatListenMessageEvent> mChatListenMessageEventProvider;

  private final Provider<GroupListenChangeEvent> mGroupListenChangeEventProvider;

  public GreenPepperService_MembersInjector(
      Provider<LaunchAppUseCase> mLaunchAppUseCaseProvider,
      Provider<ChatListenMessageEvent> mChatListenMessageEventProvider,
      Provider<GroupListenChangeEvent> mGroupListenChangeEventProvider) {
    this.mLaunchAppUseCaseProvider = mLaunchAppUseCaseProvider;
    this.mChatListenMessageEventProvider = mChatListenMessageEventProvider;
    this.mGroupListenChangeEventProvider = mGroupListenChangeEventProvider;
  }

  public static MembersInjector<GreenPepperService> create(
      Provider<LaunchAppUseCase> mLaunchAppUseCaseProvider,
      Provider<ChatListenMessageEvent> mChatListenMessageEventProvider,
      Provider<GroupListenChangeEvent> mGroupListenChangeEventProvider) {
    return new GreenPepperService_MembersInjector(
        mLaunchAppUseCaseProvider, mChatListenMessageEventProvider, mGroupListenChangeEventProvider);
  }

  /**
   * Each call takes one value per provider; whether repeated calls share instances depends on the
   * providers, not on this class.
   */
  @Override
  public void injectMembers(GreenPepperService instance) {
    injectMLaunchAppUseCase(instance, mLaunchAppUseCaseProvider.get());
    injectMChatListenMessageEvent(instance, mChatListenMessageEventProvider.get());
    injectMGroupListenChangeEvent(instance, mGroupListenChangeEventProvider.get());
  }

  /**
   * Static so that generated code can set one field without an injector instance; no null check is
   * made.
   */
  public static void injectMLaunchAppUseCase(
      GreenPepperService instance, LaunchAppUseCase mLaunchAppUseCase) {
    instance.mLaunchAppUseCase = mLaunchAppUseCase;
  }

  public static void injectMChatListenMessageEvent(
      GreenPepperService instance,
      ChatListenMessageEvent mChatListenMessageEvent) {
    instance.mChatListenMessageEvent = mChatListenMessageEvent;
  }

  public static void injectMGroupListenChangeEvent(
      GreenPepperService instance, GroupListenChangeEvent mGroupListenChangeEvent) {
    instance.mGroupListenChangeEvent = mGroupListenChangeEvent;
  }
}
