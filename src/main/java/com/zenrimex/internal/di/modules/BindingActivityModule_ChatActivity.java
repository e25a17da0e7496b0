/*
 * Registers ChatActivity's injector: its subcomponent's Builder is put into the activity-injector
 * map under ChatActivity.class, and that @ActivityScoped subcomponent installs ChatActivityModule.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.chat.ChatActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingActivityModule_ChatActivity.ChatActivitySubcomponent.class)
public abstract class BindingActivityModule_ChatActivity {

    private BindingActivityModule_ChatActivity() {}

    @Binds
    @IntoMap
    @ActivityKey(ChatActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ChatActivitySubcomponent.Builder builder);

    /**
     * Unlike the blank-module screens, this subcomponent installs ChatActivityModule, whose
     * bindings are available only while injecting a ChatActivity.
     */
    @Subcomponent(modules = ChatActivityModule.class)
    @ActivityScoped
    public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChatActivity> {}
    }
}
