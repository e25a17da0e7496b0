/*
 * Supplies SignInPresenter instances to Dagger: an instance holds one provider per constructor
 * argument, and get() builds a new presenter from fresh provider values on each call, while the
 * static helpers build a factory or a presenter directly. Arguments are passed in the order the
 * @Inject constructor declares them, so changing that constructor means changing get(), create and
 * newSignInPresenter alike.
 */
package com.cmcc.greenpepper.login;

import com.zenrimex.domain.interactor.AccountInitialize;
import com.zenrimex.domain.interactor.AccountRequestAuthCode;
import com.zenrimex.domain.interactor.SignInUseCase;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;
import com.zenrimex.presentation.mapper.UserInputChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<UserInputChecker> userInputCheckerProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<AccountInitialize> accountInitializeProvider;

  private final Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider;

  private final Provider<UseCaseReasonMapper> useCaseReasonMapperProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public SignInPresenter_Factory(
      Provider<UserInputChecker> userInputCheckerProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<AccountInitialize> accountInitializeProvider,
      Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider,
      Provider<UseCaseReasonMapper> useCaseReasonMapperProvider) {
    this.userInputCheckerProvider = userInputCheckerProvider;
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.accountInitializeProvider = accountInitializeProvider;
    this.accountRequestAuthCodeProvider = accountRequestAuthCodeProvider;
    this.useCaseReasonMapperProvider = useCaseReasonMapperProvider;
  }

  @Override
  public SignInPresenter get() {
    // Each call asks every provider again, so whether use cases are shared between presenters
    // depends on how those providers are scoped, not on this factory.
    return new SignInPresenter(
        userInputCheckerProvider.get(),
        signInUseCaseProvider.get(),
        accountInitializeProvider.get(),
        accountRequestAuthCodeProvider.get(),
        useCaseReasonMapperProvider.get());
  }

  /**
   * Same as the constructor, but typed as the Factory interface.
   */
  public static Factory<SignInPresenter> create(
      Provider<UserInputChecker> userInputCheckerProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<AccountInitialize> accountInitializeProvider,
      Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider,
      Provider<UseCaseReasonMapper> useCaseReasonMapperProvider) {
    return new SignInPresenter_Factory(
        userInputCheckerProvider,
        signInUseCaseProvider,
        accountInitializeProvider,
        accountRequestAuthCodeProvider,
        useCaseReasonMapperProvider);
  }

  /**
   * Builds a presenter from ready instances, for callers that already hold the dependencies
   * instead of providers.
   */
  public static SignInPresenter newSignInPresenter(
      UserInputChecker userInputChecker,
      SignInUseCase signInUseCase,
      AccountInitialize accountInitialize,
      AccountRequestAuthCode accountRequestAuthCode,
      UseCaseReasonMapper useCaseReasonMapper) {
    return new SignInPresenter(
        userInputChecker,
        signInUseCase,
        accountInitialize,
        accountRequestAuthCode,
        useCaseReasonMapper);
  }
}
