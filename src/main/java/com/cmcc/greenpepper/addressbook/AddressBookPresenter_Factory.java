/*
 * Creates AddressBookPresenter instances for Dagger by pulling one of each of the five use cases
 * from its providers and passing them to the presenter's injected constructor. Nothing is cached:
 * every get() call builds a new presenter. The static create method only stores the providers and
 * does not resolve any of them.
 */
package com.cmcc.greenpepper.addressbook;

import com.zenrimex.domain.interactor.GroupGetGroupsCount;
import com.zenrimex.domain.interactor.UserChangeFreeAccount;
import com.zenrimex.domain.interactor.UserGetFreeContactList;
import com.zenrimex.domain.interactor.UserGetOrganizeMemberList;
import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookPresenter_Factory implements Factory<AddressBookPresenter> {
  /**
   * There is one provider per constructor parameter, and each is read once per built presenter, so
   * their scoping decides whether use cases are shared between presenters.
   */
  private final Provider<UserGetOwn> userGetOwnProvider;

  private final Provider<UserGetFreeContactList> userGetFreeContactListProvider;

  private final Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider;

  private final Provider<UserChangeFreeAccount> userChangeFreeAccountProvider;

  private final Provider<GroupGetGroupsCount> groupGetGroupsCountProvider;

  public AddressBookPresenter_Factory(
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserGetFreeContactList> userGetFreeContactListProvider,
      Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider,
      Provider<UserChangeFreeAccount> userChangeFreeAccountProvider,
      Provider<GroupGetGroupsCount> groupGetGroupsCountProvider) {
    this.userGetOwnProvider = userGetOwnProvider;
    this.userGetFreeContactListProvider = userGetFreeContactListProvider;
    this.userGetOrganizeMemberListProvider = userGetOrganizeMemberListProvider;
    this.userChangeFreeAccountProvider = userChangeFreeAccountProvider;
    this.groupGetGroupsCountProvider = groupGetGroupsCountProvider;
  }

  @Override
  public AddressBookPresenter get() {
    // Argument order must match the constructor, which takes the free-account change use case
    // before the group count use case. The presenter's own field declarations list these two the
    // other way round.
    return new AddressBookPresenter(userGetOwnProvider.get(), userGetFreeContactListProvider.get(), userGetOrganizeMemberListProvider.get(), userChangeFreeAccountProvider.get(), groupGetGroupsCountProvider.get());
  }

  public static Factory<AddressBookPresenter> create(
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserGetFreeContactList> userGetFreeContactListProvider,
      Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider,
      Provider<UserChangeFreeAccount> userChangeFreeAccountProvider,
      Provider<GroupGetGroupsCount> groupGetGroupsCountProvider) {
    return new AddressBookPresenter_Factory(userGetOwnProvider, userGetFreeContactListProvider, userGetOrganizeMemberListProvider, userChangeFreeAccountProvider, groupGetGroupsCountProvider);
  }
}
