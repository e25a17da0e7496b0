/*
 * Lets GreenPepperService receive field injection. Lookup by its class yields the Builder, which
 * seeds the service and builds a subcomponent from GreenPepperServiceModule that fills its fields.
 */
package com.zenrimex.internal.di.modules;

import android.app.Service;

import com.cmcc.greenpepper.GreenPepperService;
import com.zenrimex.internal.di.scope.ServiceScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingServiceModule_GreenPepperService.GreenPepperServiceSubcomponent.class)
public abstract class BindingServiceModule_GreenPepperService {
    private BindingServiceModule_GreenPepperService() {
    }

    /**
     * Only one ServiceKey entry per class is allowed in a component, so this and any other
     * contribution for GreenPepperService cannot be installed together.
     */
    @Binds
    @IntoMap
    @ServiceKey(GreenPepperService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
                GreenPepperServiceSubcomponent.Builder builder);

    /**
     * Each injected service gets its own subcomponent, so ServiceScoped instances are not shared
     * across services.
     */
    @Subcomponent(modules = GreenPepperServiceModule.class)
    @ServiceScoped
    public interface GreenPepperServiceSubcomponent extends AndroidInjector<GreenPepperService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GreenPepperService> {}
    }
}
