/*
 * Dagger members injector for the group list activity. It holds providers for the two fragment
 * injectors of DaggerAppCompatActivity and for the Navigator of BaseActionBarActivity. The
 * constructor and create only keep these providers. Each injectMembers call takes one fresh value
 * from every provider and assigns the values through the superclass injectors, first the support
 * injector, then the framework injector, then the navigator.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class GroupListActivity_MembersInjector implements MembersInjector<GroupListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  public GroupListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
  }

  public static MembersInjector<GroupListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider) {
    return new GroupListActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider);
  }

  /**
   * Runs once per activity instance, so each recreated activity gets its values from the providers
   * again.
   */
  @Override
  public void injectMembers(GroupListActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // The menu handler's call to navigateToCreateGroup needs the navigator set here.
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
  }
}
