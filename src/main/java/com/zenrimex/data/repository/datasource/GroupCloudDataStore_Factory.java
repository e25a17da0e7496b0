/*
 * Builds GroupCloudDataStore instances for the Dagger graph from six providers: the cloud API, the
 * group cache, two mappers, the thread executor and the post-execution thread. Providers are
 * stored at construction and read only inside get(), so each dependency is resolved lazily and
 * again for every instance. create() and newGroupCloudDataStore() give two entry points, one
 * keeping that laziness and one taking values that are already resolved. The argument order in all
 * three construction paths is the same, which keeps them interchangeable.
 */
package com.zenrimex.data.repository.datasource;

import com.zenrimex.data.cache.GroupCache;
import com.zenrimex.data.entity.mapper.GroupEntityDataMapper;
import com.zenrimex.data.entity.mapper.GroupJsonEntityMapper;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCloudDataStore_Factory implements Factory<GroupCloudDataStore> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<GroupCache> groupCacheProvider;

  private final Provider<GroupEntityDataMapper> groupEntityDataMapperProvider;

  private final Provider<GroupJsonEntityMapper> groupJsonEntityMapperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Only stores the providers, and nothing is fetched from them here.
   */
  public GroupCloudDataStore_Factory(
      Provider<CloudApi> cloudApiProvider,
      Provider<GroupCache> groupCacheProvider,
      Provider<GroupEntityDataMapper> groupEntityDataMapperProvider,
      Provider<GroupJsonEntityMapper> groupJsonEntityMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.groupCacheProvider = groupCacheProvider;
    this.groupEntityDataMapperProvider = groupEntityDataMapperProvider;
    this.groupJsonEntityMapperProvider = groupJsonEntityMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call invokes get() on all six providers and returns a new GroupCloudDataStore. Whether
   * those providers hand back shared or fresh objects depends on how they were bound, not on this
   * class.
   */
  @Override
  public GroupCloudDataStore get() {
    return new GroupCloudDataStore(
        cloudApiProvider.get(),
        groupCacheProvider.get(),
        groupEntityDataMapperProvider.get(),
        groupJsonEntityMapperProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * A static alternative to the constructor that returns the factory as the Factory interface
   * type.
   */
  public static Factory<GroupCloudDataStore> create(
      Provider<CloudApi> cloudApiProvider,
      Provider<GroupCache> groupCacheProvider,
      Provider<GroupEntityDataMapper> groupEntityDataMapperProvider,
      Provider<GroupJsonEntityMapper> groupJsonEntityMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GroupCloudDataStore_Factory(
        cloudApiProvider,
        groupCacheProvider,
        groupEntityDataMapperProvider,
        groupJsonEntityMapperProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Constructs directly from resolved dependencies, with the same six arguments in the same order
   * as get().
   */
  public static GroupCloudDataStore newGroupCloudDataStore(
      CloudApi cloudApi,
      GroupCache groupCache,
      GroupEntityDataMapper groupEntityDataMapper,
      GroupJsonEntityMapper groupJsonEntityMapper,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GroupCloudDataStore(
        cloudApi,
        groupCache,
        groupEntityDataMapper,
        groupJsonEntityMapper,
        threadExecutor,
        postExecutionThread);
  }
}
