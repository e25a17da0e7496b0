/*
 * Registers JoinGroupActivity in the activity-keyed injector map. Its factory is the nested
 * subcomponent's Builder, which receives the activity and builds a subcomponent carrying
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.talk.JoinGroupActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts JoinGroupActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_JoinGroupActivity.JoinGroupActivitySubcomponent.class)
public abstract class BindingActivityModule_JoinGroupActivity {

    /**
     * This constructor is private and never called, because Dagger never creates this module.
     */
    private BindingActivityModule_JoinGroupActivity() {}

    /**
     * Mapping JoinGroupActivity from a second module gives a duplicate key, which Dagger rejects.
     */
    @Binds
    @IntoMap
    @ActivityKey(JoinGroupActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(JoinGroupActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface JoinGroupActivitySubcomponent extends AndroidInjector<JoinGroupActivity> {
        /**
         * Receives the activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<JoinGroupActivity> {}
    }
}
