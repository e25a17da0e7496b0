/*
 * A Dagger members injector that fills every injectable field of a CityListActivity from five
 * providers. injectMembers sets the fields in class order. First come the two fragment injectors
 * of the Dagger activity base, then the Navigator of BaseActionBarActivity, then the activity's
 * own use case and mapper. It calls each provider's get once per injection. create is a static
 * factory that builds the same object as the constructor. The static inject methods set a single
 * field of this class directly.
 */
package com.cmcc.greenpepper.seearound;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.mapper.PastimeModelDataMapper;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CityListActivity_MembersInjector implements MembersInjector<CityListActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  private final Provider<Navigator> mNavigatorProvider;

  private final Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider;

  private final Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider;

  public CityListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider,
      Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.pastimeGetFilterSourceProvider = pastimeGetFilterSourceProvider;
    this.pastimeModelDataMapperProvider = pastimeModelDataMapperProvider;
  }

  public static MembersInjector<CityListActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<Navigator> mNavigatorProvider,
      Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider,
      Provider<PastimeModelDataMapper> pastimeModelDataMapperProvider) {
    return new CityListActivity_MembersInjector(
        supportFragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        mNavigatorProvider,
        pastimeGetFilterSourceProvider,
        pastimeModelDataMapperProvider);
  }

  @Override
  public void injectMembers(CityListActivity instance) {
    // Superclass members are injected first, so the base classes' fields are set before those
    // declared in CityListActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    // Reuses BaseActionBarActivity's own static injector, so the Navigator field is set the same
    // way as for any subclass.
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    // Whether get returns a new or a shared instance depends on the binding's scope in the
    // component, not on this class.
    injectPastimeGetFilterSource(instance, pastimeGetFilterSourceProvider.get());
    injectPastimeModelDataMapper(instance, pastimeModelDataMapperProvider.get());
  }

  public static void injectPastimeGetFilterSource(
      CityListActivity instance, PastimeGetFilterSource pastimeGetFilterSource) {
    // Writes the field directly, which requires it to be non-private in CityListActivity.
    instance.pastimeGetFilterSource = pastimeGetFilterSource;
  }

  public static void injectPastimeModelDataMapper(
      CityListActivity instance, PastimeModelDataMapper pastimeModelDataMapper) {
    instance.pastimeModelDataMapper = pastimeModelDataMapper;
  }
}
