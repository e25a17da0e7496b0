/*
 * Supplies ClientListenState to Dagger from providers of its repository and two executors. create
 * stores the three providers in a new factory. get pulls one value from each provider per call and
 * feeds them to the constructor in declaration order. newClientListenState builds the use case
 * from plain values instead.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.ClientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientListenState_Factory implements Factory<ClientListenState> {
  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClientListenState_Factory(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new ClientListenState is created on every call; sharing of the injected objects is up to the
   * providers.
   */
  @Override
  public ClientListenState get() {
    return new ClientListenState(
        clientRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static Factory<ClientListenState> create(
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClientListenState_Factory(
        clientRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path for same-package code to reach the package-private constructor without any
   * Provider.
   */
  public static ClientListenState newClientListenState(
      ClientRepository clientRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ClientListenState(clientRepository, threadExecutor, postExecutionThread);
  }
}
