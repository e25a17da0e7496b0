/*
 * Shares one factory instance whose get() builds a new FileManager on each call; newFileManager()
 * builds one without going through the factory.
 */
package com.zenrimex.data.cache;

import dagger.internal.Factory;

/**
 * Dagger factory for FileManager.
 */
public final class FileManager_Factory implements Factory<FileManager> {
  private static final FileManager_Factory INSTANCE = new FileManager_Factory();

  @Override
  public FileManager get() {
    return new FileManager();
  }

  public static Factory<FileManager> create() {
    return INSTANCE;
  }

  public static FileManager newFileManager() {
    return new FileManager();
  }
}
