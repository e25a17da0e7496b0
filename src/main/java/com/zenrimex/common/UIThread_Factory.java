/*
 * Dagger factory that builds UIThread: create hands out one shared factory, while get and
 * newUIThread each construct a new UIThread.
 */
package com.zenrimex.common;

import dagger.internal.Factory;

/**
 * Dagger factory for UIThread.
 */
public final class UIThread_Factory implements Factory<UIThread> {
  private static final UIThread_Factory INSTANCE = new UIThread_Factory();

  @Override
  public UIThread get() {
    return new UIThread();
  }

  public static Factory<UIThread> create() {
    return INSTANCE;
  }

  public static UIThread newUIThread() {
    return new UIThread();
  }
}
