/*
 * Supplies ChatDataRepository for Dagger from three providers, one each for the local store, the
 * cloud source and the mapper. get resolves all three and builds a new repository on every call,
 * caching nothing. create wraps given providers in a factory, and newChatDataRepository builds a
 * repository from already-resolved values.
 */
package com.zenrimex.data.repository;

import com.zenrimex.data.entity.mapper.ChatEntityDataMapper;
import com.zenrimex.data.repository.datasource.ChatCloudDataSource;
import com.zenrimex.data.repository.datasource.ChatLocalDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatDataRepository_Factory implements Factory<ChatDataRepository> {
  private final Provider<ChatLocalDataStore> chatLocalDataStoreProvider;

  private final Provider<ChatCloudDataSource> chatCloudDataSourceProvider;

  private final Provider<ChatEntityDataMapper> chatEntityDataMapperProvider;

  public ChatDataRepository_Factory(Provider<ChatLocalDataStore> chatLocalDataStoreProvider,
      Provider<ChatCloudDataSource> chatCloudDataSourceProvider,
      Provider<ChatEntityDataMapper> chatEntityDataMapperProvider) {
    this.chatLocalDataStoreProvider = chatLocalDataStoreProvider;
    this.chatCloudDataSourceProvider = chatCloudDataSourceProvider;
    this.chatEntityDataMapperProvider = chatEntityDataMapperProvider;
  }

  @Override
  public ChatDataRepository get() {
    // The providers are resolved in the constructor's parameter order: local store, cloud source,
    // then mapper.
    return new ChatDataRepository(chatLocalDataStoreProvider.get(), chatCloudDataSourceProvider.get(), chatEntityDataMapperProvider.get());
  }

  public static Factory<ChatDataRepository> create(
      Provider<ChatLocalDataStore> chatLocalDataStoreProvider,
      Provider<ChatCloudDataSource> chatCloudDataSourceProvider,
      Provider<ChatEntityDataMapper> chatEntityDataMapperProvider) {
    return new ChatDataRepository_Factory(chatLocalDataStoreProvider, chatCloudDataSourceProvider, chatEntityDataMapperProvider);
  }

  /**
   * Reaches the package-private constructor from the same package with instances the caller
   * already holds.
   */
  public static ChatDataRepository newChatDataRepository(ChatLocalDataStore localDataStore,
      ChatCloudDataSource cloudDataSource, ChatEntityDataMapper chatEntityDataMapper) {
    return new ChatDataRepository(localDataStore, cloudDataSource, chatEntityDataMapper);
  }
}
