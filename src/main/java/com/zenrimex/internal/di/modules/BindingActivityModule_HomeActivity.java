/*
 * Makes HomeActivity injectable through the class-keyed factory map. The entry for
 * HomeActivity.class resolves to the Builder, which takes the activity as its seed and builds a
 * subcomponent that injects it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.home2.HomeActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_HomeActivity.HomeActivitySubcomponent.class)
public abstract class BindingActivityModule_HomeActivity {
    private BindingActivityModule_HomeActivity() {
    }

    @Binds
    @IntoMap
    @ActivityKey(HomeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                HomeActivitySubcomponent.Builder builder);

    /**
     * HomeActivityModule bindings marked ActivityScoped are shared only within a single
     * HomeActivity.
     */
    @Subcomponent(modules = HomeActivityModule.class)
    @ActivityScoped
    public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
    }
}
