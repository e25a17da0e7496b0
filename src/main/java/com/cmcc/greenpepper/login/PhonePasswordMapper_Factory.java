/*
 * Supplies PhonePasswordMapper instances for injection; get and newPhonePasswordMapper each build
 * a new mapper, while create always returns the one shared factory.
 */
package com.cmcc.greenpepper.login;

import dagger.internal.Factory;

public final class PhonePasswordMapper_Factory implements Factory<PhonePasswordMapper> {
  private static final PhonePasswordMapper_Factory INSTANCE = new PhonePasswordMapper_Factory();

  @Override
  public PhonePasswordMapper get() {
    return new PhonePasswordMapper();
  }

  public static Factory<PhonePasswordMapper> create() {
    return INSTANCE;
  }

  public static PhonePasswordMapper newPhonePasswordMapper() {
    return new PhonePasswordMapper();
  }
}
