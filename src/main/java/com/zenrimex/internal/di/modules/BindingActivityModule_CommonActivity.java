/*
 * Connects CommonActivity to its own subcomponent. Dagger maps that activity class to the
 * subcomponent's Builder, which receives the activity and builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.CommonActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts CommonActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_CommonActivity.CommonActivitySubcomponent.class)
public abstract class BindingActivityModule_CommonActivity {

    /**
     * Private and never called, because Dagger never instantiates this module, which has only
     * abstract methods.
     */
    private BindingActivityModule_CommonActivity() {}

    /**
     * A second module that maps CommonActivity causes a duplicate key error when Dagger builds.
     */
    @Binds
    @IntoMap
    @ActivityKey(CommonActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommonActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface CommonActivitySubcomponent extends AndroidInjector<CommonActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CommonActivity> {}
    }
}
