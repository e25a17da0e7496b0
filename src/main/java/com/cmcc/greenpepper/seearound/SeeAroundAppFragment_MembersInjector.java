/*
 * Fills the presenter field of an existing SeeAroundAppFragment from a provider. injectMembers
 * asks the provider for one presenter on each call and passes it to the static setter, which
 * writes the fragment's field directly.
 */
package com.cmcc.greenpepper.seearound;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeAroundAppFragment_MembersInjector
    implements MembersInjector<SeeAroundAppFragment> {
  /**
   * Queried again on every injectMembers call, so each injected fragment gets whatever the
   * provider returns at that moment.
   */
  private final Provider<SeeAroundPresenter> seeAroundPresenterProvider;

  public SeeAroundAppFragment_MembersInjector(
      Provider<SeeAroundPresenter> seeAroundPresenterProvider) {
    this.seeAroundPresenterProvider = seeAroundPresenterProvider;
  }

  public static MembersInjector<SeeAroundAppFragment> create(
      Provider<SeeAroundPresenter> seeAroundPresenterProvider) {
    return new SeeAroundAppFragment_MembersInjector(seeAroundPresenterProvider);
  }

  @Override
  public void injectMembers(SeeAroundAppFragment instance) {
    injectSeeAroundPresenter(instance, seeAroundPresenterProvider.get());
  }

  /**
   * The presenter arrives as Object and is cast on assignment, so anything other than a
   * SeeAroundPresenter throws ClassCastException here.
   */
  public static void injectSeeAroundPresenter(SeeAroundAppFragment instance, Object seeAroundPresenter) {
    instance.seeAroundPresenter = (SeeAroundPresenter) seeAroundPresenter;
  }
}
