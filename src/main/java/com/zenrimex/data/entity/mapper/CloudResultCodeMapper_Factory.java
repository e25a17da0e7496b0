/*
 * Dagger factory for the argument-free CloudResultCodeMapper. Because it holds no state, create
 * hands out one shared factory instance.
 */
package com.zenrimex.data.entity.mapper;

import dagger.internal.Factory;

public final class CloudResultCodeMapper_Factory implements Factory<CloudResultCodeMapper> {
  private static final CloudResultCodeMapper_Factory INSTANCE =
      new CloudResultCodeMapper_Factory();

  @Override
  public CloudResultCodeMapper get() {
    // Still builds a new mapper on each call; only the factory is shared.
    return new CloudResultCodeMapper();
  }

  public static Factory<CloudResultCodeMapper> create() {
    return INSTANCE;
  }

  /** Proxies {@link CloudResultCodeMapper#CloudResultCodeMapper} . */
  public static CloudResultCodeMapper newCloudResultCodeMapper() {
    return new CloudResultCodeMapper();
  }
}
