/*
 * Dagger factory for GroupListPresenter. get builds a new presenter on every call, using a use
 * case taken from the provider at that moment. newGroupListPresenter builds one from a use case
 * passed in directly.
 */
package com.cmcc.greenpepper.addressbook.group;

import com.zenrimex.domain.interactor.GroupGetGroupList;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  private final Provider<GroupGetGroupList> groupGetGroupListProvider;

  public GroupListPresenter_Factory(Provider<GroupGetGroupList> groupGetGroupListProvider) {
    this.groupGetGroupListProvider = groupGetGroupListProvider;
  }

  @Override
  public GroupListPresenter get() {
    return new GroupListPresenter(groupGetGroupListProvider.get());
  }

  public static Factory<GroupListPresenter> create(
      Provider<GroupGetGroupList> groupGetGroupListProvider) {
    return new GroupListPresenter_Factory(groupGetGroupListProvider);
  }

  public static GroupListPresenter newGroupListPresenter(GroupGetGroupList groupGetGroupList) {
    return new GroupListPresenter(groupGetGroupList);
  }
}
