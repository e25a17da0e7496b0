/*
 * Registers WelfareActivity for injection. Its class keys the subcomponent Builder, which seeds
 * the activity, builds, and injects its fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.WelfareActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_WelfareActivity.WelfareActivitySubcomponent.class)
public abstract class BindingActivityModule_WelfareActivity {
    private BindingActivityModule_WelfareActivity() {
    }

    /**
     * The map key must match the activity's runtime class exactly for its factory to be chosen.
     */
    @Binds
    @IntoMap
    @ActivityKey(WelfareActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                WelfareActivitySubcomponent.Builder builder);

    /**
     * BlankActivityModule supplies nothing, so each dependency of WelfareActivity must be bound in
     * the parent graph.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface WelfareActivitySubcomponent extends AndroidInjector<WelfareActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WelfareActivity> {}
    }
}
