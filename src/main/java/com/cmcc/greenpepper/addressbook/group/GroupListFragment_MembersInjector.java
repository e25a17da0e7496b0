/*
 * Dagger members injector for the group list fragment. From stored providers it sets three fields
 * in order: the child fragment injector of DaggerFragment, the Navigator of BaseFragment, and the
 * fragment's own presenter field. The constructor and create only keep the providers, and each
 * injectMembers call reads each provider once.
 */
package com.cmcc.greenpepper.addressbook.group;

import android.support.v4.app.Fragment;

import com.zenrimex.common.BaseFragment_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<GroupListPresenter> mGroupListPresenterProvider;

  public GroupListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GroupListPresenter> mGroupListPresenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mGroupListPresenterProvider = mGroupListPresenterProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<GroupListPresenter> mGroupListPresenterProvider) {
    return new GroupListFragment_MembersInjector(
        childFragmentInjectorProvider, mNavigatorProvider, mGroupListPresenterProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    // The fragment gets a presenter from the provider on each injection, so two fragments do not
    // share one unless the provider returns the same instance.
    injectMGroupListPresenter(instance, mGroupListPresenterProvider.get());
  }

  /**
   * Static, so that a presenter already at hand can be assigned to the package-visible field
   * without going through a provider.
   */
  public static void injectMGroupListPresenter(
      GroupListFragment instance, GroupListPresenter mGroupListPresenter) {
    instance.mGroupListPresenter = mGroupListPresenter;
  }
}
