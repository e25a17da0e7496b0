/*
 * Dagger factory for ToolCountDown, which needs only a ThreadExecutor and a PostExecutionThread.
 * It stores their providers, and each get call builds a new ToolCountDown from one value of each.
 * create wraps the providers, and newToolCountDown calls the package-private constructor with
 * given instances.
 */
package com.zenrimex.domain.interactor;

import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolCountDown_Factory implements Factory<ToolCountDown> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ToolCountDown_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ToolCountDown get() {
    // No count is fixed here; the start value comes later, through Params, when the stream is
    // built.
    return new ToolCountDown(threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Factory<ToolCountDown> create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ToolCountDown_Factory(threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Proxies to the @Inject constructor of the class.
   */
  public static ToolCountDown newToolCountDown(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ToolCountDown(threadExecutor, postExecutionThread);
  }
}
