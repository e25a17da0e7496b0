/*
 * Lets VerifyActivity be injected. Lookup by its class yields the Builder, which seeds the
 * activity and builds a subcomponent whose only module is empty.
 */
package com.zenrimex.internal.di.modules;

import android.app.Activity;

import com.cmcc.greenpepper.login.VerifyActivity;
import com.zenrimex.internal.di.scope.ActivityScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingActivityModule_VerifyActivity.VerifyActivitySubcomponent.class)
public abstract class BindingActivityModule_VerifyActivity {
    private BindingActivityModule_VerifyActivity() {
    }

    /**
     * Dagger supplies the subcomponent's Builder as this factory, so the method needs no body.
     */
    @Binds
    @IntoMap
    @ActivityKey(VerifyActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
                VerifyActivitySubcomponent.Builder builder);

    /**
     * Since BlankActivityModule adds nothing, VerifyActivity receives only bindings available from
     * the parent component.
     */
    @Subcomponent(modules = BlankActivityModule.class)
    @ActivityScoped
    public interface VerifyActivitySubcomponent extends AndroidInjector<VerifyActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VerifyActivity> {}
    }
}
