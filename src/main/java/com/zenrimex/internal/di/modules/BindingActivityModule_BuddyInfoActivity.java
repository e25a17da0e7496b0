/*
 * Links BuddyInfoActivity to its own subcomponent. The map entry points that activity class at the
 * subcomponent's Builder, and the Builder, given the activity, creates a subcomponent holding
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.addressbook.buddyinfo.BuddyInfoActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts BuddyInfoActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_BuddyInfoActivity.BuddyInfoActivitySubcomponent.class)
public abstract class BindingActivityModule_BuddyInfoActivity {

    /**
     * This constructor is private and unused, because the module holds only an abstract binding
     * that Dagger implements itself.
     */
    private BindingActivityModule_BuddyInfoActivity() {}

    /**
     * A duplicate BuddyInfoActivity key from any other module stops the build, because map keys
     * must be unique.
     */
    @Binds
    @IntoMap
    @ActivityKey(BuddyInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BuddyInfoActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface BuddyInfoActivitySubcomponent extends AndroidInjector<BuddyInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BuddyInfoActivity> {}
    }
}
