/*
 * Builds HomePresenter instances for Dagger from four providers, one per constructor argument. get
 * asks every provider for a value on each call, so each call returns a new presenter wired with
 * whatever those providers hand out; newHomePresenter does the same from ready-made arguments.
 */
package com.cmcc.greenpepper.home2;

import com.zenrimex.domain.interactor.ChatGetUnReadMessageCount;
import com.zenrimex.domain.interactor.ClientListenState;
import com.zenrimex.domain.interactor.LaunchAppUseCase;
import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<LaunchAppUseCase> launchAppUseCaseProvider;

  private final Provider<UserGetOwn> userGetOwnProvider;

  private final Provider<ClientListenState> clientListenStateProvider;

  private final Provider<ChatGetUnReadMessageCount> chatGetUnReadMessageCountProvider;

  public HomePresenter_Factory(
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<ClientListenState> clientListenStateProvider,
      Provider<ChatGetUnReadMessageCount> chatGetUnReadMessageCountProvider) {
    this.launchAppUseCaseProvider = launchAppUseCaseProvider;
    this.userGetOwnProvider = userGetOwnProvider;
    this.clientListenStateProvider = clientListenStateProvider;
    this.chatGetUnReadMessageCountProvider = chatGetUnReadMessageCountProvider;
  }

  @Override
  public HomePresenter get() {
    // Argument order must match the HomePresenter constructor: launch, own user, client state,
    // unread count; the four types all differ, so a swap would not compile.
    return new HomePresenter(
        launchAppUseCaseProvider.get(),
        userGetOwnProvider.get(),
        clientListenStateProvider.get(),
        chatGetUnReadMessageCountProvider.get());
  }

  /**
   * Only stores the providers; no presenter is built until get is called.
   */
  public static Factory<HomePresenter> create(
      Provider<LaunchAppUseCase> launchAppUseCaseProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<ClientListenState> clientListenStateProvider,
      Provider<ChatGetUnReadMessageCount> chatGetUnReadMessageCountProvider) {
    return new HomePresenter_Factory(
        launchAppUseCaseProvider,
        userGetOwnProvider,
        clientListenStateProvider,
        chatGetUnReadMessageCountProvider);
  }

  /**
   * Lets callers holding the four use cases build a presenter from within this package, since the
   * HomePresenter constructor is package-private.
   */
  public static HomePresenter newHomePresenter(
      LaunchAppUseCase launchAppUseCase,
      UserGetOwn userGetOwn,
      ClientListenState clientListenState,
      ChatGetUnReadMessageCount chatGetUnReadMessageCount) {
    return new HomePresenter(
        launchAppUseCase, userGetOwn, clientListenState, chatGetUnReadMessageCount);
  }
}
