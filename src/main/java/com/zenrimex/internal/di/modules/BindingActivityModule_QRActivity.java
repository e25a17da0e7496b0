/*
 * Lets Dagger inject QRActivity. The map entry ties that activity class to the nested
 * subcomponent's Builder, which receives the activity and builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.QRActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts QRActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_QRActivity.QRActivitySubcomponent.class)
public abstract class BindingActivityModule_QRActivity {

    /**
     * Private and never called, because this module has only an abstract binding.
     */
    private BindingActivityModule_QRActivity() {}

    /**
     * QRActivity may be mapped by one module only, or Dagger fails the build on the duplicate key.
     */
    @Binds
    @IntoMap
    @ActivityKey(QRActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(QRActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface QRActivitySubcomponent extends AndroidInjector<QRActivity> {
        /**
         * Receives the activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QRActivity> {}
    }
}
