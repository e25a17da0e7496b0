/*
 * Builds AppInfoDataStoreImpl objects for Dagger: get pulls a Context from the provider and
 * constructs a fresh instance on every call, while newAppInfoDataStoreImpl takes the Context
 * directly.
 */
package com.zenrimex.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoDataStoreImpl_Factory implements Factory<AppInfoDataStoreImpl> {
  /**
   * Queried once per get call, never at construction.
   */
  private final Provider<Context> contextProvider;

  public AppInfoDataStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoDataStoreImpl get() {
    return new AppInfoDataStoreImpl(contextProvider.get());
  }

  public static Factory<AppInfoDataStoreImpl> create(Provider<Context> contextProvider) {
    return new AppInfoDataStoreImpl_Factory(contextProvider);
  }

  public static AppInfoDataStoreImpl newAppInfoDataStoreImpl(Context context) {
    return new AppInfoDataStoreImpl(context);
  }
}
