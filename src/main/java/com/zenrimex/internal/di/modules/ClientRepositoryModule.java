/*
 * Satisfies ClientRepository requests with ClientDataRepository, keeping the data implementation
 * behind the domain interface.
 */
package com.zenrimex.internal.di.modules;

import com.zenrimex.data.repository.ClientDataRepository;
import com.zenrimex.domain.repository.ClientRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class ClientRepositoryModule {
    /**
     * Singleton scope means every requester in the component shares one instance.
     */
    @Singleton
    @Binds
    abstract ClientRepository provideClientRepository(ClientDataRepository clientDataRepository);
}
