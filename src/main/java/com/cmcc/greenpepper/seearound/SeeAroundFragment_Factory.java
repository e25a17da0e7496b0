/*
 * Builds SeeAroundFragment instances. get creates a fragment with the no-argument constructor,
 * then fills its UserGetOwn field through the members injector's static setter, asking the
 * provider once per fragment.
 */
package com.cmcc.greenpepper.seearound;

import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAroundFragment_Factory implements Factory<SeeAroundFragment> {
  private final Provider<UserGetOwn> mUserGetOwnProvider;

  public SeeAroundFragment_Factory(Provider<UserGetOwn> mUserGetOwnProvider) {
    this.mUserGetOwnProvider = mUserGetOwnProvider;
  }

  @Override
  public SeeAroundFragment get() {
    SeeAroundFragment instance = new SeeAroundFragment();
    SeeAroundFragment_MembersInjector.injectMUserGetOwn(instance, mUserGetOwnProvider.get());
    return instance;
  }

  public static Factory<SeeAroundFragment> create(Provider<UserGetOwn> mUserGetOwnProvider) {
    return new SeeAroundFragment_Factory(mUserGetOwnProvider);
  }

  /**
   * The fragment returned here has no UserGetOwn set, and onCreateView needs one before it runs.
   */
  public static SeeAroundFragment newSeeAroundFragment() {
    return new SeeAroundFragment();
  }
}
