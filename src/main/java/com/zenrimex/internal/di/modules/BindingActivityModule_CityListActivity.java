/*
 * Wires CityListActivity into Dagger's activity-keyed injector map. The bound factory is the
 * nested subcomponent's Builder, which takes the activity and builds a subcomponent carrying
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.CityListActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts CityListActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_CityListActivity.CityListActivitySubcomponent.class)
public abstract class BindingActivityModule_CityListActivity {

    /**
     * This constructor is private and never called, because Dagger never creates this abstract
     * module.
     */
    private BindingActivityModule_CityListActivity() {}

    /**
     * Binding CityListActivity from a second module would give a duplicate map key, which Dagger
     * rejects when building.
     */
    @Binds
    @IntoMap
    @ActivityKey(CityListActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CityListActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface CityListActivitySubcomponent extends AndroidInjector<CityListActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CityListActivity> {}
    }
}
