package com.zenrimex.internal.di.modules;

import com.zenrimex.data.cache.PastimeCache;
import com.zenrimex.data.cache.PastimeCacheImpl;
import com.zenrimex.data.repository.PastimeDataRepository;
import com.zenrimex.domain.repository.PastimeRepository;

import dagger.Binds;

import javax.inject.Singleton;

/**
 * Binds the pastime repository and its filter-source cache that the pastime use cases ask for.
 */
@dagger.Module
public abstract class PastimeRepositoryModule {

    @Singleton
    @Binds
    abstract PastimeRepository providePastimeRepository(PastimeDataRepository repository);

    @Singleton
    @Binds
    abstract PastimeCache providePastimeCache(PastimeCacheImpl cache);

}
