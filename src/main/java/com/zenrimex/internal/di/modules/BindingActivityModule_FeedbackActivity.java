/*
 * Lets Dagger inject FeedbackActivity through a dedicated subcomponent. The map entry ties that
 * activity class to the subcomponent's Builder, which takes the activity and builds with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.FeedbackActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts FeedbackActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_FeedbackActivity.FeedbackActivitySubcomponent.class)
public abstract class BindingActivityModule_FeedbackActivity {

    /**
     * This constructor is private and never called, because Dagger needs no instance of this
     * module.
     */
    private BindingActivityModule_FeedbackActivity() {}

    /**
     * FeedbackActivity must be mapped by exactly one module, or Dagger fails the build on the
     * duplicate key.
     */
    @Binds
    @IntoMap
    @ActivityKey(FeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> {}
    }
}
