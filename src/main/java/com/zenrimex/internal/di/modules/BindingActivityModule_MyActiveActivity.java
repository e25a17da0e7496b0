/*
 * Adds an injector for MyActiveActivity. Injection finds the Builder under MyActiveActivity.class,
 * seeds it with the activity, and builds a subcomponent that has no modules of its own.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.MyActiveActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_MyActiveActivity.MyActiveActivitySubcomponent.class)
public abstract class BindingActivityModule_MyActiveActivity {
    private BindingActivityModule_MyActiveActivity() {
    }

    /**
     * The key must equal the activity's runtime class for lookup to reach this factory.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyActiveActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                MyActiveActivitySubcomponent.Builder builder);

    /**
     * Because BlankActivityModule is empty, every dependency of MyActiveActivity must come from
     * the parent component.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface MyActiveActivitySubcomponent extends AndroidInjector<MyActiveActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyActiveActivity> {}
    }
}
