/*
 * Gives UserPickerActivity an injector. Its class key maps to the subcomponent Builder, which
 * takes the activity as seed and builds a subcomponent to inject it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.userpicker.UserPickerActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_UserChooserActivity.UserPickerActivitySubcomponent.class)
public abstract class BindingActivityModule_UserChooserActivity {
    private BindingActivityModule_UserChooserActivity() {
    }

    /**
     * The key is UserPickerActivity.class, and lookup matches that exact runtime class, so a
     * subclass would find nothing here.
     */
    @Binds
    @IntoMap
    @ActivityKey(UserPickerActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                UserPickerActivitySubcomponent.Builder builder);

    /**
     * BlankActivityModule declares no bindings, so the activity draws every dependency from the
     * parent graph.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface UserPickerActivitySubcomponent extends AndroidInjector<UserPickerActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserPickerActivity> {}
    }
}
