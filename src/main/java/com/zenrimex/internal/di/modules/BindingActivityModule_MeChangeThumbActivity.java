/*
 * Lets Dagger inject ChangeThumbActivity: the @Binds method maps that activity class to the nested
 * subcomponent's Builder, and the subcomponent built from it, holding BlankActivityModule's
 * bindings, performs the injection.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.ChangeThumbActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingActivityModule_MeChangeThumbActivity.ChangeThumbActivitySubcomponent.class)
public abstract class BindingActivityModule_MeChangeThumbActivity {

    /**
     * This constructor is private and never called, because Dagger needs no instance of this
     * abstract module.
     */
    private BindingActivityModule_MeChangeThumbActivity() {}

    /**
     * Dagger fails the build if another module also maps ChangeThumbActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChangeThumbActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChangeThumbActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface ChangeThumbActivitySubcomponent extends AndroidInjector<ChangeThumbActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangeThumbActivity> {}
    }
}
