/*
 * Enables injection of OrganizeActivity. Its class keys the Builder, which seeds the activity and
 * builds a subcomponent with OrganizeActivityModule to inject it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.addressbook.organize.OrganizeActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_OrganizeActivity.OrganizeActivitySubcomponent.class)
public abstract class BindingActivityModule_OrganizeActivity {
    private BindingActivityModule_OrganizeActivity() {
    }

    /**
     * Only one contribution may carry the OrganizeActivity.class key in a component, or the graph
     * fails to build.
     */
    @Binds
    @IntoMap
    @ActivityKey(OrganizeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                OrganizeActivitySubcomponent.Builder builder);

    /**
     * A fresh subcomponent per activity means bindings scoped with ActivityScoped are never shared
     * between two OrganizeActivity instances.
     */
    @Subcomponent(modules = OrganizeActivityModule.class)
    @ActivityScoped
    public interface OrganizeActivitySubcomponent extends AndroidInjector<OrganizeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<OrganizeActivity> {}
    }
}
