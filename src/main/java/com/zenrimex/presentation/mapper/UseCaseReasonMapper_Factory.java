/*
 * Supplies UseCaseReasonMapper instances for dependency injection: get pulls a Context from the
 * provider and builds a new mapper on every call, create wraps a provider in a factory, and
 * newUseCaseReasonMapper builds one from a ready Context.
 */
package com.zenrimex.presentation.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseCaseReasonMapper_Factory implements Factory<UseCaseReasonMapper> {
  private final Provider<Context> contextProvider;

  public UseCaseReasonMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UseCaseReasonMapper get() {
    return new UseCaseReasonMapper(contextProvider.get());
  }

  public static Factory<UseCaseReasonMapper> create(Provider<Context> contextProvider) {
    return new UseCaseReasonMapper_Factory(contextProvider);
  }

  /** Proxies {@link UseCaseReasonMapper#UseCaseReasonMapper} */
  public static UseCaseReasonMapper newUseCaseReasonMapper(Context context) {
    return new UseCaseReasonMapper(context);
  }
}
