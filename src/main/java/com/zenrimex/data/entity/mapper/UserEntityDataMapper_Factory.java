/*
 * Supplies UserEntityDataMapper instances through one shared stateless factory, since the mapper
 * takes no constructor arguments.
 */
package com.zenrimex.data.entity.mapper;

import dagger.internal.Factory;

/**
 * Dagger factory for UserEntityDataMapper.
 */
public final class UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  private static final UserEntityDataMapper_Factory INSTANCE = new UserEntityDataMapper_Factory();

  @Override
  public UserEntityDataMapper get() {
    // Each call builds a new mapper.
    return new UserEntityDataMapper();
  }

  public static Factory<UserEntityDataMapper> create() {
    return INSTANCE;
  }
}
