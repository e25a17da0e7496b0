package com.cmcc.greenpepper.home2;

import com.cmcc.greenpepper.addressbook.AddressBookFragment;
import com.cmcc.greenpepper.chat.ConversationListFragment;
import com.cmcc.greenpepper.me.MeFragment;
import com.cmcc.greenpepper.seearound.SeeAroundFragment;

import dagger.Lazy;

/**
 * Dagger members injector for HomeActivity: DaggerApplicationComponent sets the presenter and the
 * four lazily built tab fragments through these.
 */
public final class HomeActivity_MembersInjector {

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
