/*
 * Serves user, contact and profile data by combining a cloud store, a local store, a cache flag
 * and an entity mapper. Most lookups first normalize the phone through the mapper, start a cloud
 * refresh as a side subscription whose result is only logged, then read the local store and map
 * its records to domain users. Several lookups switch to the thread executor's scheduler before
 * mapping. Free-contact writes go to the cloud and change the local flag only when the cloud
 * reports success.
 */
package com.zenrimex.data.repository;

import android.util.Log;

import com.zenrimex.data.cache.UserCache;
import com.zenrimex.data.entity.mapper.UserEntityDataMapper;
import com.zenrimex.data.repository.datasource.UserCloudDataStore;
import com.zenrimex.data.repository.datasource.UserLocalDataStore;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.domain.entity.CloudResult;
import com.zenrimex.domain.entity.User;
import com.zenrimex.domain.executor.ThreadExecutor;
import com.zenrimex.domain.repository.UserRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * {@link UserRepository} for retrieving user data.
 */
public class UserDataRepository implements UserRepository {

    /**
     * The tag comes from the interface's simple name, so log entries read as UserRepository, not
     * this class.
     */
    private static final String TAG = UserRepository.class.getSimpleName();
    private final UserCloudDataStore cloudDataStore;
    private final UserLocalDataStore localDataStore;
    private final UserEntityDataMapper userEntityDataMapper;
    private final UserCache userCache;
    private final ThreadExecutor threadExecutor;

    @Inject
    UserDataRepository(UserLocalDataStore userLocalDataStore,
                       UserCloudDataStore userCloudDataStore, UserCache userCache,
                       UserEntityDataMapper userEntityDataMapper,
                       ThreadExecutor threadExecutor) {
        this.cloudDataStore = userCloudDataStore;
        this.localDataStore = userLocalDataStore;
        this.userCache = userCache;
        this.userEntityDataMapper = userEntityDataMapper;
        this.threadExecutor = threadExecutor;
    }

    /**
     * Goes straight to the cloud; nothing here updates the local store.
     */
    @Override public Observable<CloudResult> updateProperty(String avatarUrl, String avatarThumbnailUrl,
                                                            String nickname) {
        return cloudDataStore.updateCloudInfo(avatarUrl, avatarThumbnailUrl, nickname);
    }

    /**
     * Two refreshes run per normalized phone: getOwnInfo and cloudUser. Because doAfterNext fires
     * only after the phone has passed through flatMap, the local read is subscribed before either
     * refresh starts, so the first local record can predate the cloud answer. Refresh errors are
     * printed and never reach the caller.
     */
    @Override
    public Observable<User> ownUser(String phone, boolean forceRefresh) {
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .doAfterNext(s -> cloudDataStore.getOwnInfo(s, forceRefresh).subscribe(user -> {
                    log("UserDataRepository.ownUser.getOwnInfo:" + user);
                }, Throwable::printStackTrace))
                .doAfterNext(s -> {
                    cloudUser(s, forceRefresh).subscribe(user -> {
                        log("UserDataRepository.ownUser.cloudUser:" + user);
                    }, Throwable::printStackTrace);
                })
                .flatMap(localDataStore::getUserInfoByPhone)
                .observeOn(Schedulers.from(threadExecutor))
                .map(userEntityDataMapper::transform);
    }

    /**
     * Same pattern as ownUser with forceRefresh false; the doOnNext log runs before the refresh
     * because doAfterNext waits until the phone has travelled through the later steps.
     */
    @Override
    public Observable<User> userByPhone(String phone) {
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .doAfterNext(s -> {
                    cloudUser(s, false).subscribe(user -> {
                        log("UserDataRepository.userByPhone.cloudUser:" + user);
                    }, Throwable::printStackTrace);
                })
                .doOnNext(phone1 -> {
                    log("UserDataRepository.userByPhone called:" + phone1);
                })
                .flatMap(localDataStore::getUserInfoByPhone)
                .observeOn(Schedulers.from(threadExecutor))
                .map(userEntityDataMapper::transform);
    }

    /**
     * Local only: no cloud refresh is triggered for a uid lookup.
     */
    @Override
    public Observable<User> userByUid(String uid) {
        return localDataStore.getUserInfoByUid(uid)
                .doOnNext(realmUser -> {
                    log("UserDataRepository.userByUid called");
                })
                .observeOn(Schedulers.from(threadExecutor))
                .map(userEntityDataMapper::transform);
    }

    @Override
    public Observable<List<User>> allUserWithFilter(String searchKey, int type) {
        // No observeOn here, so the list mapping runs on whatever thread the local store emits on.
        return localDataStore.allUser(searchKey, type).map(userEntityDataMapper::transform);
    }

    @Override
    public Observable<List<User>> systemContactList() {
        // The local store already returns domain users, so no mapper step is applied.
        return localDataStore.getSystemContactUserList();
    }

    @Override
    public Observable<List<User>> freeContactList(String phone, boolean forceRefresh) {
        // The phone only drives the cloud fetch; the local free-contact list is read without it,
        // so the emitted list is whatever is stored when flatMap subscribes.
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .doAfterNext(s -> {
                    // The cloud result is a Boolean that is only logged; failures are printed and
                    // the local list is still emitted.
                    cloudDataStore.getFreeContactList(s, forceRefresh).subscribe(aBoolean -> {
                        log("UserDataRepository.freeContactList.cloud:" + aBoolean);
                    }, Throwable::printStackTrace);
                })
                .flatMap(s -> localDataStore.getFreeContactList())
                .observeOn(Schedulers.from(threadExecutor))
                .map(userEntityDataMapper::transform)
                .doOnNext(users -> {
                    log("UserDataRepository.localDataStore.getFreeContactList:" + users.size());
                });
    }

    @Override
    public Observable<CloudResult> addFreeContact(String phone, String targetPhone) {
        // Only the owner's phone is normalized; targetPhone goes unchanged to both the cloud and
        // the local update.
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .flatMap(s -> cloudDataStore.addFreeContact(s, targetPhone)
                        .doOnNext(cloudResult -> {
                            // Running inside the inner flatMap, the local flag is set before the
                            // caller sees the result; a failed result leaves local data untouched.
                            if (cloudResult.success) {
                                localDataStore.updateFreeContact(targetPhone, true);
                            }
                        }));
    }

    @Override
    public Observable<CloudResult> removeFreeContact(String phone, String targetPhone) {
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .flatMap(s -> cloudDataStore.removeFreeContact(s, targetPhone)
                        .doOnNext(cloudResult -> {
                            if (cloudResult.success) {
                                localDataStore.updateFreeContact(targetPhone, false);
                            }
                        }));
    }

    @Override
    public Observable<List<User>> certifiedUserList(String phone, String searchKey) {
        // If the cache flag is true, an empty list stands in for the cloud fetch; otherwise the
        // certified list is fetched from the cloud.
        return userCache.isCertifiedUserCached()
                .flatMap(aBoolean -> aBoolean
                        ? Observable.<List<RealmUser>>just(new ArrayList<>())
                        : userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                        .flatMap(cloudDataStore::getCertifiedUserList)
                        .doOnNext(realmUsers -> {
                            log("UserDataRepository.cloudDataStore.certifiedUserList");
                        }))
                .doOnNext(realmUsers -> {
                    if (realmUsers != null && !realmUsers.isEmpty()) {
                        userCache.putCertifiedUserCached(true);
                    }
                })
                .doOnError(throwable -> {
                    // The flag is reset so the next call fetches again; the error still reaches
                    // the caller, so no local list is read.
                    userCache.putCertifiedUserCached(false);
                })
                .flatMap(certifiedList -> localDataStore.getCertifiedUser(searchKey))
                .map(userEntityDataMapper::transform);
    }

    @Override
    public Observable<List<User>> cloudUserList() {
        // Reads stored cloud users only; no fetch is started here.
        return localDataStore.getCloudUserList().map(userEntityDataMapper::transform);
    }

    @Override
    public Observable<User> cloudUser(String phone, boolean forceRefresh) {
        // This refreshes the user from the cloud, then emits the local copy, so the first copy
        // already holds the cloud's answer. Unlike the other lookups, it has no observeOn, so
        // mapping runs on the local store's thread.
        return userEntityDataMapper.formatPhoneWithoutCountryCode(phone)
                .flatMap(s -> cloudDataStore.getCloudUserInfo(s, forceRefresh).map(user -> {
                        log("UserDataRepository.cloudUser.cloud.onNext:" + user +
                                " forceRefresh:" + forceRefresh);
                        // Emits the normalized phone instead of the cloud user, so each cloud
                        // emission triggers one local lookup by that phone.
                        return s;
                    }))
                .flatMap(localDataStore::getUserInfoByPhone)
                .doOnNext(realmUser -> {
                    log("UserDataRepository.cloudUser.local.onNext");
                })
                .map(userEntityDataMapper::transform);
    }


    private void log(String message) {
        // The thread name is included to show which scheduler ran each step.
        Log.d(TAG, "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }
}
