/*
 * Dagger factory that builds UserCacheImpl from a Context provider and a FileManager provider. get
 * pulls fresh values from both providers and constructs a new instance on every call. create wraps
 * the two providers in a factory, while newUserCacheImpl builds an instance directly from given
 * values without providers.
 */
package com.zenrimex.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCacheImpl_Factory implements Factory<UserCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public UserCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {  
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public UserCacheImpl get() {  
    return new UserCacheImpl(contextProvider.get(), fileManagerProvider.get());
  }

  public static Factory<UserCacheImpl> create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider) {  
    return new UserCacheImpl_Factory(contextProvider, fileManagerProvider);
  }

  public static UserCacheImpl newUserCacheImpl(Context context, FileManager fileManager) {
    return new UserCacheImpl(context, fileManager);
  }
}
