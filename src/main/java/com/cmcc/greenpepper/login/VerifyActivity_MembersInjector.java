/*
 * Fills a VerifyActivity's injected fields from Dagger providers. injectMembers first hands the
 * two fragment injectors to the Dagger AppCompat activity injector, then the navigator to the base
 * activity's injector, and sets the presenter last. This sets the superclasses' fields before this
 * class's own. Each injection takes a new value from every provider; whether that value is a
 * shared instance depends on the provider's scope.
 */
package com.cmcc.greenpepper.login;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<VerifyPresenter> mVerifyPresenterProvider;

  /**
   * Only stores the four providers; no value is fetched until injectMembers runs.
   */
  public VerifyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<VerifyPresenter> mVerifyPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mVerifyPresenterProvider = mVerifyPresenterProvider;
  }

  /**
   * Static entry point that wraps the same four providers in a new injector.
   */
  public static MembersInjector<VerifyActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<VerifyPresenter> mVerifyPresenterProvider) {
    return new VerifyActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mVerifyPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    // The presenter field is package-private, so this class, which is in the same package, can
    // assign it directly.
    injectMVerifyPresenter(instance, mVerifyPresenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so passing anything other than a VerifyPresenter fails
   * with ClassCastException.
   */
  public static void injectMVerifyPresenter(VerifyActivity instance, Object mVerifyPresenter) {
    instance.mVerifyPresenter = (VerifyPresenter) mVerifyPresenter;
  }
}
