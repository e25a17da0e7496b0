/*
 * Fills the injected fields of UserPickerActivity from four providers: the support and framework
 * fragment injectors, the navigator of BaseActionBarActivity, and the user picker presenter. The
 * constructor and create only keep the providers. Each injectMembers call asks every provider for
 * a value at that moment, so whether two activities share one presenter depends on how the
 * presenter is provided.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserPickerActivity_MembersInjector
    implements MembersInjector<UserPickerActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserPickerPresenter> mPresenterProvider;

  public UserPickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserPickerPresenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserPickerActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserPickerPresenter> mPresenterProvider) {
    return new UserPickerActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(UserPickerActivity instance) {
    // Fields of the superclasses are set first, then this class's own presenter. The values come
    // from the providers given at construction.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This static helper sets only the presenter and writes the field directly. That is why
   * mPresenter in the activity must not be private.
   */
  public static void injectMPresenter(
      UserPickerActivity instance, UserPickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
