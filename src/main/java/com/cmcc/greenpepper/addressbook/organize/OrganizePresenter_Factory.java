/*
 * Builds OrganizePresenter instances from providers of its two use cases. get pulls both
 * dependencies from their providers on every call and returns a new presenter each time, so this
 * class shares no instance. create wraps the providers, and newOrganizePresenter builds a
 * presenter from values already in hand.
 */
package com.cmcc.greenpepper.addressbook.organize;

import com.zenrimex.domain.interactor.UserGetOrganizeMemberList;
import com.zenrimex.domain.interactor.UserGetOwn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizePresenter_Factory implements Factory<OrganizePresenter> {
  private final Provider<UserGetOwn> userGetOwnProvider;

  private final Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider;

  public OrganizePresenter_Factory(
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider) {
    this.userGetOwnProvider = userGetOwnProvider;
    this.userGetOrganizeMemberListProvider = userGetOrganizeMemberListProvider;
  }

  @Override
  public OrganizePresenter get() {
    // Arguments follow the constructor's order: first the own-user use case, then the member list
    // use case.
    return new OrganizePresenter(
        userGetOwnProvider.get(), userGetOrganizeMemberListProvider.get());
  }

  public static Factory<OrganizePresenter> create(
      Provider<UserGetOwn> userGetOwnProvider,
      Provider<UserGetOrganizeMemberList> userGetOrganizeMemberListProvider) {
    return new OrganizePresenter_Factory(userGetOwnProvider, userGetOrganizeMemberListProvider);
  }

  /** Proxies {@link OrganizePresenter#OrganizePresenter(UserGetOwn, UserGetOrganizeMemberList)}. */
  public static OrganizePresenter newOrganizePresenter(
      UserGetOwn userGetOwn, UserGetOrganizeMemberList userGetOrganizeMemberList) {
    return new OrganizePresenter(userGetOwn, userGetOrganizeMemberList);
  }
}
