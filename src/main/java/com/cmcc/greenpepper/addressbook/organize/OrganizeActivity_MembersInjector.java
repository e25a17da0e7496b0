/*
 * Fills the injected fields of an OrganizeActivity from four providers. injectMembers asks each
 * provider for a value on every call and sets the support and framework fragment injectors, then
 * the navigator held by BaseActionBarActivity, then the presenter, each through the helper of the
 * class that declares that field. create and the constructor only store the providers.
 */
package com.cmcc.greenpepper.addressbook.organize;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrganizeActivity_MembersInjector implements MembersInjector<OrganizeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<OrganizePresenter> mOrganizePresenterProvider;

  public OrganizeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<OrganizePresenter> mOrganizePresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mOrganizePresenterProvider = mOrganizePresenterProvider;
  }

  public static MembersInjector<OrganizeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<OrganizePresenter> mOrganizePresenterProvider) {
    return new OrganizeActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mOrganizePresenterProvider);
  }

  @Override
  public void injectMembers(OrganizeActivity instance) {
    // Both fragment injectors are set through the helpers of the activity base class that declares
    // those fields.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The navigator field belongs to BaseActionBarActivity, so that class's helper sets it.
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMOrganizePresenter(instance, mOrganizePresenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly; initData dereferences this field, so it
   * must be set before initData runs.
   */
  public static void injectMOrganizePresenter(OrganizeActivity instance,
      OrganizePresenter mOrganizePresenter) {
    instance.mOrganizePresenter = mOrganizePresenter;
  }
}
