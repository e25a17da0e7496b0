/*
 * Gives FriendsActivity a Dagger injector. That activity class is keyed to the nested
 * subcomponent's Builder, and the Builder, given the activity, builds a subcomponent with
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.addressbook.friends.FriendsActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts FriendsActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_FriendsActivity.FriendsActivitySubcomponent.class)
public abstract class BindingActivityModule_FriendsActivity {

    /**
     * Private and never called, because this module holds only an abstract binding.
     */
    private BindingActivityModule_FriendsActivity() {}

    /**
     * A duplicate FriendsActivity key from any other module makes the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ActivityKey(FriendsActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FriendsActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface FriendsActivitySubcomponent extends AndroidInjector<FriendsActivity> {
        /**
         * Takes the activity instance before the subcomponent is built.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FriendsActivity> {}
    }
}
