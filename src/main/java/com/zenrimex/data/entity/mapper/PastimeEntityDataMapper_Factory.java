/*
 * Supplies PastimeEntityDataMapper instances to the injector; the mapper needs nothing injected,
 * so one shared stateless factory serves every request.
 */
package com.zenrimex.data.entity.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory for PastimeEntityDataMapper.
 */
public final class PastimeEntityDataMapper_Factory implements Factory<PastimeEntityDataMapper> {
  private static final PastimeEntityDataMapper_Factory INSTANCE = new PastimeEntityDataMapper_Factory();

  @Override
  public PastimeEntityDataMapper get() {
    // Each call builds a new mapper.
    return new PastimeEntityDataMapper();
  }

  public static Factory<PastimeEntityDataMapper> create() {
    return INSTANCE;
  }
}
