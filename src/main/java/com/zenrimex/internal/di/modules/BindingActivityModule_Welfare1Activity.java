/*
 * Adds an injector for Welfare1Activity. The Builder stored under Welfare1Activity.class seeds the
 * activity and builds a fresh subcomponent that injects it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.Welfare1Activity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_Welfare1Activity.Welfare1ActivitySubcomponent.class)
public abstract class BindingActivityModule_Welfare1Activity {
    private BindingActivityModule_Welfare1Activity() {
    }

    /**
     * This is a separate key from WelfareActivity.class, so each activity gets its own entry and
     * its own subcomponent.
     */
    @Binds
    @IntoMap
    @ActivityKey(Welfare1Activity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                Welfare1ActivitySubcomponent.Builder builder);

    /**
     * An empty module list means all of the activity's dependencies come from the enclosing
     * component.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface Welfare1ActivitySubcomponent extends AndroidInjector<Welfare1Activity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<Welfare1Activity> {}
    }
}
