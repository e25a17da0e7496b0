/*
 * Builds UserDataRepository instances for Dagger from five providers. The constructor only stores
 * the providers, and get() pulls one value from each and passes them to the repository constructor
 * in a fixed order. create() and newUserDataRepository() offer the same construction as static
 * entry points, the latter taking ready-made dependencies instead of providers.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.cache.UserCache;
import com.zenrimex.data.entity.mapper.UserEntityDataMapper;
import com.zenrimex.data.repository.datasource.UserCloudDataStore;
import com.zenrimex.data.repository.datasource.UserLocalDataStore;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  /**
   * No provider is queried when the factory is built; each is asked for its value only inside
   * get().
   */
  private final Provider<UserLocalDataStore> userLocalDataStoreProvider;

  private final Provider<UserCloudDataStore> userCloudDataStoreProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public UserDataRepository_Factory(
      Provider<UserLocalDataStore> userLocalDataStoreProvider,
      Provider<UserCloudDataStore> userCloudDataStoreProvider,
      Provider<UserCache> userCacheProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.userLocalDataStoreProvider = userLocalDataStoreProvider;
    this.userCloudDataStoreProvider = userCloudDataStoreProvider;
    this.userCacheProvider = userCacheProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public UserDataRepository get() {
    // Every call builds a new repository, and whether its dependencies are shared depends on what
    // each provider returns. The argument order must match the repository constructor: local
    // store, cloud store, cache, mapper, executor.
    return new UserDataRepository(userLocalDataStoreProvider.get(),
        userCloudDataStoreProvider.get(),
        userCacheProvider.get(),
        userEntityDataMapperProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Static helper equal to calling the constructor, with the result typed as Factory.
   */
  public static Factory<UserDataRepository> create(
      Provider<UserLocalDataStore> userLocalDataStoreProvider,
      Provider<UserCloudDataStore> userCloudDataStoreProvider,
      Provider<UserCache> userCacheProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new UserDataRepository_Factory(userLocalDataStoreProvider,
        userCloudDataStoreProvider,
        userCacheProvider,
        userEntityDataMapperProvider,
        threadExecutorProvider);
  }

  /** Proxies {@link UserDataRepository#UserDataRepository(UserLocalDataStore,UserCloudDataStore,UserCache,UserEntityDataMapper,ThreadExecutor)}. */
  public static UserDataRepository newUserDataRepository(UserLocalDataStore userLocalDataStore,
      UserCloudDataStore userCloudDataStore, UserCache userCache,
      UserEntityDataMapper userEntityDataMapper, ThreadExecutor threadExecutor) {
    // Used when the dependencies are already at hand, so no provider is involved.
    return new UserDataRepository(userLocalDataStore, userCloudDataStore, userCache, userEntityDataMapper, threadExecutor);
  }
}
