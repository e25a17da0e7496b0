/*
 * Supplies FileServiceDataRepository to Dagger from two providers, a cloud data store and a file
 * entity mapper, and resolves both each time get() runs. create() wraps the providers. The public
 * static newFileServiceDataRepository() reaches the package-private constructor with objects
 * already in hand.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.entity.mapper.FileEntityDataMapper;
import com.zenrimex.data.repository.datasource.FileCloudDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileServiceDataRepository_Factory implements Factory<FileServiceDataRepository> {
  private final Provider<FileCloudDataStore> fileCloudDataStoreProvider;

  private final Provider<FileEntityDataMapper> fileEntityDataMapperProvider;

  public FileServiceDataRepository_Factory(
      Provider<FileCloudDataStore> fileCloudDataStoreProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider) {
    this.fileCloudDataStoreProvider = fileCloudDataStoreProvider;
    this.fileEntityDataMapperProvider = fileEntityDataMapperProvider;
  }

  @Override
  public FileServiceDataRepository get() {
    // Each call builds a new repository from freshly provided arguments, because get() itself
    // keeps no instance.
    return new FileServiceDataRepository(
        fileCloudDataStoreProvider.get(), fileEntityDataMapperProvider.get());
  }

  public static Factory<FileServiceDataRepository> create(
      Provider<FileCloudDataStore> fileCloudDataStoreProvider,
      Provider<FileEntityDataMapper> fileEntityDataMapperProvider) {
    return new FileServiceDataRepository_Factory(
        fileCloudDataStoreProvider, fileEntityDataMapperProvider);
  }

  /** Proxies {@link FileServiceDataRepository#FileServiceDataRepository(FileCloudDataStore, FileEntityDataMapper)}. */
  public static FileServiceDataRepository newFileServiceDataRepository(
      FileCloudDataStore fileCloudDataStore, FileEntityDataMapper fileEntityDataMapper) {
    return new FileServiceDataRepository(fileCloudDataStore, fileEntityDataMapper);
  }
}
