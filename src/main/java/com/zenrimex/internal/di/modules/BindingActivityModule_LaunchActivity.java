/*
 * Adds an injector for LaunchActivity to whichever component installs this module. Injection looks
 * up LaunchActivity.class in the factory map and runs a new subcomponent built by its Builder.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.login.LaunchActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_LaunchActivity.LaunchActivitySubcomponent.class)
public abstract class BindingActivityModule_LaunchActivity {
    private BindingActivityModule_LaunchActivity() {
    }

    /**
     * The wildcard return type lets this Builder share one map with the factories of every other
     * activity.
     */
    @Binds
    @IntoMap
    @ActivityKey(LaunchActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                LaunchActivitySubcomponent.Builder builder);

    /**
     * BlankActivityModule declares nothing, so LaunchActivity receives only the bindings visible
     * from the parent component.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface LaunchActivitySubcomponent extends AndroidInjector<LaunchActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<LaunchActivity> {}
    }
}
