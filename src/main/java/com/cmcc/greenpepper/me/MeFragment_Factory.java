/*
 * Builds MeFragment instances for Dagger. get first constructs the fragment with a plain
 * no-argument call, then injects three members in turn: the child fragment injector, the navigator
 * and the UserGetOwn use case. Each provider is queried once per get call. create wraps the three
 * providers into a factory.
 */
package com.cmcc.greenpepper.me;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.domain.interactor.UserGetOwn;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragment_Factory implements Factory<MeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserGetOwn> mUserGetOwnProvider;

  public MeFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserGetOwn> mUserGetOwnProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserGetOwnProvider = mUserGetOwnProvider;
  }

  @Override
  public MeFragment get() {
    // The fragment is created with no arguments, so every dependency arrives afterwards through
    // field injection.
    MeFragment instance = newMeFragment();
    // The DaggerFragment and BaseFragment members are injected before MeFragment's own field, so
    // superclass state is set first.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    MeFragment_MembersInjector.injectMUserGetOwn(instance, mUserGetOwnProvider.get());
    return instance;
  }

  public static Factory<MeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserGetOwn> mUserGetOwnProvider) {    return new MeFragment_Factory(childFragmentInjectorProvider, mNavigatorProvider, mUserGetOwnProvider);
  }

  public static MeFragment newMeFragment() {
    return new MeFragment();
  }
}
