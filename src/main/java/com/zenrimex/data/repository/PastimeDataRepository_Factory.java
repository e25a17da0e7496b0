/*
 * Holds providers for the repository's three dependencies and asks each one for a value only when
 * get is called, so the repository receives whatever each provider yields at that moment.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.cache.PastimeCache;
import com.zenrimex.data.entity.mapper.PastimeEntityDataMapper;
import com.zenrimex.data.web.RetrofitInstance;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PastimeDataRepository: the Retrofit instance, the filter-source cache and the
 * entity mapper.
 */
public final class PastimeDataRepository_Factory implements Factory<PastimeDataRepository> {
  /**
   * The providers are stored rather than their values, so every get repeats all three lookups.
   */
  private final Provider<RetrofitInstance> retrofitInstanceProvider;

  private final Provider<PastimeCache> pastimeCacheProvider;

  private final Provider<PastimeEntityDataMapper> pastimeEntityDataMapperProvider;

  public PastimeDataRepository_Factory(
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<PastimeCache> pastimeCacheProvider,
      Provider<PastimeEntityDataMapper> pastimeEntityDataMapperProvider) {
    this.retrofitInstanceProvider = retrofitInstanceProvider;
    this.pastimeCacheProvider = pastimeCacheProvider;
    this.pastimeEntityDataMapperProvider = pastimeEntityDataMapperProvider;
  }

  @Override
  public PastimeDataRepository get() {
    // Arguments must stay in the constructor's order: Retrofit instance, cache, then mapper.
    return new PastimeDataRepository(
        retrofitInstanceProvider.get(),
        pastimeCacheProvider.get(),
        pastimeEntityDataMapperProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static Factory<PastimeDataRepository> create(
      Provider<RetrofitInstance> retrofitInstanceProvider,
      Provider<PastimeCache> pastimeCacheProvider,
      Provider<PastimeEntityDataMapper> pastimeEntityDataMapperProvider) {
    return new PastimeDataRepository_Factory(
        retrofitInstanceProvider, pastimeCacheProvider, pastimeEntityDataMapperProvider);
  }
}
