/*
 * Declares injectors for two services with ContributesAndroidInjector. Each service gets its own
 * ServiceScoped subcomponent that installs GreenPepperServiceModule.
 */
package com.zenrimex.internal.di.modules;

import com.cmcc.greenpepper.AppDownloadService;
import com.cmcc.greenpepper.GreenPepperService;
import com.zenrimex.internal.di.scope.ServiceScoped;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class BindingServiceModule {
    @ServiceScoped
    @ContributesAndroidInjector(modules = GreenPepperServiceModule.class)
    abstract GreenPepperService greenPepperService();

    /**
     * Both services use the same module, but each one gets a separate subcomponent, so scoped
     * instances are not shared between them.
     */
    @ServiceScoped
    @ContributesAndroidInjector(modules = GreenPepperServiceModule.class)
    abstract AppDownloadService downLoadService();
}
