/*
 * Fills an AddFreeContactActivity's injected fields from Dagger providers. The constructor, or the
 * static create method, stores one provider per dependency. injectMembers then takes a value from
 * each provider and writes it into the activity: the base-class fields come first (the two
 * fragment injectors and the navigator), then the activity's own three use cases and the mapper.
 * Each static inject method assigns one field and can also be called on its own.
 */
package com.cmcc.greenpepper.userpicker;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserGetContactList;
import com.zenrimex.domain.interactor.UserGetFreeContactList;
import com.zenrimex.mapper.ChooseUserModelDataMapper;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AddFreeContactActivity_MembersInjector implements MembersInjector<AddFreeContactActivity> {
  /**
   * The first three providers feed fields declared by the base classes and are handed to those
   * classes' injectors.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<UserChangeFreeAccount> mUserChangeFreeAccountProvider;

  private final Provider<UserGetContactList> mUserGetContactListProvider;

  private final Provider<UserGetFreeContactList> mUserGetFreeContactListProvider;

  private final Provider<ChooseUserModelDataMapper> mChooseUserModelDataMapperProvider;

  /**
   * The seven providers are stored as given, and the parameter order must match the order that
   * create passes them in.
   */
  public AddFreeContactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserChangeFreeAccount> mUserChangeFreeAccountProvider,
      Provider<UserGetContactList> mUserGetContactListProvider,
      Provider<UserGetFreeContactList> mUserGetFreeContactListProvider,
      Provider<ChooseUserModelDataMapper> mChooseUserModelDataMapperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mUserChangeFreeAccountProvider = mUserChangeFreeAccountProvider;
    this.mUserGetContactListProvider = mUserGetContactListProvider;
    this.mUserGetFreeContactListProvider = mUserGetFreeContactListProvider;
    this.mChooseUserModelDataMapperProvider = mChooseUserModelDataMapperProvider;
  }

  /**
   * Factory that forwards the seven providers to the constructor in the same order and adds
   * nothing else.
   */
  public static MembersInjector<AddFreeContactActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<UserChangeFreeAccount> mUserChangeFreeAccountProvider,
      Provider<UserGetContactList> mUserGetContactListProvider,
      Provider<UserGetFreeContactList> mUserGetFreeContactListProvider,
      Provider<ChooseUserModelDataMapper> mChooseUserModelDataMapperProvider) {
    return new AddFreeContactActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, mUserChangeFreeAccountProvider, mUserGetContactListProvider, mUserGetFreeContactListProvider, mChooseUserModelDataMapperProvider);
  }

  @Override
  public void injectMembers(AddFreeContactActivity instance) {
    // Each get() fetches a value at injection time, so whether the activity shares an instance
    // with other objects depends on the provider's scope, not on this class.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    // mNavigator is declared by BaseActionBarActivity, so that class's injector writes it.
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    // The activity's own fields follow; each inject method is a plain assignment, so their order
    // among themselves does not matter.
    injectMUserChangeFreeAccount(instance, mUserChangeFreeAccountProvider.get());
    injectMUserGetContactList(instance, mUserGetContactListProvider.get());
    injectMUserGetFreeContactList(instance, mUserGetFreeContactListProvider.get());
    injectMChooseUserModelDataMapper(instance, mChooseUserModelDataMapperProvider.get());
  }

  public static void injectMUserChangeFreeAccount(AddFreeContactActivity instance,
      UserChangeFreeAccount mUserChangeFreeAccount) {
    // The field is written directly, which requires the activity to declare it without private.
    instance.mUserChangeFreeAccount = mUserChangeFreeAccount;
  }

  public static void injectMUserGetContactList(AddFreeContactActivity instance,
      UserGetContactList mUserGetContactList) {
    instance.mUserGetContactList = mUserGetContactList;
  }

  public static void injectMUserGetFreeContactList(AddFreeContactActivity instance,
      UserGetFreeContactList mUserGetFreeContactList) {
    instance.mUserGetFreeContactList = mUserGetFreeContactList;
  }

  public static void injectMChooseUserModelDataMapper(AddFreeContactActivity instance,
      ChooseUserModelDataMapper mChooseUserModelDataMapper) {
    instance.mChooseUserModelDataMapper = mChooseUserModelDataMapper;
  }
}
