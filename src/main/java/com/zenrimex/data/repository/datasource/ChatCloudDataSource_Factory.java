/*
 * Builds ChatCloudDataSource from five providers: the cloud API, the chat mapper, the file
 * serializer, the background executor and the post-execution thread. The providers are kept rather
 * than their values, so every get resolves all five afresh.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.entity.mapper.ChatEntityDataMapper;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ChatCloudDataSource.
 */
public final class ChatCloudDataSource_Factory implements Factory<ChatCloudDataSource> {
  /**
   * The five provider fields match the data source's constructor parameters one to one.
   */
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<ChatEntityDataMapper> chatEntityDataMapperProvider;

  private final Provider<FileSerializer> fileSerializerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChatCloudDataSource_Factory(
      Provider<CloudApi> cloudApiProvider,
      Provider<ChatEntityDataMapper> chatEntityDataMapperProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.chatEntityDataMapperProvider = chatEntityDataMapperProvider;
    this.fileSerializerProvider = fileSerializerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChatCloudDataSource get() {
    // Each call yields a new data source built from the providers' current values, passed in the
    // constructor's parameter order.
    return new ChatCloudDataSource(
        cloudApiProvider.get(),
        chatEntityDataMapperProvider.get(),
        fileSerializerProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved or built until get is called.
   */
  public static Factory<ChatCloudDataSource> create(
      Provider<CloudApi> cloudApiProvider,
      Provider<ChatEntityDataMapper> chatEntityDataMapperProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChatCloudDataSource_Factory(
        cloudApiProvider,
        chatEntityDataMapperProvider,
        fileSerializerProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
