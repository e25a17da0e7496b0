/*
 * create() hands out one shared factory, while get() builds a fresh PastimeCacheImpl on every
 * call, so no cache object is reused.
 */
package com.zenrimex.data.cache;

import dagger.internal.Factory;

/**
 * Dagger factory for PastimeCacheImpl.
 */
public final class PastimeCacheImpl_Factory implements Factory<PastimeCacheImpl> {
  private static final PastimeCacheImpl_Factory INSTANCE = new PastimeCacheImpl_Factory();

  @Override
  public PastimeCacheImpl get() {
    return new PastimeCacheImpl();
  }

  public static Factory<PastimeCacheImpl> create() {
    return INSTANCE;
  }
}
