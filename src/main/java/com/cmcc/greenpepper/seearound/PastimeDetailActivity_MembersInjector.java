/*
 * Fills the injected fields of a PastimeDetailActivity from six Providers that are fixed when the
 * injector is built. On each injectMembers call, every provider is asked for a value once, and the
 * values are handed out in a set order. The two fragment injectors go through
 * DaggerAppCompatActivity's injector and the navigator through the base activity's injector. The
 * three pastime dependencies are then written by this class's own static setters, which can also
 * be called alone when only one field must be set.
 */
package com.cmcc.greenpepper.seearound;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.domain.interactor.PastimeGetDetails;
import com.zenrimex.domain.interactor.PastimeMarkFavorite;
import com.zenrimex.mapper.PastimeModelDataMapper;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PastimeDetailActivity_MembersInjector implements MembersInjector<PastimeDetailActivity> {
  /**
   * Provider for the support-library fragment injector; the framework variant below spells out
   * android.app.Fragment because the imported Fragment is the support type.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<PastimeGetDetails> pastimeGetDetailsProvider;

  private final Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider;

  private final Provider<PastimeMarkFavorite> pastimeMarkFavoriteProvider;

  public PastimeDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PastimeGetDetails> pastimeGetDetailsProvider,
      Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider,
      Provider<PastimeMarkFavorite> pastimeMarkFavoriteProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.pastimeGetDetailsProvider = pastimeGetDetailsProvider;
    this.pastimeModelDataMapperProvider = pastimeModelDataMapperProvider;
    this.pastimeMarkFavoriteProvider = pastimeMarkFavoriteProvider;
  }

  /**
   * Only forwards to the constructor. The six provider types are all distinct, including the two
   * injector types that differ only in their Fragment parameter, so swapping two arguments fails
   * to compile rather than misassigning.
   */
  public static MembersInjector<PastimeDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PastimeGetDetails> pastimeGetDetailsProvider,
      Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider,
      Provider<PastimeMarkFavorite> pastimeMarkFavoriteProvider) {  
      return new PastimeDetailActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, pastimeGetDetailsProvider, pastimeModelDataMapperProvider, pastimeMarkFavoriteProvider);
  }

  /**
   * Superclass members are set before the activity's own. Each provider's get() runs once per
   * call, so whether the activity receives a shared or a new instance depends on that provider's
   * scope.
   */
  @Override
  public void injectMembers(PastimeDetailActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    injectPastimeGetDetails(instance, pastimeGetDetailsProvider.get());
    injectPastimeModelDataMapper(instance, pastimeModelDataMapperProvider.get());
    injectPastimeMarkFavorite(instance, pastimeMarkFavoriteProvider.get());
  }

  /**
   * A plain field write with no null check, so the target field must be visible to this package.
   */
  public static void injectPastimeGetDetails(
      PastimeDetailActivity instance, PastimeGetDetails pastimeGetDetails) {
    instance.pastimeGetDetails = pastimeGetDetails;
  }

  public static void injectPastimeModelDataMapper(
      PastimeDetailActivity instance, PastimeModelDataMapper pastimeModelDataMapper) {
    instance.pastimeModelDataMapper = pastimeModelDataMapper;
  }

  public static void injectPastimeMarkFavorite(
      PastimeDetailActivity instance, PastimeMarkFavorite pastimeMarkFavorite) {
    instance.pastimeMarkFavorite = pastimeMarkFavorite;
  }
}
