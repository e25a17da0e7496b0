/*
 * Injects the About screen's dependencies. It keeps three providers given at construction and, on
 * injectMembers, takes one value from each and hands it to the parent classes' injection helpers,
 * so the activity receives its support and framework fragment injectors and its Navigator. The
 * static create method is the factory form of the constructor. Both only store the providers, so
 * nothing is resolved until injectMembers runs.
 */
package com.cmcc.greenpepper.me;

import android.support.v4.app.Fragment;

import com.cmcc.greenpepper.base.BaseActionBarActivity_MembersInjector;
import com.zenrimex.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    private final Provider<Navigator> mNavigatorProvider;

    public AboutActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Navigator> mNavigatorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.mNavigatorProvider = mNavigatorProvider;
    }

    public static MembersInjector<AboutActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
            Provider<Navigator> mNavigatorProvider) {
        return new AboutActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                mNavigatorProvider);
    }

    /**
     * Each provider's get is called once per injectMembers call. The two fragment injectors are
     * set through the DaggerAppCompatActivity helper before the Navigator is set through the
     * BaseActionBarActivity helper.
     */
    @Override
    public void injectMembers(AboutActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        BaseActionBarActivity_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    }
}
