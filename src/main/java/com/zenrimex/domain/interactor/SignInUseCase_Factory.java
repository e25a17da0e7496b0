/*
 * Builds SignInUseCase instances for Dagger from five providers: the account, client and user
 * repositories, a ThreadExecutor and a PostExecutionThread. The constructor or the static create
 * method stores the providers. Each get call then asks every provider for one value and passes the
 * five values, in that order, to a new SignInUseCase. newSignInUseCase skips the providers and
 * takes dependencies that already exist.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.AccountRepository;
import com.zenrimex.domain.repository.ClientRepository;
import com.zenrimex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInUseCase_Factory implements Factory<SignInUseCase> {
  /**
   * The providers are kept rather than their values, so every get call asks them again; whether
   * that gives shared or fresh repositories depends on how each provider is bound.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SignInUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SignInUseCase get() {
    // Returns a new SignInUseCase on every call. The arguments follow the constructor's parameter
    // order, so a change to either side must be made on both.
    return new SignInUseCase(
        accountRepositoryProvider.get(),
        clientRepositoryProvider.get(),
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only wraps the providers; no provider is asked for a value until get is called on the returned
   * factory.
   */
  public static Factory<SignInUseCase> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SignInUseCase_Factory(
        accountRepositoryProvider,
        clientRepositoryProvider,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Proxies to the @Inject constructor of the class.
   */
  public static SignInUseCase newSignInUseCase(AccountRepository accountRepository,
      ClientRepository clientRepository, UserRepository userRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SignInUseCase(accountRepository, clientRepository, userRepository, threadExecutor, postExecutionThread);
  }
}
