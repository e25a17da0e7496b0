/*
 * Supplies GroupLocalDataStore to the Dagger graph from two providers, the database execution
 * thread and the thread executor. Each get() resolves both and builds a new store, while the
 * static methods create the factory or build a store from values that are already resolved.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupLocalDataStore_Factory implements Factory<GroupLocalDataStore> {
  private final Provider<DatabaseExecutionThread> databaseExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GroupLocalDataStore_Factory(
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.databaseExecutionThreadProvider = databaseExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Passes the database thread first, matching the constructor.
   */
  @Override
  public GroupLocalDataStore get() {
    return new GroupLocalDataStore(
        databaseExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  /**
   * Wraps the providers without resolving either one.
   */
  public static Factory<GroupLocalDataStore> create(
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GroupLocalDataStore_Factory(databaseExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Builds a store from resolved values and skips the providers.
   */
  public static GroupLocalDataStore newGroupLocalDataStore(
      DatabaseExecutionThread databaseExecutionThread, ThreadExecutor threadExecutor) {
    return new GroupLocalDataStore(databaseExecutionThread, threadExecutor);
  }
}
