/*
 * Builds ClientDataRepository instances for Dagger by holding one Provider per constructor
 * argument and, on each get(), pulling a cloud API, a thread executor and a post-execution thread
 * from them. create() wraps given providers in a factory. newClientDataRepository() builds
 * straight from ready instances and bypasses the providers.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientDataRepository_Factory implements Factory<ClientDataRepository> {
  /**
   * Providers are stored rather than resolved, so each dependency is looked up only when get()
   * runs, and the provider's own scoping decides whether instances are shared.
   */
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ClientDataRepository_Factory(
      Provider<CloudApi> cloudApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ClientDataRepository get() {
    // Each call asks all three providers again and returns a new repository, because get() keeps
    // no instance of its own.
    return new ClientDataRepository(
        cloudApiProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<ClientDataRepository> create(
      Provider<CloudApi> cloudApiProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ClientDataRepository_Factory(
        cloudApiProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link ClientDataRepository#ClientDataRepository(CloudApi, ThreadExecutor, PostExecutionThread)}. */
  public static ClientDataRepository newClientDataRepository(
      CloudApi cloudApi, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ClientDataRepository(cloudApi, threadExecutor, postExecutionThread);
  }
}
