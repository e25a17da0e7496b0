/*
 * Creates AccountCacheImpl objects from a Context provider and a FileManager provider;
 * newAccountCacheImpl takes both values directly instead.
 */
package com.zenrimex.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCacheImpl_Factory implements Factory<AccountCacheImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the FileManager that reads and writes the preference values.
   */
  private final Provider<FileManager> fileManagerProvider;

  public AccountCacheImpl_Factory(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public AccountCacheImpl get() {
    // Each get asks both providers again and returns a fresh instance, so each instance keeps its
    // own in-memory account and retry count.
    return new AccountCacheImpl(contextProvider.get(), fileManagerProvider.get());
  }

  public static Factory<AccountCacheImpl> create(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new AccountCacheImpl_Factory(contextProvider, fileManagerProvider);
  }

  public static AccountCacheImpl newAccountCacheImpl(Context context, FileManager fileManager) {
    return new AccountCacheImpl(context, fileManager);
  }
}
