/*
 * Injects a BaseActionBarActivity's fields from three providers held since construction. On each
 * injectMembers call, each provider is asked for a value once. The two fragment injectors
 * inherited from DaggerAppCompatActivity are set through that class's static helpers, and then the
 * navigator field is assigned.
 */
package com.cmcc.greenpepper.base;

import android.support.v4.app.Fragment;

import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActionBarActivity_MembersInjector implements MembersInjector<BaseActionBarActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;
    private final Provider<Navigator> mNavigatorProvider;

    public BaseActionBarActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Navigator> mNavigatorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.mNavigatorProvider = mNavigatorProvider;
    }

    /**
     * Wraps the constructor and returns it as the MembersInjector interface.
     */
    public static MembersInjector<BaseActionBarActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Navigator> mNavigatorProvider) {
        return new com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector(
                supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, mNavigatorProvider);
    }

    @Override
    public void injectMembers(BaseActionBarActivity instance) {
        // The inherited support and framework fragment injectors are set first, then this class's
        // own navigator field.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        injectMNavigator(instance, mNavigatorProvider.get());
    }

    /**
     * Static, so the navigator can be set without an injector instance. The direct write requires
     * mNavigator to be visible from this package, so making that field private would break
     * compilation here.
     */
    public static void injectMNavigator(BaseActionBarActivity instance, Navigator mNavigator) {
        instance.mNavigator = mNavigator;
    }
}
