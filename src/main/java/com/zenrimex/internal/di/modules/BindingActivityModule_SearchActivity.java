/*
 * Gives SearchActivity a Dagger injector. That activity class is keyed to the nested
 * subcomponent's Builder, and the Builder, given the activity, builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.talk.SearchActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts SearchActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_SearchActivity.SearchActivitySubcomponent.class)
public abstract class BindingActivityModule_SearchActivity {

    /**
     * This constructor is private and never called, because Dagger never creates this abstract
     * module.
     */
    private BindingActivityModule_SearchActivity() {}

    /**
     * A duplicate SearchActivity key from another module makes the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ActivityKey(SearchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SearchActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SearchActivity> {}
    }
}
