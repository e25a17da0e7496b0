/*
 * Connects MeDetailsActivity to its own subcomponent. Dagger maps that activity class to the
 * subcomponent's Builder, which takes the activity and builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.MeDetailsActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts MeDetailsActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_MeDetailsActivity.MeDetailsActivitySubcomponent.class)
public abstract class BindingActivityModule_MeDetailsActivity {

    /**
     * Private and never called, because Dagger never instantiates this module.
     */
    private BindingActivityModule_MeDetailsActivity() {}

    /**
     * A second mapping of MeDetailsActivity in any module is a duplicate key and fails the Dagger
     * build.
     */
    @Binds
    @IntoMap
    @ActivityKey(MeDetailsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MeDetailsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface MeDetailsActivitySubcomponent extends AndroidInjector<MeDetailsActivity> {
        /**
         * Takes the activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MeDetailsActivity> {}
    }
}
