/*
 * Registers an injector for UserInfoActivity. The factory under its class builds a subcomponent
 * from UserInfoActivityModule, seeded with the activity, which then injects the activity's fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.userinfo.UserInfoActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_UserInfoActivity.UserInfoActivitySubcomponent.class)
public abstract class BindingActivityModule_UserInfoActivity {
    private BindingActivityModule_UserInfoActivity() {
    }

    /**
     * Contributes to the Activity-keyed factory map; a second entry with the same class key fails
     * at build time.
     */
    @Binds
    @IntoMap
    @ActivityKey(UserInfoActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                UserInfoActivitySubcomponent.Builder builder);

    /**
     * ActivityScoped bindings from UserInfoActivityModule are created once per injected activity
     * and reused within it.
     */
    @Subcomponent(modules = UserInfoActivityModule.class)
    @ActivityScoped
    public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {}
    }
}
