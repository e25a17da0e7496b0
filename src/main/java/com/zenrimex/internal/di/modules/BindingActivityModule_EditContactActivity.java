/*
 * Registers EditContactActivity's injector with Dagger. The activity class is mapped to the nested
 * subcomponent's Builder, which takes the activity and builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.EditContactActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts EditContactActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_EditContactActivity.EditContactActivitySubcomponent.class)
public abstract class BindingActivityModule_EditContactActivity {

    /**
     * Private and never called, because Dagger never instantiates this abstract module.
     */
    private BindingActivityModule_EditContactActivity() {}

    /**
     * Dagger treats a second mapping of EditContactActivity as a duplicate key and fails the
     * build.
     */
    @Binds
    @IntoMap
    @ActivityKey(EditContactActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(EditContactActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface EditContactActivitySubcomponent extends AndroidInjector<EditContactActivity> {
        /**
         * Receives the activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<EditContactActivity> {}
    }
}
