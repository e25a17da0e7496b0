/*
 * Supplies UserInputChecker instances for dependency injection; the factory has no state, so
 * create hands out one shared INSTANCE, while get and newUserInputChecker build a new checker per
 * call.
 */
package com.zenrimex.presentation.mapper;

import dagger.internal.Factory;

public final class UserInputChecker_Factory implements Factory<UserInputChecker> {
  private static final UserInputChecker_Factory INSTANCE = new UserInputChecker_Factory();

  @Override
  public UserInputChecker get() {
    return new UserInputChecker();
  }

  public static Factory<UserInputChecker> create() {
    return INSTANCE;
  }

  /** Proxies {@link UserInputChecker#UserInputChecker} */
  public static UserInputChecker newUserInputChecker() {
    return new UserInputChecker();
  }
}
