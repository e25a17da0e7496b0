/*
 * Connects the cloud group API to the local Realm group store and returns RxJava Observables whose
 * storage work runs on the thread executor's scheduler. Incoming group notices mark the group
 * cache as needing a refresh. getGroupList reads that flag and, when it is set, fetches groups
 * changed since the stored update time, saves them and clears the flag. getGroupInfo and
 * createGroup call the cloud on the post-execution scheduler, turn an unsuccessful result into an
 * error, then write to Realm through a fresh instance that is closed after use.
 */
package com.zenrimex.data.repository.datasource;

import android.util.Log;

import com.zenrimex.cyvabex.group.ServerGroupManager;
import com.zenrimex.data.cache.GroupCache;
import com.zenrimex.data.entity.CloudGroupChangedEntity;
import com.zenrimex.data.entity.GroupInfoEntity;
import com.zenrimex.data.entity.mapper.GroupEntityDataMapper;
import com.zenrimex.data.entity.mapper.GroupJsonEntityMapper;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.storage.GroupStorage;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.data.storage.realm.RealmGroupMember;
import com.zenrimex.domain.entity.GroupMember;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.GroupRepository;
import com.zenrimex.realm.RealmHelper;
import com.cyvabex.cloud.lemon.MtcIm;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GroupCloudDataStore {

    private final CloudApi cloudApi;
    private final GroupCache groupCache;
    private final GroupEntityDataMapper groupEntityDataMapper;
    /**
     * The thread executor is wrapped as a scheduler for mapping and Realm writes. The
     * post-execution scheduler is used for cloud calls and for the ServerGroupManager refresh.
     */
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    private final GroupJsonEntityMapper groupJsonEntityMapper;

    @Inject
    GroupCloudDataStore(CloudApi cloudApi, GroupCache groupCache, GroupEntityDataMapper groupEntityDataMapper, GroupJsonEntityMapper groupJsonEntityMapper,
                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.cloudApi = cloudApi;
        this.groupCache = groupCache;
        this.groupEntityDataMapper = groupEntityDataMapper;
        this.groupJsonEntityMapper = groupJsonEntityMapper;

        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Each notice passes through unchanged. Only list-changed notices set the refresh flag, and
     * only while something is subscribed, so the next getGroupList call goes to the cloud.
     */
    public Observable<CloudGroupChangedEntity> receiveGroupNotify() {
        return cloudApi.groupBehavior().observeOn(Schedulers.from(threadExecutor))
                .doOnNext(cloudGroupChangedEntity -> {
                    if (cloudGroupChangedEntity.isGroupListChanged()) {
                        groupCache.putNeedRefresh(true);
                    }
                });
    }

    public Observable<List<RealmGroup>> getGroupList() {
        // When no refresh is pending, an empty list is emitted rather than the stored groups, so
        // an empty result here does not mean the stored group list is empty.
        return groupCache.isNeedRefresh().flatMap(ret -> {
            if (ret) {
                // The Realm instance is opened and closed just to read the last update time, so it
                // is not held open across the network call.
                return Observable.create((ObservableEmitter<Long> e) -> {
                    Realm realm = RealmHelper.getInstance();
                    GroupStorage groupStorage = new GroupStorage(realm);
                    log("call getConversationList");
                    // The stored time is passed to refreshGroup with a null group id, so the
                    // request is tied to the last successful refresh.
                    long lastUpdateTime = groupStorage.getLastUpdateTime();
                    realm.close();
                    e.onNext(lastUpdateTime);
                }).flatMap(lastUpdateTime ->
                        cloudApi.refreshGroup(null, lastUpdateTime))
                        .observeOn(Schedulers.from(threadExecutor))
                        .doOnNext(cloudGroupRefreshResultEntity -> {
                            // A failed refresh throws, which makes the stream error. Neither the
                            // stored update time nor the refresh flag is touched, so the next call
                            // tries again.
                            if (!cloudGroupRefreshResultEntity.isSuccess())
                                throw new Exception();
                        })
                        .map(cloudGroupRefreshResultEntity -> {
                            Realm realm = RealmHelper.getInstance();
                            List<RealmGroup> realmGroups;
                            try {
                                GroupStorage groupStorage = new GroupStorage(realm);
                                // The server's updateTime is saved in the same Realm as the
                                // refreshed groups, and the next list refresh starts from it.
                                groupStorage.setUpdateTime(cloudGroupRefreshResultEntity.updateTime);
                                realmGroups = groupStorage.refreshRealmGroup(groupEntityDataMapper.transformCloudGroupEntity(cloudGroupRefreshResultEntity));
                            } finally {
                                realm.close();
                            }
                            // The flag is cleared only after mapping and storage have returned. If
                            // either throws, the flag stays true.
                            groupCache.putNeedRefresh(false);
                            return realmGroups;
                        });
            } else
                return Observable.just(new ArrayList<RealmGroup>());
        });
    }

    /**
     * The cloud call runs on the post-execution scheduler with a zero update time instead of the
     * stored one. The result then moves to the thread executor for the Realm write.
     */
    public Observable<RealmGroup> getGroupInfo(String groupId) {
        return Observable.just(true)
                .doOnNext(aBoolean -> log("GroupCloudDataStore.getGroupInfo"))
                .observeOn(postExecutionThread.getScheduler())
                .flatMap(aBoolean -> cloudApi.refreshGroup(groupId, 0L))
                .observeOn(Schedulers.from(threadExecutor))
                .flatMap(cloudGroupRefreshResultEntity -> {
                    // Failure is emitted as an error rather than thrown. Subscribers see the same
                    // onError either way.
                    if (cloudGroupRefreshResultEntity.isSuccess())
                        return Observable.just(cloudGroupRefreshResultEntity);
                    else
                        return Observable.error(new Exception());
                })
                .map(cloudGroupRefreshResultEntity -> {
                    Realm realm = RealmHelper.getInstance();
                    RealmGroup realmGroup;
                    try {
                        GroupStorage groupStorage = new GroupStorage(realm);
                        // The finally block closes the Realm instance even when mapping or storage
                        // throws.
                        realmGroup = groupStorage.refreshRealmGroupInfo(groupId, groupEntityDataMapper.transformCloudGroupInfoEntity(cloudGroupRefreshResultEntity));
                    } finally {
                        realm.close();
                    }
                    return realmGroup;
                });
    }

    public Observable<RealmGroup> createGroup(String name, Collection<GroupMember> groupMembers) {
        return Observable.just(true)
                .doOnNext(aBoolean -> log("GroupCloudDataStore.createGroup"))
                .observeOn(postExecutionThread.getScheduler())
                .flatMap(aBoolean -> cloudApi.createGroup(name, groupEntityDataMapper.transformGroupMemberInCollection(groupMembers)))
                .observeOn(Schedulers.from(threadExecutor))
                .flatMap(cloudCreateGroupResultEntity -> {
                    if (cloudCreateGroupResultEntity.isSuccess())
                        return Observable.just(cloudCreateGroupResultEntity);
                    else
                        return Observable.error(new Exception());
                })
                .map(cloudCreateGroupResultEntity -> {
                    Realm realm = RealmHelper.getInstance();
                    GroupStorage groupStorage = new GroupStorage(realm);
                    // The group is built from the create result. The caller's name and a status of
                    // "uploaded" are then set locally before insertion.
                    RealmGroup realmGroup = groupEntityDataMapper.transformCreateGroupEntity(cloudCreateGroupResultEntity);
                    realmGroup.setName(name);
                    realmGroup.setStatus("uploaded");
                    // Members are copied from the caller's collection, not from the server
                    // response. Each one gets uid, phone, display name and relation type on a new
                    // RealmGroupMember.
                    for (GroupMember groupMember : groupMembers) {
                        RealmGroupMember realmGroupMember = new RealmGroupMember();
                        realmGroupMember.setUid(groupMember.getUid());
                        realmGroupMember.setPhone(groupMember.getPhone());
                        realmGroupMember.setDisplayName(groupMember.getDisplayName());
                        realmGroupMember.setRelationType(groupMember.getRelationType());
                        realmGroup.realmGet$groupMembers().add(realmGroupMember);
                    }
                    groupStorage.insertRealmGroup(realmGroup);
                    realm.close();
                    return realmGroup;
                })
                .doOnNext(realmGroup -> {
                    // After the insert, a group info message is sent through MtcIm to the new
                    // group id. Its updateType is 1 and its member uids are read back from the
                    // stored group, serialized by the JSON mapper.
                    GroupInfoEntity groupInfoEntity = new GroupInfoEntity();
                    groupInfoEntity.updateType = 1;
                    groupInfoEntity.groupId = realmGroup.getGroupId();
                    groupInfoEntity.memberUids = new ArrayList<>();
                    for (RealmGroupMember realmGroupMember : realmGroup.realmGet$groupMembers())
                        groupInfoEntity.memberUids.add(realmGroupMember.getUid());
                    MtcIm.Mtc_ImSendInfo(0L, realmGroup.getGroupId(), "GroupImInfoType", groupJsonEntityMapper.serializeGroupInfoEntity(groupInfoEntity), null);
                })
                .doOnNext(realmGroup -> {
                    // The refetch is subscribed on its own, its result is only logged and its
                    // errors are printed. createGroup neither waits for it nor fails because of
                    // it.
                    getGroupInfo(realmGroup.getGroupId())
                            .subscribe(ret -> log("GroupCloudDataStore.createGroup fetchGroupInfo"),
                                    Throwable::printStackTrace);
                })
                // The older layer's group store learns the group as from a member's create notice
                // (ServerGroupManager.onReceiveGroupIm): the group list, then the group's members.
                .doOnNext(realmGroup -> postExecutionThread.getScheduler().scheduleDirect(() ->
                        ServerGroupManager.refreshAll(new ServerGroupManager.RefreshListener() {
                            @Override
                            public void onRefreshOk() {
                                // The single group is refreshed only after the full refresh
                                // reports success. A failed full refresh is ignored.
                                ServerGroupManager.refreshGroup(realmGroup.getGroupId());
                            }

                            @Override
                            public void onRefreshFailed() {
                            }
                        })));
    }

    /**
     * Log lines use GroupRepository's simple name as the tag and include the thread name, which
     * shows the scheduler each step ran on.
     */
    private void log(String msg) {
        Log.d(GroupRepository.class.getSimpleName(), "Thread:" + Thread.currentThread().getName() + " message:" + msg);
    }
}
