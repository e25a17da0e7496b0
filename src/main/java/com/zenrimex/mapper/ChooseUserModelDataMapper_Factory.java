/*
 * Dagger factory for the user-picker mapper; create() returns one shared factory, while get() and
 * the static helper construct a new mapper on every call rather than reusing one.
 */
package com.zenrimex.mapper;

import dagger.internal.Factory;

public final class ChooseUserModelDataMapper_Factory implements Factory<ChooseUserModelDataMapper> {
  private static final ChooseUserModelDataMapper_Factory INSTANCE = new ChooseUserModelDataMapper_Factory();

  public ChooseUserModelDataMapper get() {  
    return new ChooseUserModelDataMapper();
  }

  public static Factory<ChooseUserModelDataMapper> create() {  
    return INSTANCE;
  }

  /** Proxies {@link ChooseUserModelDataMapper#ChooseUserModelDataMapper()}. */
  public static ChooseUserModelDataMapper newChooseUserModelDataMapper() {  
    return new ChooseUserModelDataMapper();
  }
}
