/*
 * Dagger factory that builds a new CloudEntityJsonMapper on each get, taking the serializer from
 * its provider at that call.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.serializer.Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudEntityJsonMapper_Factory implements Factory<CloudEntityJsonMapper> {
  private final Provider<Serializer> serializerProvider;

  public CloudEntityJsonMapper_Factory(Provider<Serializer> serializerProvider) {
    this.serializerProvider = serializerProvider;
  }

  @Override
  public CloudEntityJsonMapper get() {
    return new CloudEntityJsonMapper(serializerProvider.get());
  }

  /**
   * Only stores the provider, so no serializer is requested until get runs.
   */
  public static Factory<CloudEntityJsonMapper> create(Provider<Serializer> serializerProvider) {
    return new CloudEntityJsonMapper_Factory(serializerProvider);
  }

  /** Proxies {@link CloudEntityJsonMapper#CloudEntityJsonMapper} . */
  public static CloudEntityJsonMapper newCloudEntityJsonMapper(Serializer serializer) {
    return new CloudEntityJsonMapper(serializer);
  }
}
