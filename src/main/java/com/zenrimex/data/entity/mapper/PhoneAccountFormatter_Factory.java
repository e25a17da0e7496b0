/*
 * Supplies PhoneAccountFormatter instances to Dagger: get and newPhoneAccountFormatter each build
 * a new formatter, and create returns one shared factory instance.
 */
package com.zenrimex.data.entity.mapper;

import dagger.internal.Factory;

public final class PhoneAccountFormatter_Factory implements Factory<PhoneAccountFormatter> {
  private static final PhoneAccountFormatter_Factory INSTANCE = new PhoneAccountFormatter_Factory();

  @Override
  public PhoneAccountFormatter get() {
    return new PhoneAccountFormatter();
  }

  public static Factory<PhoneAccountFormatter> create() {
    return INSTANCE;
  }

  public static PhoneAccountFormatter newPhoneAccountFormatter() {
    return new PhoneAccountFormatter();
  }
}
