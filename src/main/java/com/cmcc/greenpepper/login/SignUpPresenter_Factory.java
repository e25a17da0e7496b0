/*
 * Supplies SignUpPresenter instances to Dagger from five providers, one per constructor argument,
 * and builds a new presenter on every get() call. The static create and newSignUpPresenter give
 * the same results from providers or from ready instances. The argument order mirrors
 * SignUpPresenter's @Inject constructor, so a change there must be repeated at each of the three
 * construction points here.
 */
package com.cmcc.greenpepper.login;

import com.zenrimex.domain.interactor.AccountInitialize;
import com.zenrimex.domain.interactor.AccountRequestAuthCode;
import com.zenrimex.domain.interactor.SignInUseCase;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;
import com.zenrimex.presentation.mapper.UserInputChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<UserInputChecker> userInputCheckerProvider;

  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<AccountInitialize> accountInitializeProvider;

  private final Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider;

  private final Provider<UseCaseReasonMapper> useCaseReasonMapperProvider;

  /**
   * Only keeps the providers; no dependency is requested until get() runs.
   */
  public SignUpPresenter_Factory(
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
  public SignUpPresenter get() {
    // Providers are asked again on each call, so whether use cases are shared between presenters
    // rests on how those providers are scoped.
    return new SignUpPresenter(
        userInputCheckerProvider.get(),
        signInUseCaseProvider.get(),
        accountInitializeProvider.get(),
        accountRequestAuthCodeProvider.get(),
        useCaseReasonMapperProvider.get());
  }

  /**
   * Returns a new factory over the given providers, typed as Factory.
   */
  public static Factory<SignUpPresenter> create(
      Provider<UserInputChecker> userInputCheckerProvider,
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<AccountInitialize> accountInitializeProvider,
      Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider,
      Provider<UseCaseReasonMapper> useCaseReasonMapperProvider) {
    return new SignUpPresenter_Factory(
        userInputCheckerProvider,
        signInUseCaseProvider,
        accountInitializeProvider,
        accountRequestAuthCodeProvider,
        useCaseReasonMapperProvider);
  }

  /**
   * For callers holding the dependencies themselves; skips providers entirely.
   */
  public static SignUpPresenter newSignUpPresenter(
      UserInputChecker userInputChecker,
      SignInUseCase signInUseCase,
      AccountInitialize accountInitialize,
      AccountRequestAuthCode accountRequestAuthCode,
      UseCaseReasonMapper useCaseReasonMapper) {
    return new SignUpPresenter(
        userInputChecker,
        signInUseCase,
        accountInitialize,
        accountRequestAuthCode,
        useCaseReasonMapper);
  }
}
