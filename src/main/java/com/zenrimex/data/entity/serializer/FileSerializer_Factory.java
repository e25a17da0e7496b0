/*
 * Dagger factory that constructs FileSerializer, taking its FileManager from a provider.
 */
package com.zenrimex.data.entity.serializer;

import com.zenrimex.data.cache.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileSerializer_Factory implements Factory<FileSerializer> {
    private final Provider<FileManager> fileManagerProvider;

    public FileSerializer_Factory(Provider<FileManager> fileManagerProvider) {
        this.fileManagerProvider = fileManagerProvider;
    }

    /**
     * Builds a new FileSerializer on every call and asks the provider for a FileManager each time.
     * This factory itself caches nothing.
     */
    @Override
    public FileSerializer get() {
        return new FileSerializer(fileManagerProvider.get());
    }

    public static Factory<FileSerializer> create(
            Provider<FileManager> fileManagerProvider) {
        return new FileSerializer_Factory(fileManagerProvider);
    }

    /**
     * Proxies {@link FileSerializer#FileSerializer} to allow for use of method
     * reference.
     */
    public static FileSerializer newFileSerializer(FileManager fileManager) {
        return new FileSerializer(fileManager);
    }
}
