/*
 * Fills a ChatActivity's injected fields from four providers. The two fragment injectors are set
 * through the DaggerAppCompatActivity injector and the navigator through the BaseActionBarActivity
 * injector. The chat presenter is assigned directly. The providers are kept from construction.
 * Each injectMembers call asks every provider for a value with get(), so whether the activity
 * shares instances depends on how each provider is scoped.
 */
package com.cmcc.greenpepper.chat;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ChatPresenter> mChatPresenterProvider;

  public ChatActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ChatPresenter> mChatPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mChatPresenterProvider = mChatPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the instance as a plain
   * MembersInjector.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ChatPresenter> mChatPresenterProvider) {
    return new ChatActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        mChatPresenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Superclass fields are injected first, then the navigator from the intermediate base
    // activity, and the activity's own presenter last, walking down the class hierarchy.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMChatPresenter(instance, mChatPresenterProvider.get());
  }

  /**
   * Static so other injection code can set the presenter without an injector instance. It writes
   * the field directly, so mChatPresenter must stay visible to this package.
   */
  public static void injectMChatPresenter(ChatActivity instance, ChatPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }
}
