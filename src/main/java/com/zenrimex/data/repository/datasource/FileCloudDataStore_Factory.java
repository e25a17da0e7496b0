/*
 * Supplies FileCloudDataStore to the Dagger graph. It holds one Provider for each constructor
 * dependency and resolves them only when an instance is built. Each get() pulls a value from every
 * provider and constructs a new store, and this class caches nothing itself. The static helpers
 * give the same construction either from providers or from ready-made values.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.entity.mapper.FileEntityDataMapper;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileCloudDataStore_Factory implements Factory<FileCloudDataStore> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<FileEntityDataMapper> fileEntityDataMapperProvider;

  private final Provider<FileSerializer> fileSerializerProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FileCloudDataStore_Factory(
      Provider<CloudApi> cloudApiProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.fileEntityDataMapperProvider = fileEntityDataMapperProvider;
    this.fileSerializerProvider = fileSerializerProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Argument order must follow the constructor, with threadExecutor before postExecutionThread
   * rather than the order the fields are declared in. Swapping the two Provider types would fail
   * to compile, but reordering same-typed arguments would not.
   */
  @Override
  public FileCloudDataStore get() {
    return new FileCloudDataStore(
        cloudApiProvider.get(),
        fileEntityDataMapperProvider.get(),
        fileSerializerProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Only wraps the providers, and no dependency is resolved until get() is called.
   */
  public static Factory<FileCloudDataStore> create(
      Provider<CloudApi> cloudApiProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider,
      Provider<FileSerializer> fileSerializerProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FileCloudDataStore_Factory(
        cloudApiProvider,
        fileEntityDataMapperProvider,
        fileSerializerProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Builds a store straight from values and skips the providers. It is usable from this package
   * because the constructor is package-private.
   */
  public static FileCloudDataStore newFileCloudDataStore(
      CloudApi cloudApi,
      FileEntityDataMapper fileEntityDataMapper,
      FileSerializer fileSerializer,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FileCloudDataStore(
        cloudApi,
        fileEntityDataMapper,
        fileSerializer,
        threadExecutor,
        postExecutionThread);
  }
}
