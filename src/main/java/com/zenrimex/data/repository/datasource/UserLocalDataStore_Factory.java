/*
 * Builds UserLocalDataStore from providers of the Android context and the database thread,
 * resolving both each time get is called.
 */
package com.zenrimex.data.repository.datasource;

import android.content.Context;
import com.zenrimex.domain.executor.DatabaseExecutionThread;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserLocalDataStore.
 */
public final class UserLocalDataStore_Factory implements Factory<UserLocalDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseExecutionThread> databaseExecutionThreadProvider;

  public UserLocalDataStore_Factory(
      Provider<Context> contextProvider,
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider) {
    this.contextProvider = contextProvider;
    this.databaseExecutionThreadProvider = databaseExecutionThreadProvider;
  }

  @Override
  public UserLocalDataStore get() {
    // A new store per call, with the context first and the database thread second, as the
    // constructor expects.
    return new UserLocalDataStore(
        contextProvider.get(),
        databaseExecutionThreadProvider.get());
  }

  public static Factory<UserLocalDataStore> create(
      Provider<Context> contextProvider,
      Provider<DatabaseExecutionThread> databaseExecutionThreadProvider) {
    return new UserLocalDataStore_Factory(
        contextProvider,
        databaseExecutionThreadProvider);
  }

  /**
   * Takes ready instances and bypasses the providers, reaching the store's constructor from inside
   * its package.
   */
  public static UserLocalDataStore newUserLocalDataStore(
      Context context,
      DatabaseExecutionThread databaseExecutionThread) {
    return new UserLocalDataStore(context, databaseExecutionThread);
  }
}
