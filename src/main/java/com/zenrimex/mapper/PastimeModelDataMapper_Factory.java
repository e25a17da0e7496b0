/*
 * Dagger factory for the pastime mapper: create() hands out a single static factory instance, and
 * each get() or newPastimeModelDataMapper() call returns a fresh mapper.
 */
package com.zenrimex.mapper;

import dagger.internal.Factory;

public final class PastimeModelDataMapper_Factory implements Factory<PastimeModelDataMapper> {
  private static final PastimeModelDataMapper_Factory INSTANCE = new PastimeModelDataMapper_Factory();

  public PastimeModelDataMapper get() {  
    return new PastimeModelDataMapper();
  }

  public static Factory<PastimeModelDataMapper> create() {  
    return INSTANCE;
  }

  /** Proxies {@link PastimeModelDataMapper#PastimeModelDataMapper()}. */
  public static PastimeModelDataMapper newPastimeModelDataMapper() {  
    return new PastimeModelDataMapper();
  }
}
