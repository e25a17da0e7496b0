/*
 * The Dagger graph builds this injector from four providers and calls injectMembers with a
 * BuddyInfoActivity. That call takes one value from each provider and hands it to the static
 * inject helpers of DaggerAppCompatActivity, BaseActionBarActivity and this class. The injector
 * holds the providers rather than their values, so each injection gets whatever its binding yields
 * at that moment.
 */
package com.cmcc.greenpepper.addressbook.buddyinfo;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.cmcc.greenpepper.userinfo.UserInfoPresenter;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills BuddyInfoActivity's fields, including those declared in its base
 * classes.
 */
public final class BuddyInfoActivity_MembersInjector implements MembersInjector<BuddyInfoActivity> {
  /**
   * The support-library and framework fragment injectors are kept apart because
   * DaggerAppCompatActivity serves both kinds of fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Supplies the field declared in BaseActionBarActivity rather than in BuddyInfoActivity.
   */
  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserInfoPresenter> mPresenterProvider;

  public BuddyInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserInfoPresenter> mPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * A static factory that does the same as the constructor but returns only the MembersInjector
   * interface.
   */
  public static MembersInjector<BuddyInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserInfoPresenter> mPresenterProvider) {
    return new BuddyInfoActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BuddyInfoActivity instance) {
    // Fields are filled base class first: the Dagger activity's fragment injectors, then
    // BaseActionBarActivity's navigator, then this class's presenter. Every injectMembers call
    // asks each provider again.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // The navigator is written through the base class's own injector helper, so that field stays
    // defined in one place.
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so mPresenter must stay non-private for this
   * injector.
   */
  public static void injectMPresenter(BuddyInfoActivity instance, UserInfoPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
