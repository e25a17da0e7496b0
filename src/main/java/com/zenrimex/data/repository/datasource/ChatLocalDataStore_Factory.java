/*
 * Builds ChatLocalDataStore from providers of the database thread, the file serializer and the job
 * executor, resolving all three on every get.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatLocalDataStore.
 */
public final class ChatLocalDataStore_Factory implements Factory<ChatLocalDataStore> {
  private final Provider<DatabaseExecutionThread> databaseExecutionThreadProvider;

  private final Provider<FileSerializer> fileSerializerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ChatLocalDataStore_Factory(
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.databaseExecutionThreadProvider = databaseExecutionThreadProvider;
    this.fileSerializerProvider = fileSerializerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public ChatLocalDataStore get() {
    // A new store per call, with arguments in the constructor's order.
    return new ChatLocalDataStore(
        databaseExecutionThreadProvider.get(),
        fileSerializerProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Only stores the providers; nothing is built until get is called.
   */
  public static Factory<ChatLocalDataStore> create(
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new ChatLocalDataStore_Factory(
        databaseExecutionThreadProvider,
        fileSerializerProvider,
        threadExecutorProvider);
  }

  /**
   * Takes ready instances and skips the providers; it lives in the same package, so it can call
   * the package-private constructor that callers elsewhere cannot reach.
   */
  public static ChatLocalDataStore newChatLocalDataStore(
      DatabaseExecutionThread databaseExecutionThread,
      FileSerializer fileSerializer,
      ThreadExecutor threadExecutor) {
    return new ChatLocalDataStore(databaseExecutionThread, fileSerializer, threadExecutor);
  }
}
