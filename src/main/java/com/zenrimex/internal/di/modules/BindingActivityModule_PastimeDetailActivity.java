/*
 * Registers PastimeDetailActivity's injector with Dagger. The activity class is mapped to the
 * nested subcomponent's Builder, which takes the activity and builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.PastimeDetailActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts PastimeDetailActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_PastimeDetailActivity.PastimeDetailActivitySubcomponent.class)
public abstract class BindingActivityModule_PastimeDetailActivity {

    /**
     * This constructor is private and never called, because Dagger never needs an instance of this
     * abstract module.
     */
    private BindingActivityModule_PastimeDetailActivity() {}

    /**
     * A second module that maps PastimeDetailActivity gives a duplicate key, and Dagger rejects it
     * when building.
     */
    @Binds
    @IntoMap
    @ActivityKey(PastimeDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PastimeDetailActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface PastimeDetailActivitySubcomponent extends AndroidInjector<PastimeDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PastimeDetailActivity> {}
    }
}
