/*
 * Fills the injected fields of a SignInActivity: the two fragment injectors from the Dagger
 * activity base, the navigator from BaseActionBarActivity, and the activity's own SignInPresenter.
 * The providers are stored at construction, and each injectMembers call takes one value from every
 * provider. Base-class fields are assigned first, then the presenter, which initData needs before
 * calling setView.
 */
package com.cmcc.greenpepper.login;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<SignInPresenter> mSignInPresenterProvider;

  public SignInActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SignInPresenter> mSignInPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mSignInPresenterProvider = mSignInPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<SignInActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<SignInPresenter> mSignInPresenterProvider) {
    return new SignInActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, mSignInPresenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMSignInPresenter(instance, mSignInPresenterProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than a SignInPresenter throws
   * ClassCastException; the field is package-private, so this assignment only compiles from the
   * same package.
   */
  public static void injectMSignInPresenter(SignInActivity instance, Object mSignInPresenter) {
    instance.mSignInPresenter = (SignInPresenter) mSignInPresenter;
  }
}
