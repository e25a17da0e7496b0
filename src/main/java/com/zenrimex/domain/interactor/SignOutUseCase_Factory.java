/*
 * Dagger factory for SignOutUseCase. It keeps providers for the client repository, the thread
 * executor and the post-execution thread. Each get call takes one value from each provider and
 * builds a new SignOutUseCase from them. create wraps the providers in the same way, and
 * newSignOutUseCase calls the constructor with given instances.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Sits in the same package as SignOutUseCase because that class's constructor is package-private.
 */
public final class SignOutUseCase_Factory implements Factory<SignOutUseCase> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SignOutUseCase_Factory(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SignOutUseCase get() {
    // Every call builds a fresh use case. The arguments must stay in the constructor's order:
    // client repository, executor, then post-execution thread.
    return new SignOutUseCase(
        clientRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<SignOutUseCase> create(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SignOutUseCase_Factory(
        clientRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies to the @Inject constructor of the class.
   */
  public static SignOutUseCase newSignOutUseCase(ClientRepository clientRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SignOutUseCase(clientRepository, threadExecutor, postExecutionThread);
  }
}
