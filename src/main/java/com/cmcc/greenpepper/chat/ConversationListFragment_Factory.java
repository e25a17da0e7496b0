/*
 * Creates ConversationListFragment instances with their injected fields already filled. get()
 * constructs the fragment through its no-argument constructor and then sets the child fragment
 * injector, the navigator and the presenter, each taken fresh from its provider, in the same order
 * as the members injector. create wraps the three providers. newConversationListFragment only
 * constructs the fragment and leaves every injected field unset.
 */
package com.cmcc.greenpepper.chat;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationListFragment_Factory implements Factory<ConversationListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ConversationListPresenter> mPresenterProvider;

  public ConversationListFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ConversationListPresenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ConversationListFragment get() {
    // The constructor takes no arguments, so all three values are injected into fields after
    // construction. Two go through superclass injectors and the presenter goes through this
    // fragment's own injector.
    ConversationListFragment instance = new ConversationListFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    ConversationListFragment_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
    return instance;
  }

  public static Factory<ConversationListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ConversationListPresenter> mPresenterProvider) {
    return new ConversationListFragment_Factory(
        childFragmentInjectorProvider, mNavigatorProvider, mPresenterProvider);
  }

  /** Proxies {@link ConversationListFragment#ConversationListFragment()} */
  public static ConversationListFragment newConversationListFragment() {
    return new ConversationListFragment();
  }
}
