/*
 * Fills MeDetailActivity's injected fields from four providers. injectMembers sets the two
 * fragment injectors and the navigator through the base classes' injectors, then sets the
 * presenter through injectMMeDetailPresenter. Each injectMembers call invokes get() on every
 * provider, so whether instances are shared depends on how those providers are scoped.
 */
package com.cmcc.greenpepper.me.detail;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MeDetailActivity_MembersInjector implements MembersInjector<MeDetailActivity> {
  /**
   * Dispatching injector for support-library fragments, handed on to the base activity.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  /**
   * The same for framework android.app.Fragment instances.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<MeDetailPresenter> mMeDetailPresenterProvider;

  public MeDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<MeDetailPresenter> mMeDetailPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mMeDetailPresenterProvider = mMeDetailPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<MeDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<MeDetailPresenter> mMeDetailPresenterProvider) {
    return new MeDetailActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mMeDetailPresenterProvider);
  }

  /**
   * Base-class fields are filled first, then this class's presenter. All of them must be in place
   * before initData dereferences mMeDetailPresenter.
   */
  @Override
  public void injectMembers(MeDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMMeDetailPresenter(instance, mMeDetailPresenterProvider.get());
  }

  /**
   * Static, so callers that already hold a presenter can assign it directly. It writes a
   * package-private field, which works only because this class sits in the same package as the
   * activity.
   */
  public static void injectMMeDetailPresenter(
      MeDetailActivity instance, MeDetailPresenter mMeDetailPresenter) {
    instance.mMeDetailPresenter = mMeDetailPresenter;
  }
}
