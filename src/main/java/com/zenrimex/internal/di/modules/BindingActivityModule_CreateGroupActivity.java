/*
 * Registers CreateGroupActivity's injector: its subcomponent's Builder is put into the
 * activity-injector map under CreateGroupActivity.class, and the subcomponent installs
 * BlankActivityModule.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.addressbook.group.CreateGroupActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingActivityModule_CreateGroupActivity.CreateGroupActivitySubcomponent.class)
public abstract class BindingActivityModule_CreateGroupActivity {

    private BindingActivityModule_CreateGroupActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(CreateGroupActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreateGroupActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface CreateGroupActivitySubcomponent extends AndroidInjector<CreateGroupActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreateGroupActivity> {}
    }
}
