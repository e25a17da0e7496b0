/*
 * Supplies GroupEntityDataMapper instances to Dagger: get and newGroupEntityDataMapper each
 * construct a fresh mapper, while create returns one shared factory instance.
 */
package com.zenrimex.data.entity.mapper;

import dagger.internal.Factory;

public final class GroupEntityDataMapper_Factory implements Factory<GroupEntityDataMapper> {
  private static final GroupEntityDataMapper_Factory INSTANCE = new GroupEntityDataMapper_Factory();

  @Override
  public GroupEntityDataMapper get() {
    return new GroupEntityDataMapper();
  }

  public static Factory<GroupEntityDataMapper> create() {
    return INSTANCE;
  }

  public static GroupEntityDataMapper newGroupEntityDataMapper() {
    return new GroupEntityDataMapper();
  }
}
