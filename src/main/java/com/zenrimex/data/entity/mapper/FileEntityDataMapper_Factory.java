/*
 * Dagger factory that creates a new FileEntityDataMapper on each get, taking the file serializer
 * from its provider at that moment.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.serializer.FileSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileEntityDataMapper_Factory implements Factory<FileEntityDataMapper> {
  private final Provider<FileSerializer> fileSerializerProvider;

  public FileEntityDataMapper_Factory(Provider<FileSerializer> fileSerializerProvider) {
    this.fileSerializerProvider = fileSerializerProvider;
  }

  @Override
  public FileEntityDataMapper get() {
    return new FileEntityDataMapper(fileSerializerProvider.get());
  }

  /**
   * Only stores the provider; the serializer is first requested when get runs.
   */
  public static Factory<FileEntityDataMapper> create(Provider<FileSerializer> fileSerializerProvider) {
    return new FileEntityDataMapper_Factory(fileSerializerProvider);
  }

  /** Proxies {@link FileEntityDataMapper#FileEntityDataMapper} . */
  public static FileEntityDataMapper newFileEntityDataMapper(FileSerializer fileSerializer) {
    // Bypasses the provider and builds from a serializer already in hand.
    return new FileEntityDataMapper(fileSerializer);
  }
}
