/*
 * Builds MeDetailPresenter instances for Dagger. get() takes one instance from each of the three
 * providers and calls the package-private constructor in its parameter order: sign-out,
 * change-profile, get-own. Each get() call creates a new presenter, so any sharing comes from how
 * this factory itself is scoped.
 */
package com.cmcc.greenpepper.me.detail;

import com.zenrimex.domain.interactor.SignOutUseCase;
import com.zenrimex.domain.interactor.UserChangeProfile;
import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeDetailPresenter_Factory implements Factory<MeDetailPresenter> {
  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<UserChangeProfile> userChangeProfileProvider;

  private final Provider<UserGetOwn> userGetOwnProvider;

  public MeDetailPresenter_Factory(
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<UserChangeProfile> userChangeProfileProvider,
      Provider<UserGetOwn> userGetOwnProvider) {
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.userChangeProfileProvider = userChangeProfileProvider;
    this.userGetOwnProvider = userGetOwnProvider;
  }

  @Override
  public MeDetailPresenter get() {
    // The arguments follow the constructor's parameter order, which differs from the order the
    // presenter assigns its fields. The three types are distinct, so a swapped argument would not
    // compile.
    return new MeDetailPresenter(
        signOutUseCaseProvider.get(), userChangeProfileProvider.get(), userGetOwnProvider.get());
  }

  public static Factory<MeDetailPresenter> create(
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<UserChangeProfile> userChangeProfileProvider,
      Provider<UserGetOwn> userGetOwnProvider) {
    return new MeDetailPresenter_Factory(
        signOutUseCaseProvider, userChangeProfileProvider, userGetOwnProvider);
  }

  /**
   * Builds a presenter from ready instances without going through providers.
   */
  public static MeDetailPresenter newMeDetailPresenter(
      SignOutUseCase signOutUseCase,
      UserChangeProfile userChangeProfile,
      UserGetOwn userGetOwn) {
    return new MeDetailPresenter(signOutUseCase, userChangeProfile, userGetOwn);
  }
}
