/*
 * Registers AboutActivity's injector: the @Binds @IntoMap method puts the nested subcomponent's
 * Builder into the activity-injector map under AboutActivity.class, and that subcomponent installs
 * BlankActivityModule with @ActivityScoped lifetime. It matches the aboutActivity entry in
 * BindingActivityModule.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.AboutActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingActivityModule_AboutActivity.AboutActivitySubcomponent.class)
public abstract class BindingActivityModule_AboutActivity {

    /**
     * The private constructor keeps this class a holder of Dagger declarations that nothing can
     * instantiate.
     */
    private BindingActivityModule_AboutActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(AboutActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AboutActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AboutActivity> {}
    }
}
