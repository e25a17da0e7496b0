/*
 * Fills the UserGetOwn field of an existing SeeAroundFragment. injectMembers asks the provider for
 * a value on each call and passes it to the static setter, which the factory also calls directly
 * after construction.
 */
package com.cmcc.greenpepper.seearound;

import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeAroundFragment_MembersInjector
    implements MembersInjector<SeeAroundFragment> {
  private final Provider<UserGetOwn> mUserGetOwnProvider;

  public SeeAroundFragment_MembersInjector(Provider<UserGetOwn> mUserGetOwnProvider) {
    this.mUserGetOwnProvider = mUserGetOwnProvider;
  }

  public static MembersInjector<SeeAroundFragment> create(
      Provider<UserGetOwn> mUserGetOwnProvider) {
    return new SeeAroundFragment_MembersInjector(mUserGetOwnProvider);
  }

  @Override
  public void injectMembers(SeeAroundFragment instance) {
    injectMUserGetOwn(instance, mUserGetOwnProvider.get());
  }

  /**
   * Assigns the package-visible field directly, so no setter is needed on the fragment.
   */
  public static void injectMUserGetOwn(SeeAroundFragment instance, UserGetOwn mUserGetOwn) {
    instance.mUserGetOwn = mUserGetOwn;
  }
}
