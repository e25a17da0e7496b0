/*
 * Registers AddFreeContactActivity's injector: the nested subcomponent's Builder goes into the
 * activity-injector map under AddFreeContactActivity.class, and the subcomponent installs
 * BlankActivityModule with @ActivityScoped lifetime.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.userpicker.AddFreeContactActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingActivityModule_AddFreeContactActivity.AddFreeContactActivitySubcomponent.class)
public abstract class BindingActivityModule_AddFreeContactActivity {

    private BindingActivityModule_AddFreeContactActivity() {}

    /**
     * The Builder is accepted as the factory because AndroidInjector.Builder implements
     * AndroidInjector.Factory; the map key selects it whenever an AddFreeContactActivity is
     * injected.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddFreeContactActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddFreeContactActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface AddFreeContactActivitySubcomponent extends AndroidInjector<AddFreeContactActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddFreeContactActivity> {}
    }
}
