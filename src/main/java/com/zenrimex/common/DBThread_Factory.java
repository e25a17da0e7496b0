/*
 * create hands out one shared factory, but each get or newDBThread call builds a DBThread with a
 * new thread.
 */
package com.zenrimex.common;

import dagger.internal.Factory;

public final class DBThread_Factory implements Factory<DBThread> {
  private static final DBThread_Factory INSTANCE = new DBThread_Factory();

  @Override
  public DBThread get() {
    return new DBThread();
  }

  public static Factory<DBThread> create() {
    return INSTANCE;
  }

  public static DBThread newDBThread() {
    return new DBThread();
  }
}
