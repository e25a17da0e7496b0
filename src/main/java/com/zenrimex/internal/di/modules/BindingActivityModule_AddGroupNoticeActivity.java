/*
 * Registers how Dagger injects AddGroupNoticeActivity: the @Binds method hands out the nested
 * subcomponent's Builder as that activity's injector factory. The Builder receives the activity
 * instance, and the subcomponent built from it injects the activity.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.seearound.AddGroupNoticeActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts AddGroupNoticeActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_AddGroupNoticeActivity.AddGroupNoticeActivitySubcomponent.class)
public abstract class BindingActivityModule_AddGroupNoticeActivity {

    /**
     * This constructor is private and never called, because Dagger uses only the abstract binding
     * and never creates this module.
     */
    private BindingActivityModule_AddGroupNoticeActivity() {}

    /**
     * Each activity class can be a key only once, so Dagger fails the build if another module also
     * maps AddGroupNoticeActivity.
     */
    @Binds
    @IntoMap
    @ActivityKey(AddGroupNoticeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AddGroupNoticeActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface AddGroupNoticeActivitySubcomponent extends AndroidInjector<AddGroupNoticeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AddGroupNoticeActivity> {}
    }
}
