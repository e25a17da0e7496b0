/*
 * Builds UserPickerPresenter instances for Dagger from five providers, one per constructor
 * argument. The constructor and create() only store the providers, and nothing is resolved until
 * get() runs. Each get() asks every provider for a value and passes them to the presenter in this
 * order: filtered user query, own user, group creation, user info, mapper. newUserPickerPresenter
 * skips the providers for callers that already hold the five dependencies.
 */
package com.cmcc.greenpepper.userpicker;

import com.zenrimex.domain.interactor.GroupCreateUseCase;
import com.zenrimex.domain.interactor.UserGetAllWithFilter;
import com.zenrimex.domain.interactor.UserGetInfo;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.mapper.ChooseUserModelDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPickerPresenter_Factory implements Factory<UserPickerPresenter> {
  /**
   * Providers are kept instead of their values, so each get() receives whatever instance its
   * provider hands out at that moment.
   */
  private final Provider<UserGetAllWithFilter> userGetAllWithFilterProvider;

  private final Provider<UserGetOwn> userGetOwnProvider;

  private final Provider<GroupCreateUseCase> groupCreateUseCaseProvider;

  private final Provider<UserGetInfo> userGetInfoProvider;

  private final Provider<ChooseUserModelDataMapper> chooseUserModelDataMapperProvider;

  public UserPickerPresenter_Factory(
      Provider<UserGetAllWithFilter> userGetAllWithFilterProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<GroupCreateUseCase> groupCreateUseCaseProvider,
      Provider<UserGetInfo> userGetInfoProvider,
      Provider<ChooseUserModelDataMapper> chooseUserModelDataMapperProvider) {
    this.userGetAllWithFilterProvider = userGetAllWithFilterProvider;
    this.userGetOwnProvider = userGetOwnProvider;
    this.groupCreateUseCaseProvider = groupCreateUseCaseProvider;
    this.userGetInfoProvider = userGetInfoProvider;
    this.chooseUserModelDataMapperProvider = chooseUserModelDataMapperProvider;
  }

  @Override
  public UserPickerPresenter get() {
    // The argument order must match the presenter constructor; all five types differ, so a swapped
    // pair fails to compile rather than passing the wrong object.
    return new UserPickerPresenter(
        userGetAllWithFilterProvider.get(),
        userGetOwnProvider.get(),
        groupCreateUseCaseProvider.get(),
        userGetInfoProvider.get(),
        chooseUserModelDataMapperProvider.get());
  }

  /**
   * Static equivalent of the constructor, returned as the Factory interface so callers depend only
   * on get().
   */
  public static Factory<UserPickerPresenter> create(
      Provider<UserGetAllWithFilter> userGetAllWithFilterProvider,
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<GroupCreateUseCase> groupCreateUseCaseProvider,
      Provider<UserGetInfo> userGetInfoProvider,
      Provider<ChooseUserModelDataMapper> chooseUserModelDataMapperProvider) {  
    return new UserPickerPresenter_Factory(
        userGetAllWithFilterProvider,
        userGetOwnProvider,
        groupCreateUseCaseProvider,
        userGetInfoProvider,
        chooseUserModelDataMapperProvider);
  }

  /** Proxies {@link UserPickerPresenter#UserPickerPresenter(UserGetAllWithFilter, UserGetOwn, GroupCreateUseCase, UserGetInfo, ChooseUserModelDataMapper)}. */
  public static UserPickerPresenter newUserPickerPresenter(
      UserGetAllWithFilter userGetAllWithFilter,
      UserGetOwn userGetOwn,
      GroupCreateUseCase groupCreateUseCase,
      UserGetInfo userGetInfo,
      ChooseUserModelDataMapper chooseUserModelDataMapper) {
    return new UserPickerPresenter(
        userGetAllWithFilter,
        userGetOwn,
        groupCreateUseCase,
        userGetInfo,
        chooseUserModelDataMapper);
  }
}
