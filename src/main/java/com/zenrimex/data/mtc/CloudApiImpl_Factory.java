/*
 * Dagger factory that builds CloudApiImpl from seven providers. The constructor only stores the
 * providers. get() pulls one value from each provider and builds a new instance on every call, so
 * the factory itself caches nothing. create is a static way to obtain the factory, and
 * newCloudApiImpl builds an instance from values already in hand.
 */
package com.zenrimex.data.mtc;

import android.content.Context;

import com.zenrimex.data.cache.AccountCache;
import com.zenrimex.data.cache.FileManager;
import com.zenrimex.data.entity.mapper.CloudEntityJsonMapper;
import com.zenrimex.data.entity.mapper.CloudResultCodeMapper;
import com.zenrimex.data.entity.mapper.PhoneAccountFormatter;
import com.zenrimex.data.repository.datasource.AppInfoDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudApiImpl_Factory implements Factory<CloudApiImpl> {
    /**
     * Fields are listed alphabetically, but the constructor, create, get() and newCloudApiImpl all
     * take dependencies in the order context, account cache, app info store, file manager, phone
     * formatter, result code mapper, JSON mapper. That order must match the CloudApiImpl
     * constructor.
     */
    private final Provider<AccountCache> accountCacheProvider;
    private final Provider<AppInfoDataStore> appInfoDataStoreProvider;
    private final Provider<CloudEntityJsonMapper> cloudEntityJsonMapperProvider;
    private final Provider<CloudResultCodeMapper> cloudResultCodeMapperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<PhoneAccountFormatter> phoneAccountFormatterProvider;

    public CloudApiImpl_Factory(Provider<Context> contextProvider,
                                Provider<AccountCache> accountCacheProvider,
                                Provider<AppInfoDataStore> appInfoDataStoreProvider,
                                Provider<FileManager> fileManagerProvider,
                                Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
                                Provider<CloudResultCodeMapper> cloudResultCodeMapperProvider,
                                Provider<CloudEntityJsonMapper> cloudEntityJsonMapperProvider) {
        this.contextProvider = contextProvider;
        this.accountCacheProvider = accountCacheProvider;
        this.appInfoDataStoreProvider = appInfoDataStoreProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.phoneAccountFormatterProvider = phoneAccountFormatterProvider;
        this.cloudResultCodeMapperProvider = cloudResultCodeMapperProvider;
        this.cloudEntityJsonMapperProvider = cloudEntityJsonMapperProvider;
    }

    @Override
    public CloudApiImpl get() {
        // Each provider is asked at the moment of the call, so whether two instances share, for
        // example, one AccountCache depends on how that provider is scoped, not on this factory.
        return new CloudApiImpl(this.contextProvider.get(), this.accountCacheProvider.get(),
                this.appInfoDataStoreProvider.get(), this.fileManagerProvider.get(),
                this.phoneAccountFormatterProvider.get(), this.cloudResultCodeMapperProvider.get(),
                this.cloudEntityJsonMapperProvider.get());
    }

    /**
     * Returns the factory under its Factory interface. The providers are stored, not resolved, so
     * nothing is built until get() is called.
     */
    public static Factory<CloudApiImpl> create(Provider<Context> contextProvider,
                                               Provider<AccountCache> accountCacheProvider,
                                               Provider<AppInfoDataStore> appInfoDataStoreProvider,
                                               Provider<FileManager> fileManagerProvider,
                                               Provider<PhoneAccountFormatter> phoneAccountFormatterProvider,
                                               Provider<CloudResultCodeMapper> cloudResultCodeMapperProvider,
                                               Provider<CloudEntityJsonMapper> cloudEntityJsonMapperProvider) {
        return new CloudApiImpl_Factory(contextProvider,
                accountCacheProvider, appInfoDataStoreProvider, fileManagerProvider,
                phoneAccountFormatterProvider, cloudResultCodeMapperProvider,
                cloudEntityJsonMapperProvider);
    }

    /**
     * Builds directly from resolved values, skipping providers, with the same argument order as
     * get().
     */
    public static CloudApiImpl newCloudApiImpl(Context context, AccountCache accountCache,
                                               AppInfoDataStore appInfoDataStore,
                                               FileManager fileManager,
                                               PhoneAccountFormatter phoneAccountFormatter,
                                               CloudResultCodeMapper cloudResultCodeMapper,
                                               CloudEntityJsonMapper cloudEntityJsonMapper) {
        return new CloudApiImpl(context, accountCache, appInfoDataStore, fileManager,
                phoneAccountFormatter, cloudResultCodeMapper, cloudEntityJsonMapper);
    }
}
