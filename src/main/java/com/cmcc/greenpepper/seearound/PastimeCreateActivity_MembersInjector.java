/*
 * Fills a PastimeCreateActivity's injected fields from five providers. Each injectMembers call
 * asks every provider for one value, in order: the two fragment injectors that belong to the
 * Dagger support activity base, then the navigator through the base action-bar activity's
 * injector, then the activity's own two interactors. The static inject methods write single fields
 * directly, so the activity's fields must be reachable from this package.
 */
package com.cmcc.greenpepper.seearound;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.domain.interactor.PastimeCreate;
import com.zenrimex.domain.interactor.PastimeGetFilterSource;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PastimeCreateActivity_MembersInjector
implements MembersInjector<PastimeCreateActivity> {
/**
 * Providers are stored instead of values, so what each injection receives depends on the
 * provider's own scope, either a shared instance or a fresh one per get().
 */
private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
private final Provider<Navigator> mNavigatorProvider;
private final Provider<PastimeCreate> pastimeCreateProvider;
private final Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider;

/**
 * Only stores the providers; nothing is checked here, so a null provider fails only when
 * injectMembers calls get() on it.
 */
public PastimeCreateActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Navigator> mNavigatorProvider, Provider<PastimeCreate> pastimeCreateProvider, Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider){
    
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.mNavigatorProvider = mNavigatorProvider;
        this.pastimeCreateProvider = pastimeCreateProvider;
        this.pastimeGetFilterSourceProvider = pastimeGetFilterSourceProvider;
    
}

/**
 * Static factory with the same arguments and order as the constructor.
 */
public static MembersInjector<PastimeCreateActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<Navigator> mNavigatorProvider, Provider<PastimeCreate> pastimeCreateProvider, Provider<PastimeGetFilterSource> pastimeGetFilterSourceProvider){
    return new PastimeCreateActivity_MembersInjector( supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider, pastimeCreateProvider, pastimeGetFilterSourceProvider);
}

@Override
public void injectMembers(PastimeCreateActivity instance) {
    // Superclass members are injected before the activity's own fields, and each provider's get()
    // runs exactly once per call.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    PastimeCreateActivity_MembersInjector.injectPastimeCreate(instance, pastimeCreateProvider.get());
    PastimeCreateActivity_MembersInjector.injectPastimeGetFilterSource(instance, pastimeGetFilterSourceProvider.get());
}

/**
 * A plain field write, so pastimeCreate cannot be private in PastimeCreateActivity;
 * injectPastimeGetFilterSource below has the same requirement.
 */
public static void injectPastimeCreate(PastimeCreateActivity instance, PastimeCreate pastimeCreate){
    instance.pastimeCreate = pastimeCreate;
}

public static void injectPastimeGetFilterSource(PastimeCreateActivity instance, PastimeGetFilterSource pastimeGetFilterSource){
    instance.pastimeGetFilterSource = pastimeGetFilterSource;
}

}
