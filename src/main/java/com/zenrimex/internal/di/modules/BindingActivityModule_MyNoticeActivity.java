/*
 * Registers MyNoticeActivity for injection. The Builder stored under its class creates a new
 * ActivityScoped subcomponent for each activity instance and injects that instance.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.MyNoticeActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_MyNoticeActivity.MyNoticeActivitySubcomponent.class)
public abstract class BindingActivityModule_MyNoticeActivity {
    private BindingActivityModule_MyNoticeActivity() {
    }

    /**
     * Dagger binds the subcomponent's Builder as the factory; no code is written for this method.
     */
    @Binds
    @IntoMap
    @ActivityKey(MyNoticeActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                MyNoticeActivitySubcomponent.Builder builder);

    /**
     * No extra modules here, so the activity receives only what the enclosing component already
     * provides.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface MyNoticeActivitySubcomponent extends AndroidInjector<MyNoticeActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MyNoticeActivity> {}
    }
}
