/*
 * Fills the injected fields of a ConversationListFragment that already exists. injectMembers
 * resolves each of the three providers once per call and writes the results through the superclass
 * injectors and through injectMPresenter. The factory calls the same static injectMPresenter, so
 * both paths set the presenter the same way.
 */
package com.cmcc.greenpepper.chat;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ConversationListFragment_MembersInjector
    implements MembersInjector<ConversationListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<ConversationListPresenter> mPresenterProvider;

  public ConversationListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ConversationListPresenter> mPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConversationListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<ConversationListPresenter> mPresenterProvider) {
    return new ConversationListFragment_MembersInjector(
        childFragmentInjectorProvider, mNavigatorProvider, mPresenterProvider);
  }

  /**
   * Order matters only for readability here, because each step writes a separate field. It mirrors
   * the factory's order so both paths stay in step.
   */
  @Override
  public void injectMembers(ConversationListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the fragment's package-visible field directly, so that field must not become private. A
   * repeated call replaces the earlier presenter.
   */
  public static void injectMPresenter(
      ConversationListFragment instance, ConversationListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
