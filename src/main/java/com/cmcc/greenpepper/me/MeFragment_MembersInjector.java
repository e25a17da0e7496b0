/*
 * Fills the dependency fields of a MeFragment from three providers. The child fragment injector
 * and the navigator are fields its base classes declare, and UserGetOwn is the fragment's own
 * field. create and the constructor only store the providers, and each injectMembers call asks
 * every provider for a value at that moment.
 */
package com.cmcc.greenpepper.me;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserGetOwn> mUserGetOwnProvider;

  public MeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserGetOwn> mUserGetOwnProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserGetOwnProvider = mUserGetOwnProvider;
  }

  public static MembersInjector<MeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserGetOwn> mUserGetOwnProvider) {
    return new MeFragment_MembersInjector(childFragmentInjectorProvider, mNavigatorProvider, mUserGetOwnProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Base-class members are set first, in superclass order, so the fragment's own field is set
    // last. Each helper writes the field directly on the instance.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMUserGetOwn(instance, mUserGetOwnProvider.get());
  }

  /**
   * Static, so other code can set this one field alone. It assigns without checks, so a null
   * argument leaves the field null, and the field must be visible from this package.
   */
  public static void injectMUserGetOwn(MeFragment instance, UserGetOwn mUserGetOwn) {
    instance.mUserGetOwn = mUserGetOwn;
  }
}
