/*
 * Loads organization, free-contact and cloud profile data from remote APIs, writes successful
 * responses into Realm through UserStorage, and reports the outcome as Observables. getOwnInfo,
 * getFreeContactList and getCloudUserInfo first ask UserCache whether their data was already
 * loaded. They skip the network unless forceRefresh is set, and they store the new outcome back
 * into that cache flag. getFreeContactList goes on to call getCloudUserInfo for every contact it
 * receives. Each Realm write opens its own instance and closes it in the same step, and the add,
 * remove and profile-update methods only turn API responses into CloudResult values.
 */
package com.zenrimex.data.repository.datasource;

import android.util.Log;

import com.zenrimex.data.cache.UserCache;
import com.zenrimex.data.entity.CloudUserProfileEntity;
import com.zenrimex.data.entity.WebResponseEntity;
import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.data.entity.user.FreeContactEntity;
import com.zenrimex.data.entity.user.FreeContactListResponseEntity;
import com.zenrimex.data.entity.user.OrganizeMemberEntity;
import com.zenrimex.data.mtc.CloudApi;
import com.zenrimex.data.storage.UserStorage;
import com.zenrimex.data.web.CMCCApi;
import com.zenrimex.data.web.OrganizeApi;
import com.zenrimex.data.web.RetrofitInstance;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.executor.PostExecutionThread;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserCloudDataStore {

    private final OrganizeApi organizeApi;
    private final CloudApi cloudApi;
    private final CMCCApi cmccApi;

    private final UserCache userCache;
    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;

    /**
     * organizeApi and cmccApi are taken from RetrofitInstance, while cloudApi arrives as its own
     * injected dependency.
     */
    @Inject
    UserCloudDataStore(RetrofitInstance retrofitInstance, CloudApi cloudApi, UserCache userCache,
                       ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        this.organizeApi = retrofitInstance.getOrganizeApi();
        this.cmccApi = retrofitInstance.getCMCCApi();
        this.cloudApi = cloudApi;
        this.userCache = userCache;
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }

    /**
     * Emits true straight from the cache when the own-organization flag is set and forceRefresh is
     * false. Otherwise it fetches the member info and emits the response's isSuccess value, which
     * also becomes the new cache flag. An error clears the flag, so the next call fetches again
     * even without forceRefresh.
     */
    public Observable<Boolean> getOwnInfo(String userName, boolean forceRefresh) {
        return this.userCache.isOwnOrganizeCached().flatMap(aBoolean -> {
            if (aBoolean && !forceRefresh) {
                return Observable.just(true);
            } else {
                return this.organizeApi.getOrganizeMemberInfo(userName).doOnNext(organizeInfoResponseEntity -> {
                    // Member data reaches Realm only on a successful response; a failed response
                    // still completes and emits false.
                    if (organizeInfoResponseEntity.isSuccess()) {
                        log("account start write realm");
                        Realm realm = RealmHelper.getInstance();
                        UserStorage userStorage = new UserStorage(realm);
                        userStorage.updateOrganizeMember(organizeInfoResponseEntity.getData());
                        realm.close();
                    }
                }).map(WebResponseEntity::isSuccess)
                        .doOnNext(this.userCache::putOwnOrganizeCached)
                        .doOnError(throwable -> this.userCache.putOwnOrganizeCached(false));
            }
        });
    }

    /**
     * Follows the same cache-then-network pattern as getOwnInfo. On success it also starts
     * cloud-info lookups for every returned contact.
     */
    public Observable<Boolean> getFreeContactList(String phone, boolean forceRefresh) {
        return this.userCache.isFreeContactCached().flatMap(aBoolean -> {
            if (aBoolean && !forceRefresh) {
                return Observable.just(true);
            } else {
                return this.cmccApi.getFreeContactList("richmanmemberquey", phone).doOnNext(freeContactListResponseEntity -> {
                    log("UserCloudDataStore.getFreeContactList:" + freeContactListResponseEntity);
                    if (freeContactListResponseEntity.isResultSuccess()) {
                        log("getFreeContactList start write realm");
                        List<FreeContactEntity> freeContactEntities = freeContactListResponseEntity.getFreeContactList(phone);
                        // Realm is opened only for a non-empty list, so a successful but empty
                        // response leaves the stored free-contact list as it was.
                        if (freeContactEntities != null && !freeContactEntities.isEmpty()) {
                            Realm realm = RealmHelper.getInstance();
                            UserStorage userStorage = new UserStorage(realm);
                            userStorage.updateFreeContactList(freeContactEntities);
                            realm.close();
                        }
                    }
                }).doOnNext(freeContactListResponseEntity -> {
                    // This runs as a separate subscription that the returned Observable does not
                    // wait for. Errors from the per-contact lookups are only printed and never
                    // reach the caller. forceRefresh is true, so every contact is fetched again
                    // even if it is cached.
                    if (freeContactListResponseEntity.isResultSuccess()) {
                        List<FreeContactEntity> freeContactList = freeContactListResponseEntity.getFreeContactList(phone);
                        // fromIterable does not accept null, so a missing list is replaced by an
                        // empty one and no lookups start.
                        Observable.fromIterable(freeContactList != null ? freeContactList : new ArrayList<FreeContactEntity>())
                                .flatMap(entity -> getCloudUserInfo(entity.getPhone(), true))
                                .subscribe(ret -> {}, throwable -> throwable.printStackTrace());
                    }
                }).map(FreeContactListResponseEntity::isResultSuccess)
                        .doOnNext(this.userCache::putFreeContactCached)
                        .doOnError(throwable -> this.userCache.putFreeContactCached(false));
            }
        });
    }

    /**
     * Has no cache check and hits the network on every call. A failed response maps to an empty
     * list, so callers see the same value for a failure and for an organization with no members.
     */
    public Observable<List<OrganizeMemberEntity>> getCertifiedUserList(String organizationNo) {
        return this.organizeApi.getOrganizeListWithPhone(organizationNo)
                .doOnNext(organizeListResponseEntity -> {
                    if (organizeListResponseEntity.isSuccess()) {
                        // write realm
                        Realm realm = RealmHelper.getInstance();
                        UserStorage userStorage = new UserStorage(realm);
                        // Only the first organization's name and member list in the response are
                        // stored and returned.
                        userStorage.updateOrganizeMemberList(organizeListResponseEntity.getFirstOrganizeName(), organizeListResponseEntity.getFirstMemberList());
                        realm.close();
                    }
                })
                .doOnNext(organizeListResponseEntity -> log("UserCloudDataStore.getCertifiedUserList:" + organizeListResponseEntity))
                .map(organizeListResponseEntity -> organizeListResponseEntity.isSuccess()
                        ? organizeListResponseEntity.getFirstMemberList()
                        : new ArrayList<OrganizeMemberEntity>());
    }

    /**
     * When the phone is already cached and forceRefresh is false, this emits false rather than
     * true. A false therefore means either "not a cloud user" or "lookup skipped".
     */
    public Observable<Boolean> getCloudUserInfo(String phone, boolean forceRefresh) {
        return this.userCache.isUserCloudInfoCached(phone).flatMap(aBoolean -> {            
            if (aBoolean && !forceRefresh) {
                return Observable.just(false);
            }        
            // The request is subscribed on the post-execution scheduler. The phone is marked
            // cached as soon as any reply arrives, whether or not it is a cloud user. The Realm
            // write and everything downstream then move to the ThreadExecutor scheduler.
            return this.cloudApi.cloudUserInfo(phone)
                    .subscribeOn(postExecutionThread.getScheduler())
                    .doOnNext(cloudUserEntity -> this.userCache.putUserCloudInfoCached(phone, true))
                    .observeOn(Schedulers.from(threadExecutor))
                    .doOnNext(cloudUserEntity -> {
                        log("UserCloudDataStore.getCloudUserInfo.onNext:" + cloudUserEntity);
                        // Only entries reported as cloud users are written to Realm; other replies
                        // just map to false.
                        if (cloudUserEntity.isCloudUser()) {
                            // write realm
                            Realm realm = RealmHelper.getInstance();
                            UserStorage userStorage = new UserStorage(realm);
                            userStorage.updateCloudUserInfo(cloudUserEntity);
                            realm.close();
                        }
                    })
                    .map(CloudUserEntity::isCloudUser);
        });
    }

    /**
     * Fills the profile's public info from the arguments: avatarUrl becomes avatarUrl, bigImageUrl
     * becomes avatarThumbUrl, and signature becomes nickname. The result of the cloud update is
     * then passed on unchanged.
     */
    public Observable<CloudResult> updateCloudInfo(String avatarUrl, String bigImageUrl, String signature) {
        // create delays building the entity until subscription, and it emits exactly one profile
        // before completing.
        return Observable.<CloudUserProfileEntity>create(emitter -> {
            CloudUserProfileEntity profileEntity = new CloudUserProfileEntity();
            CloudUserProfileEntity.PublicInfoEntity publicInfoEntity = new CloudUserProfileEntity.PublicInfoEntity();
            publicInfoEntity.avatarUrl = avatarUrl;
            publicInfoEntity.avatarThumbUrl = bigImageUrl;
            publicInfoEntity.nickname = signature;
            profileEntity.publicInfoEntity = publicInfoEntity;

            emitter.onNext(profileEntity);
            emitter.onComplete();
        }).flatMap(this.cloudApi::updateCloudUser);
    }

    /**
     * Sends operation code 1 with fixed service parameters. A failure becomes a CloudResult with
     * code 0 and the server's message as the detail.
     */
    public Observable<CloudResult> addFreeContact(String phone, String contactList) {
        return this.cmccApi.addFreeContact("chgrichmanmember", "85817", 1, phone, contactList)
                .map(freeContactResponseEntity -> {
                    if (freeContactResponseEntity.isSuccess()) {
                        return CloudResult.resultSuccess();
                    } else {
                        return CloudResult.resultFailWithCodeAndDetail(0, freeContactResponseEntity.getMessage());
                    }
                });
    }

    /**
     * Uses the same parameters as addFreeContact with operation code 2. A failure carries only
     * code 0, with no message from the response.
     */
    public Observable<CloudResult> removeFreeContact(String phone, String contactList) {
        return this.cmccApi.removeFreeContact("chgrichmanmember", "85817", 2, phone, contactList)
                .map(freeContactResponseEntity -> {
                    if (freeContactResponseEntity.isSuccess()) {
                        return CloudResult.resultSuccess();
                    } else {
                        return CloudResult.resultFail(0);
                    }
                });
    }

    /**
     * Puts the current thread's name in each message, which shows which scheduler ran each step
     * under the "UserRepository" tag.
     */
    private void log(String msg) {
        Log.d("UserRepository", "Thread:" + Thread.currentThread().getName() + " message:" + msg);
    }
}
