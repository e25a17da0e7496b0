/*
 * Adds the injector for SignInActivity. Its class key maps to the Builder, which seeds the
 * activity and builds a subcomponent that fills its injected fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.login.SignInActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_LoginActivity.SignInActivitySubcomponent.class)
public abstract class BindingActivityModule_LoginActivity {
    private BindingActivityModule_LoginActivity() {
    }

    /**
     * Lookup matches the activity's exact runtime class, so a subclass of SignInActivity would not
     * find this entry.
     */
    @Binds
    @IntoMap
    @ActivityKey(SignInActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                SignInActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
        /**
         * AndroidInjector.Builder provides create(activity), which calls seedInstance and then
         * build in that order.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
    }
}
