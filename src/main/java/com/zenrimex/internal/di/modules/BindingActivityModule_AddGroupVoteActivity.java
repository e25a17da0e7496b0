/*
 * Lets Dagger inject AddGroupVoteActivity by mapping that activity class to the Builder of the
 * nested subcomponent. The subcomponent adds BlankActivityModule's bindings and an activity scope,
 * and the Builder takes the activity before the subcomponent is built.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.view.AddGroupVoteActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts AddGroupVoteActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_AddGroupVoteActivity.AddGroupVoteActivitySubcomponent.class)
public abstract class BindingActivityModule_AddGroupVoteActivity {

    /**
     * This constructor is private and never called, because Dagger uses only the abstract method
     * and never creates this module.
     */
    private BindingActivityModule_AddGroupVoteActivity() {}

    /**
     * Dagger rejects a second module that maps AddGroupVoteActivity, because map keys must be
     * unique.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddGroupVoteActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddGroupVoteActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface AddGroupVoteActivitySubcomponent extends AndroidInjector<AddGroupVoteActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddGroupVoteActivity> {}
    }
}
