/*
 * Adds an injector for SignUpActivity. The factory map entry under its class yields the Builder,
 * which seeds the activity and builds an empty-module subcomponent that injects it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.login.SignUpActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_SignUpActivity.SignUpActivitySubcomponent.class)
public abstract class BindingActivityModule_SignUpActivity {
    private BindingActivityModule_SignUpActivity() {
    }

    /**
     * This entry joins the same Activity-keyed map as the other activity contributions.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                SignUpActivitySubcomponent.Builder builder);

    /**
     * With BlankActivityModule, all of SignUpActivity's dependencies come from the parent
     * component's bindings.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignUpActivity> {}
    }
}
