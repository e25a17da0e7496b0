/*
 * Builds VerifyPresenter instances for Dagger from five providers, one per constructor argument.
 * get takes a value from each provider and calls the package-private constructor, so each call
 * returns a new presenter. create wraps the providers without fetching anything, and
 * newVerifyPresenter builds a presenter straight from ready instances. In all three the argument
 * order matches the constructor: opened account, sign-up, countdown, auth-code request, then the
 * reason mapper.
 */
package com.cmcc.greenpepper.login;

import com.zenrimex.domain.interactor.AccountRequestAuthCode;
import com.zenrimex.domain.interactor.ClientGetOpenedAccount;
import com.zenrimex.domain.interactor.SignUpUseCase;
import com.zenrimex.domain.interactor.ToolCountDown;
import com.zenrimex.presentation.mapper.UseCaseReasonMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyPresenter_Factory implements Factory<VerifyPresenter> {
  private final Provider<ClientGetOpenedAccount> clientGetOpenedAccountProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<ToolCountDown> toolCountDownProvider;

  private final Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider;

  private final Provider<UseCaseReasonMapper> useCaseReasonMapperProvider;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public VerifyPresenter_Factory(
      Provider<ClientGetOpenedAccount> clientGetOpenedAccountProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ToolCountDown> toolCountDownProvider,
      Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider,
      Provider<UseCaseReasonMapper> useCaseReasonMapperProvider) {
    this.clientGetOpenedAccountProvider = clientGetOpenedAccountProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.toolCountDownProvider = toolCountDownProvider;
    this.accountRequestAuthCodeProvider = accountRequestAuthCodeProvider;
    this.useCaseReasonMapperProvider = useCaseReasonMapperProvider;
  }

  @Override
  public VerifyPresenter get() {
    // Each provider's get is called once per presenter, in constructor order; a scoped provider
    // may hand the same use case to several presenters.
    return new VerifyPresenter(
        clientGetOpenedAccountProvider.get(),
        signUpUseCaseProvider.get(),
        toolCountDownProvider.get(),
        accountRequestAuthCodeProvider.get(),
        useCaseReasonMapperProvider.get());
  }

  /**
   * Static entry point that wraps the five providers in a new factory without resolving any of
   * them.
   */
  public static Factory<VerifyPresenter> create(
      Provider<ClientGetOpenedAccount> clientGetOpenedAccountProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<ToolCountDown> toolCountDownProvider,
      Provider<AccountRequestAuthCode> accountRequestAuthCodeProvider,
      Provider<UseCaseReasonMapper> useCaseReasonMapperProvider) {
    return new VerifyPresenter_Factory(
        clientGetOpenedAccountProvider,
        signUpUseCaseProvider,
        toolCountDownProvider,
        accountRequestAuthCodeProvider,
        useCaseReasonMapperProvider);
  }

  /**
   * Skips the providers for callers that already hold the five dependencies; being in this package
   * lets it reach the package-private constructor.
   */
  public static VerifyPresenter newVerifyPresenter(
      ClientGetOpenedAccount clientGetOpenedAccount,
      SignUpUseCase signUpUseCase,
      ToolCountDown toolCountDown,
      AccountRequestAuthCode accountRequestAuthCode,
      UseCaseReasonMapper useCaseReasonMapper) {
    return new VerifyPresenter(
        clientGetOpenedAccount,
        signUpUseCase,
        toolCountDown,
        accountRequestAuthCode,
        useCaseReasonMapper);
  }
}
