/*
 * Adds an injector for WelfareFeedbackActivity. The factory under its class key is the Builder,
 * which seeds the activity and builds an ActivityScoped subcomponent to inject it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.me.WelfareFeedbackActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_WelfareFeedbackActivity.WelfareFeedbackActivitySubcomponent.class)
public abstract class BindingActivityModule_WelfareFeedbackActivity {
    private BindingActivityModule_WelfareFeedbackActivity() {
    }

    /**
     * Contributes one entry to the Activity-keyed map, and Dagger rejects a duplicate
     * WelfareFeedbackActivity.class key in the same component.
     */
    @Binds
    @IntoMap
    @ActivityKey(WelfareFeedbackActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                WelfareFeedbackActivitySubcomponent.Builder builder);

    /**
     * Only BlankActivityModule is listed and it binds nothing, so the parent component must
     * provide every dependency.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface WelfareFeedbackActivitySubcomponent
            extends AndroidInjector<WelfareFeedbackActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WelfareFeedbackActivity> {}
    }
}
