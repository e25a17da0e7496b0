/*
 * Injects dependencies into an AddressBookFragment that already exists instead of constructing
 * one. injectMembers pulls one value from each provider and assigns it, using the supertype
 * helpers for the inherited fields. The static injectMPresenter sets the fragment's own field and
 * is also called by AddressBookFragment_Factory.
 */
package com.cmcc.greenpepper.addressbook;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<AddressBookPresenter> mPresenterProvider;

  public AddressBookFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AddressBookPresenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<AddressBookPresenter> mPresenterProvider) {
    return new AddressBookFragment_MembersInjector(childFragmentInjectorProvider, mNavigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    // Follows the same order as the factory: supertype fields first, then this class's own
    // presenter field. Each call draws fresh values from the providers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter cannot be private in AddressBookFragment, and no
   * null check is made here.
   */
  public static void injectMPresenter(AddressBookFragment instance, AddressBookPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
