/*
 * Builds ready-to-use AddressBookFragment instances for Dagger. Each get() call constructs a new
 * fragment and then fills its three injected members from the providers held here. Injection runs
 * from the outermost supertype inward: the child fragment injector first, then the navigator, then
 * the presenter. It reuses the static injector helpers, so each field assignment is written in one
 * place.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookFragment_Factory implements Factory<AddressBookFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<AddressBookPresenter> mPresenterProvider;

  public AddressBookFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AddressBookPresenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public AddressBookFragment get() {
    // Each provider is queried once per built fragment, so whether fragments share a navigator or
    // presenter depends on how those providers are scoped.
    AddressBookFragment instance = newAddressBookFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    AddressBookFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  /**
   * Static wiring entry point that only stores the three providers and resolves none of them.
   */
  public static Factory<AddressBookFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AddressBookPresenter> mPresenterProvider) {
    return new AddressBookFragment_Factory(childFragmentInjectorProvider, mNavigatorProvider, mPresenterProvider);
  }

  /**
   * Plain construction with no injection, for callers that fill the members themselves, such as
   * through AddressBookFragment_MembersInjector.
   */
  public static AddressBookFragment newAddressBookFragment() {
    return new AddressBookFragment();
  }
}
