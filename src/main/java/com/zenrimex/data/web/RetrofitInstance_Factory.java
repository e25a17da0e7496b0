/*
 * Supplies RetrofitInstance to Dagger: get() and newRetrofitInstance() each build a new instance,
 * and create() returns the one stateless factory held in INSTANCE.
 */
package com.zenrimex.data.web;

import dagger.internal.Factory;

public final class RetrofitInstance_Factory implements Factory<RetrofitInstance> {
  private static final RetrofitInstance_Factory INSTANCE = new RetrofitInstance_Factory();

  @Override
  public RetrofitInstance get() {
    return new RetrofitInstance();
  }

  public static Factory<RetrofitInstance> create() {
    return INSTANCE;
  }

  public static RetrofitInstance newRetrofitInstance() {
    return new RetrofitInstance();
  }
}
