/*
 * Serves group data by reading the local store and mapping RealmGroup rows to domain Group
 * objects, while cloud requests run beside it to refresh the local store. The read methods return
 * the local stream, and after each emission they start a cloud fetch whose results are only
 * logged, so updated data can reach callers only as a later local emission. Group creation goes
 * straight to the cloud store, and cloud notifications become empty GroupNotify objects.
 */
package com.zenrimex.data.repository;

import android.util.Log;

import com.zenrimex.data.entity.mapper.GroupEntityDataMapper;
import com.zenrimex.data.repository.datasource.GroupCloudDataStore;
import com.zenrimex.data.repository.datasource.GroupLocalDataStore;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.domain.entity.Group;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.entity.GroupNotify;
import com.zenrimex.domain.repository.GroupRepository;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class GroupDataRepository implements GroupRepository {

    private final GroupCloudDataStore cloudDataStore;

    private final GroupLocalDataStore localDataStore;

    private final GroupEntityDataMapper groupEntityDataMapper;

    @Inject
    GroupDataRepository(GroupCloudDataStore groupCloudDataStore,
                        GroupLocalDataStore groupLocalDataStore,
                        GroupEntityDataMapper groupEntityDataMapper) {
        this.cloudDataStore = groupCloudDataStore;
        this.localDataStore = groupLocalDataStore;
        this.groupEntityDataMapper = groupEntityDataMapper;
    }

    @Override
    public Observable<Group> group(final String groupId) {
        // Reads the local store; a group not stored yet (a blank row) is fetched from the cloud,
        // list then info as groups() does, and the local stream emits it once stored.
        return localDataStore.getGroupInfo(groupId)
                .doAfterNext(realmGroup -> {
                    if (realmGroup.getGroupId() == null) {
                        // The Disposable from subscribe is dropped, so disposing the returned
                        // stream does not stop this fetch, and its errors are printed without
                        // being passed on.
                        cloudDataStore.getGroupList()
                                .flatMap(realmGroups -> cloudDataStore.getGroupInfo(groupId))
                                .subscribe(ret -> log("GroupRepository.group"), Throwable::printStackTrace);
                    }
                })
                .map((realmGroup) -> {
                    return groupEntityDataMapper.transformRealmGroup(realmGroup);
                });
    }

    @Override
    public Observable<List<Group>> groups(boolean forceRefresh) {
        // 从本地获取
        Observable<List<RealmGroup>> local = localDataStore.getGroupList()
                // 从云端更新
                .doAfterNext(realmGroups -> {
                    // Every local emission starts a new cloud pass: the list, then one
                    // getGroupInfo per group through flatMap, so N groups cause N+1 requests whose
                    // replies may arrive in any order.
                    Observable<List<RealmGroup>> cloud = cloudDataStore.getGroupList();
                    //获取群列表后逐个获取群具体信息
                    cloud.flatMap(groupList -> Observable.fromIterable(groupList))
                            .flatMap(realmGroup -> cloudDataStore.getGroupInfo(realmGroup.getGroupId()))
                            .subscribe(realmGroup -> {
                                        log("GroupRepository.groups.doAfterNext");
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                    });
                });

        return local.map(realmGroups -> groupEntityDataMapper.transformRealmGroup(realmGroups));
    }

    @Override
    public Observable<Group> createGroup(String name, Collection<GroupMember> groupMembers) {
        // Creation skips the local store, and the cloud result is mapped and emitted directly to
        // the caller.
        Observable<RealmGroup> observable = cloudDataStore.createGroup(name, groupMembers);
        return observable.map(group -> groupEntityDataMapper.transformRealmGroup(group)).doOnNext(group -> {
        });
    }

    @Override
    public Observable<String> removeGroup(String id) {
        return null;
    }

    @Override
    public Observable<Group> updateGroup(Group group) {
        return null;
    }

    @Override
    public Observable<GroupNotify> listenGroupNotify() {
        // Each cloud notification becomes a fresh, empty GroupNotify and its payload is discarded,
        // so subscribers learn only that something arrived.
        return cloudDataStore.receiveGroupNotify().map(ret -> new GroupNotify());
    }

    /**
     * Tags the log with the GroupRepository interface name and the current thread, which shows
     * where the background cloud callbacks run.
     */
    private void log(String message) {
        Log.d(GroupRepository.class.getSimpleName(), "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }
}
