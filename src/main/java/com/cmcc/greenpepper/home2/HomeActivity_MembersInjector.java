package com.cmcc.greenpepper.home2;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.cmcc.greenpepper.me.MeFragment;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger members injector for HomeActivity. It sets the inherited fragment injectors and
 * navigator, then the presenter and the four lazily built tab fragments.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<AddressBookFragment> mLazyBuddiesFragmentProvider;

  private final Provider<SeeAroundFragment> mLazySeeAroundFragmentProvider;

  private final Provider<MeFragment> mLazyMeFragmentProvider;

  private final Provider<ConversationListFragment> mLazyConversationListFragmentProvider;

  public HomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<AddressBookFragment> mLazyBuddiesFragmentProvider,
      Provider<SeeAroundFragment> mLazySeeAroundFragmentProvider,
      Provider<MeFragment> mLazyMeFragmentProvider,
      Provider<ConversationListFragment> mLazyConversationListFragmentProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mLazyBuddiesFragmentProvider = mLazyBuddiesFragmentProvider;
    this.mLazySeeAroundFragmentProvider = mLazySeeAroundFragmentProvider;
    this.mLazyMeFragmentProvider = mLazyMeFragmentProvider;
    this.mLazyConversationListFragmentProvider = mLazyConversationListFragmentProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<AddressBookFragment> mLazyBuddiesFragmentProvider,
      Provider<SeeAroundFragment> mLazySeeAroundFragmentProvider,
      Provider<MeFragment> mLazyMeFragmentProvider,
      Provider<ConversationListFragment> mLazyConversationListFragmentProvider) {
    return new HomeActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, mHomePresenterProvider, mLazyBuddiesFragmentProvider, mLazySeeAroundFragmentProvider, mLazyMeFragmentProvider, mLazyConversationListFragmentProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMLazyBuddiesFragment(instance, DoubleCheck.lazy(mLazyBuddiesFragmentProvider));
    injectMLazySeeAroundFragment(instance, DoubleCheck.lazy(mLazySeeAroundFragmentProvider));
    injectMLazyMeFragment(instance, DoubleCheck.lazy(mLazyMeFragmentProvider));
    injectMLazyConversationListFragment(instance, DoubleCheck.lazy(mLazyConversationListFragmentProvider));
  }

  public static void injectMHomePresenter(HomeActivity instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMLazyBuddiesFragment(HomeActivity instance, Lazy<AddressBookFragment> mLazyBuddiesFragment) {
    instance.mLazyBuddiesFragment = mLazyBuddiesFragment;
  }

  public static void injectMLazySeeAroundFragment(HomeActivity instance, Lazy<SeeAroundFragment> mLazySeeAroundFragment) {
    instance.mLazySeeAroundFragment = mLazySeeAroundFragment;
  }

  public static void injectMLazyMeFragment(HomeActivity instance, Lazy<MeFragment> mLazyMeFragment) {
    instance.mLazyMeFragment = mLazyMeFragment;
  }

  public static void injectMLazyConversationListFragment(HomeActivity instance, Lazy<ConversationListFragment> mLazyConversationListFragment) {
    instance.mLazyConversationListFragment = mLazyConversationListFragment;
  }
}
