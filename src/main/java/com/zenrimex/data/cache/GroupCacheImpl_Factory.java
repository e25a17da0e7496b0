/*
 * Creates GroupCacheImpl objects from Context and FileManager providers; newGroupCacheImpl takes
 * both values directly.
 */
package com.zenrimex.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupCacheImpl_Factory implements Factory<GroupCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public GroupCacheImpl_Factory(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public GroupCacheImpl get() {
    // Each get queries both providers and builds a new instance whose refresh flag starts at true,
    // so a caller given a new instance sees a refresh request.
    return new GroupCacheImpl(contextProvider.get(), fileManagerProvider.get());
  }

  public static Factory<GroupCacheImpl> create(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new GroupCacheImpl_Factory(contextProvider, fileManagerProvider);
  }

  public static GroupCacheImpl newGroupCacheImpl(Context context, FileManager fileManager) {
    return new GroupCacheImpl(context, fileManager);
  }
}
