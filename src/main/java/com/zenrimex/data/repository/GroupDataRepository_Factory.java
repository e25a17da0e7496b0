/*
 * Builds GroupDataRepository for Dagger from three providers: a cloud store, a local store and an
 * entity mapper. get() resolves every provider on each call and constructs a new repository.
 * create() wraps the providers in a factory, and newGroupDataRepository() skips them and builds
 * from instances already in hand.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.entity.mapper.GroupEntityDataMapper;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore;
import com.zenrimex.data.repository.datasource.GroupLocalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDataRepository_Factory implements Factory<GroupDataRepository> {
  private final Provider<GroupCloudDataStore> groupCloudDataStoreProvider;

  private final Provider<GroupLocalDataStore> groupLocalDataStoreProvider;

  private final Provider<GroupEntityDataMapper> groupEntityDataMapperProvider;

  public GroupDataRepository_Factory(
      Provider<GroupCloudDataStore> groupCloudDataStoreProvider,
      Provider<GroupLocalDataStore> groupLocalDataStoreProvider,
      Provider<GroupEntityDataMapper> groupEntityDataMapperProvider) {
    this.groupCloudDataStoreProvider = groupCloudDataStoreProvider;
    this.groupLocalDataStoreProvider = groupLocalDataStoreProvider;
    this.groupEntityDataMapperProvider = groupEntityDataMapperProvider;
  }

  @Override
  public GroupDataRepository get() {
    // Arguments must follow the repository constructor's order of cloud store, local store,
    // mapper, and because the three types differ, a wrong order fails to compile instead of mixing
    // up the stores.
    return new GroupDataRepository(
        groupCloudDataStoreProvider.get(),
        groupLocalDataStoreProvider.get(),
        groupEntityDataMapperProvider.get());
  }

  public static Factory<GroupDataRepository> create(
      Provider<GroupCloudDataStore> groupCloudDataStoreProvider,
      Provider<GroupLocalDataStore> groupLocalDataStoreProvider,
      Provider<GroupEntityDataMapper> groupEntityDataMapperProvider) {
    // create() adds nothing beyond the constructor, but it offers a static entry point typed as
    // Factory.
    return new GroupDataRepository_Factory(
        groupCloudDataStoreProvider, groupLocalDataStoreProvider, groupEntityDataMapperProvider);
  }

  /** Proxies {@link GroupDataRepository#GroupDataRepository(GroupCloudDataStore, GroupLocalDataStore, GroupEntityDataMapper)}. */
  public static GroupDataRepository newGroupDataRepository(
      GroupCloudDataStore groupCloudDataStore,
      GroupLocalDataStore groupLocalDataStore,
      GroupEntityDataMapper groupEntityDataMapper) {
    // The public static path lets callers outside com.zenrimex.data.repository reach the
    // package-private constructor.
    return new GroupDataRepository(
        groupCloudDataStore, groupLocalDataStore, groupEntityDataMapper);
  }
}
