/*
 * Maps app-wide interfaces to implementations with @Binds, each scoped @Singleton: the application
 * as Context, the UI and database threads, the job executor, the cloud API and the app info store.
 * Only interface-to-class mappings appear here; each implementation must itself be obtainable from
 * the graph.
 */
package com.zenrimex.internal.di.modules;

import android.app.Application;
import android.content.Context;

import com.zenrimex.common.AppInfoDataStoreImpl;
import com.zenrimex.common.DBThread;
import com.zenrimex.common.UIThread;
import com.zenrimex.data.executor.JobExecutor;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.mtc.CloudApiImpl;
import com.zenrimex.data.repository.datasource.AppInfoDataStore;
import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public abstract class ApplicationModule {

    /**
     * Context resolves to the Application handed to ApplicationComponent's builder.
     */
    @Singleton
    @Binds
    abstract Context provideApplicationContext(Application app);

    @Singleton
    @Binds
    abstract PostExecutionThread providePostExecutionThread(UIThread uiThread);

    @Singleton
    @Binds
    abstract ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor);

    @Singleton
    @Binds
    abstract DatabaseExecutionThread provideDatabseExecutionThread(DBThread dbThread);

    @Singleton
    @Binds
    abstract CloudApi provideCloudApi(CloudApiImpl cloudApi);

    @Singleton
    @Binds
    abstract AppInfoDataStore provideAppInfo(AppInfoDataStoreImpl appInfoDataStore);


}
