/*
 * Dagger factory for UserInfoPresenter, holding one provider for each constructor argument.
 */
package com.cmcc.greenpepper.userinfo;

import com.zenrimex.domain.interactor.UserGetInfo;
import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<UserGetInfo> userGetInfoProvider;

  private final Provider<UserGetOwn> userGetOwnProvider;

  private final Provider<UserInfoModelDataMapper> userInfoModelDataMapperProvider;

  public UserInfoPresenter_Factory(Provider<UserGetInfo> userGetInfoProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserInfoModelDataMapper> userInfoModelDataMapperProvider) {
    this.userGetInfoProvider = userGetInfoProvider;
    this.userGetOwnProvider = userGetOwnProvider;
    this.userInfoModelDataMapperProvider = userInfoModelDataMapperProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Each get asks all three providers and constructs a new presenter; the instances it receives
    // depend on the providers' own scoping.
    return new UserInfoPresenter(userGetInfoProvider.get(), userGetOwnProvider.get(), userInfoModelDataMapperProvider.get());
  }

  public static Factory<UserInfoPresenter> create(
      Provider<UserGetInfo> userGetInfoProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserInfoModelDataMapper> userInfoModelDataMapperProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new UserInfoPresenter_Factory(userGetInfoProvider, userGetOwnProvider, userInfoModelDataMapperProvider);
  }

  public static UserInfoPresenter newUserInfoPresenter(UserGetInfo userGetInfo, UserGetOwn userGetOwn,
      UserInfoModelDataMapper userInfoModelDataMapper) {
    // Builds a presenter from ready instances, bypassing the providers.
    return new UserInfoPresenter(userGetInfo, userGetOwn, userInfoModelDataMapper);
  }
}
