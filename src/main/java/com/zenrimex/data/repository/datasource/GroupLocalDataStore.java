/*
 * Reads groups from local Realm storage as Observables whose work runs on the database scheduler.
 * Each subscription opens its own Realm, wraps it in a GroupStorage and flatMaps to that storage's
 * query. Results are then delivered on the thread executor.
 */
package com.zenrimex.data.repository.datasource;

import android.util.Log;

import com.zenrimex.data.storage.GroupStorage;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.domain.executor.DatabaseExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupLocalDataStore {
    private final DatabaseExecutionThread databaseExecutionThread;
    private final ThreadExecutor threadExecutor;

    @Inject
    GroupLocalDataStore(DatabaseExecutionThread databaseExecutionThread,
                        ThreadExecutor threadExecutor) {
        this.databaseExecutionThread = databaseExecutionThread;
        this.threadExecutor = threadExecutor;
    }

    /**
     * The outer source emits one GroupStorage and never calls onComplete, so the Realm is closed
     * only when the subscriber disposes, through setCancellable. unsubscribeOn runs that close on
     * the database scheduler, keeping it on the thread that opened the Realm as Realm requires.
     * The cast is needed because the untyped create() lambda yields Observable<Object>.
     */
    public Observable<List<RealmGroup>> getGroupList() {
        return Observable.create(e -> {
            Realm realm = RealmHelper.getInstance();
            e.setCancellable(realm::close);
            GroupStorage groupStorage = new GroupStorage(realm);
            log("call GroupLocalDataStore.getGroupList");
            e.onNext(groupStorage);
        }).flatMap(groupStorage -> ((GroupStorage) groupStorage).getGroupList().toObservable())
            .subscribeOn(databaseExecutionThread.getScheduler())
            .unsubscribeOn(databaseExecutionThread.getScheduler())
            .observeOn(Schedulers.from(threadExecutor));
    }

    /**
     * Same lifecycle as getGroupList, with groupId captured by the flatMap lambda and passed to
     * the storage lookup.
     */
    public Observable<RealmGroup> getGroupInfo(final String groupId){
        return Observable.create(e -> {
            Realm realm = RealmHelper.getInstance();
            e.setCancellable(realm::close);
            GroupStorage groupStorage = new GroupStorage(realm);
            log("call GroupLocalDataStore.getGroupList");
            e.onNext(groupStorage);
        }).flatMap(groupStorage -> ((GroupStorage)groupStorage).getGroupInfo(groupId).toObservable())
                .subscribeOn(databaseExecutionThread.getScheduler())
                .unsubscribeOn(databaseExecutionThread.getScheduler())
                .observeOn(Schedulers.from(threadExecutor));
    }

    /**
     * Logs under the GroupRepository tag and adds the current thread name, which shows which
     * scheduler ran the step.
     */
    private void log(String message){
        Log.d(GroupRepository.class.getSimpleName(), "Thread:"+ Thread.currentThread().getName()
                +" message:"+message);
    }
}
