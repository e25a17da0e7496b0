/*
 * Defines the application-wide Dagger graph: it joins the app module, the activity and service
 * injector bindings and the repository modules into one singleton component that injects a
 * DaggerApplication. The Application instance enters through the builder before build, so any
 * module may depend on it. Activity subcomponents declared in BindingActivityModule hang off this
 * component and can draw on all its bindings.
 */
package com.zenrimex.internal.di.components;

import android.app.Application;

import com.zenrimex.internal.di.modules.AccountRepositoryModule;
import com.zenrimex.internal.di.modules.ApplicationModule;
import com.zenrimex.internal.di.modules.BindingActivityModule;
import com.zenrimex.internal.di.modules.BindingServiceModule;
import com.zenrimex.internal.di.modules.ChatRepositoryModule;
import com.zenrimex.internal.di.modules.ClientRepositoryModule;
import com.zenrimex.internal.di.modules.FileServiceRepositoryModule;
import com.zenrimex.internal.di.modules.GroupRepositoryModule;
import com.zenrimex.internal.di.modules.PastimeRepositoryModule;
import com.zenrimex.internal.di.modules.UserRepositoryModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                ApplicationModule.class,
                BindingActivityModule.class,
                BindingServiceModule.class,
                AccountRepositoryModule.class,
                ClientRepositoryModule.class,
                UserRepositoryModule.class,
                GroupRepositoryModule.class,
                ChatRepositoryModule.class,
                PastimeRepositoryModule.class,
                FileServiceRepositoryModule.class,
                AndroidSupportInjectionModule.class
        }
)
public interface ApplicationComponent extends AndroidInjector<DaggerApplication>{

    @Component.Builder
    interface Builder {

        @BindsInstance
        ApplicationComponent.Builder application(Application application);
        ApplicationComponent build();
    }

    void inject(DaggerApplication app);
}
