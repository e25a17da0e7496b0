/*
 * Dagger factory for the mapper, which has no dependencies: there is one shared factory instance,
 * while get and newUserInfoModelDataMapper each construct a fresh mapper.
 */
package com.cmcc.greenpepper.userinfo;

import dagger.internal.Factory;

public final class UserInfoModelDataMapper_Factory implements Factory<UserInfoModelDataMapper> {
  private static final UserInfoModelDataMapper_Factory INSTANCE = new UserInfoModelDataMapper_Factory();

  @Override
  public UserInfoModelDataMapper get() {
    return new UserInfoModelDataMapper();
  }

  public static Factory<UserInfoModelDataMapper> create() {
    return INSTANCE;
  }

  public static UserInfoModelDataMapper newUserInfoModelDataMapper() {
    return new UserInfoModelDataMapper();
  }
}
