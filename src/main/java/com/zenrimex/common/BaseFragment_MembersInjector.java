/*
 * Fills a BaseFragment's injected fields after the fragment exists: injectMembers asks each
 * provider for a value, then writes the child fragment injector followed by the navigator.
 */
package com.zenrimex.common;

import android.support.v4.app.Fragment;

import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new BaseFragment_MembersInjector(childFragmentInjectorProvider, mNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The child fragment injector field belongs to the DaggerFragment base class, so it is set
    // through that class's injector helper rather than here.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, so mNavigator must stay visible to this package; being static, it
   * lets callers inject a navigator without a provider.
   */
  public static void injectMNavigator(BaseFragment instance, Navigator mNavigator) {
    instance.mNavigator = mNavigator;
  }
}
