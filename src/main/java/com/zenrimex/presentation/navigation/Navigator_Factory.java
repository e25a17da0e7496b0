/*
 * Supplies Navigator to Dagger: create returns one shared factory, and each get call builds a new
 * Navigator.
 */
package com.zenrimex.presentation.navigation;

import dagger.internal.Factory;

/**
 * Dagger factory for Navigator.
 */
public final class Navigator_Factory implements Factory<Navigator> {
  private static final Navigator_Factory INSTANCE = new Navigator_Factory();

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
