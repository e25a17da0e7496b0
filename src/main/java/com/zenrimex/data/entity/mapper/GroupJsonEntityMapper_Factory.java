/*
 * Supplies GroupJsonEntityMapper instances to Dagger. Each get call asks the stored Provider for a
 * Serializer and builds a new mapper with it. The create method wraps a provider in a new factory,
 * and newGroupJsonEntityMapper builds a mapper directly from a given serializer.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupJsonEntityMapper_Factory implements Factory<GroupJsonEntityMapper> {
  private final Provider<Serializer> serializerProvider;

  public GroupJsonEntityMapper_Factory(Provider<Serializer> serializerProvider) {
    this.serializerProvider = serializerProvider;
  }

  @Override
  public GroupJsonEntityMapper get() {
    return new GroupJsonEntityMapper(serializerProvider.get());
  }

  public static Factory<GroupJsonEntityMapper> create(Provider<Serializer> serializerProvider) {
    return new GroupJsonEntityMapper_Factory(serializerProvider);
  }

  public static GroupJsonEntityMapper newGroupJsonEntityMapper(Serializer serializer) {
    return new GroupJsonEntityMapper(serializer);
  }
}
