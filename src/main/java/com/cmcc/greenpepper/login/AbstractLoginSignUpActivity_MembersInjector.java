/*
 * Fills the dependency fields AbstractLoginSignUpActivity inherits: the two fragment injectors
 * from the dagger-android base activity and the navigator from BaseActionBarActivity.
 * injectMembers sets only inherited fields, delegating each to the injector of the class that
 * declares it; the bound views come from the view binding instead.
 */
package com.cmcc.greenpepper.login;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AbstractLoginSignUpActivity_MembersInjector
    implements MembersInjector<AbstractLoginSignUpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public AbstractLoginSignUpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  @Override
  public void injectMembers(AbstractLoginSignUpActivity instance) {
    // Every call asks each provider for a value, so the provider's scope decides whether two
    // activities share one instance; the order runs from the root activity class down to
    // BaseActionBarActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }

  /**
   * Only stores the providers; nothing is injected until injectMembers runs.
   */
  public static MembersInjector<AbstractLoginSignUpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new AbstractLoginSignUpActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider);
  }
}
