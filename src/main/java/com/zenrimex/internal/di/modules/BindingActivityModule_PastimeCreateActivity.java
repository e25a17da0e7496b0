/*
 * Makes PastimeCreateActivity injectable. The @Binds entry keys that activity class to the nested
 * subcomponent's Builder, and the Builder, given the activity, creates a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.PastimeCreateActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts PastimeCreateActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_PastimeCreateActivity.PastimeCreateActivitySubcomponent.class)
public abstract class BindingActivityModule_PastimeCreateActivity {

    /**
     * This constructor is private and never called, because Dagger uses only the abstract binding
     * and never creates this module.
     */
    private BindingActivityModule_PastimeCreateActivity() {}

    /**
     * Only one module may map PastimeCreateActivity, because a duplicate key fails the Dagger
     * build.
     */
    @Binds
    @IntoMap
    @ActivityKey(PastimeCreateActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PastimeCreateActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface PastimeCreateActivitySubcomponent extends AndroidInjector<PastimeCreateActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PastimeCreateActivity> {}
    }
}
