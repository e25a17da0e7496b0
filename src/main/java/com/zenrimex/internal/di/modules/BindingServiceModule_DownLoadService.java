/*
 * Makes AppDownloadService injectable. The factory stored under its class is the Builder, which
 * seeds the service and builds a subcomponent with GreenPepperServiceModule to inject it.
 */
package com.zenrimex.internal.di.modules;

import android.app.Service;

import com.cmcc.greenpepper.AppDownloadService;
import com.zenrimex.internal.di.scope.ServiceScoped;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        BindingServiceModule_DownLoadService.AppDownloadServiceSubcomponent.class)
public abstract class BindingServiceModule_DownLoadService {
    private BindingServiceModule_DownLoadService() {
    }

    /**
     * The key goes into the Service-keyed map, which is separate from the Activity map; a
     * duplicate AppDownloadService.class key in one component fails at build time.
     */
    @Binds
    @IntoMap
    @ServiceKey(AppDownloadService.class)
    abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(
                AppDownloadServiceSubcomponent.Builder builder);

    /**
     * ServiceScoped bindings live once per injected service instance.
     */
    @Subcomponent(modules = GreenPepperServiceModule.class)
    @ServiceScoped
    public interface AppDownloadServiceSubcomponent extends AndroidInjector<AppDownloadService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<AppDownloadService> {}
    }
}
