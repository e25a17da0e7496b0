/*
 * Provides injection for MeDetailActivity. The factory stored under its class builds a
 * per-activity subcomponent from MeDetailActivityModule, seeded with the activity, and that
 * subcomponent injects the activity's fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.detail.MeDetailActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_MeDetailActivity.MeDetailActivitySubcomponent.class)
public abstract class BindingActivityModule_MeDetailActivity {
    private BindingActivityModule_MeDetailActivity() {
    }

    /**
     * Entries in the map are contributed once per component, and a duplicate key for
     * MeDetailActivity.class fails when Dagger builds the graph.
     */
    @Binds
    @IntoMap
    @ActivityKey(MeDetailActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                MeDetailActivitySubcomponent.Builder builder);

    /**
     * The ActivityScoped annotation ties scoped bindings from MeDetailActivityModule to the life
     * of one subcomponent.
     */
    @Subcomponent(modules = MeDetailActivityModule.class)
    @ActivityScoped
    public interface MeDetailActivitySubcomponent extends AndroidInjector<MeDetailActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MeDetailActivity> {}
    }
}
