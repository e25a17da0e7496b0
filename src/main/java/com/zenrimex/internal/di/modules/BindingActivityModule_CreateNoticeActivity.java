/*
 * Makes CreateNoticeActivity injectable. The @Binds entry keys that activity class to the nested
 * subcomponent's Builder, and the Builder, given the activity, produces a subcomponent that holds
 * BlankActivityModule's bindings under activity scope.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.talk.CreateNoticeActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Puts CreateNoticeActivity's injector factory into the activity-keyed map, so injecting that
 * activity builds this subcomponent.
 */
@dagger.Module(subcomponents = BindingActivityModule_CreateNoticeActivity.CreateNoticeActivitySubcomponent.class)
public abstract class BindingActivityModule_CreateNoticeActivity {

    /**
     * This constructor is private and never called, because Dagger uses only the abstract binding
     * and never creates this module.
     */
    private BindingActivityModule_CreateNoticeActivity() {}

    /**
     * Only one module may map CreateNoticeActivity, because Dagger fails the build on a duplicate
     * key.
     */
    @Binds
    @IntoMap
    @ActivityKey(CreateNoticeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CreateNoticeActivitySubcomponent.Builder builder);

    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface CreateNoticeActivitySubcomponent extends AndroidInjector<CreateNoticeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CreateNoticeActivity> {}
    }
}
