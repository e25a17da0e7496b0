/*
 * Gives ChatSettingActivity an injector. Dagger maps that activity class to the Builder of the
 * nested subcomponent, and the Builder, given the activity, builds a subcomponent with
 * BlankActivityModule's bindings and activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.talk.ChatSettingActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts ChatSettingActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_ChatSettingActivity.ChatSettingActivitySubcomponent.class)
public abstract class BindingActivityModule_ChatSettingActivity {

    /**
     * Private and never called, because this module has only an abstract binding and Dagger never
     * instantiates it.
     */
    private BindingActivityModule_ChatSettingActivity() {}

    /**
     * The ChatSettingActivity key may appear only once in the map, so a second module binding it
     * fails the build.
     */
    @Binds
    @IntoMap
    @ActivityKey(ChatSettingActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChatSettingActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface ChatSettingActivitySubcomponent extends AndroidInjector<ChatSettingActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatSettingActivity> {}
    }
}
