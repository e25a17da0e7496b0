/*
 * Answers FileServiceRepository requests with FileServiceDataRepository, so consumers see only the
 * domain interface type.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.repository.FileServiceDataRepository;
import com.zenrimex.domain.repository.FileServiceRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class FileServiceRepositoryModule {
    /**
     * Singleton scope creates the implementation once and hands the same instance to every
     * dependent.
     */
    @Singleton
    @Binds
    abstract FileServiceRepository provideFileServiceRepository(
            FileServiceDataRepository fileDataRepository);
}
