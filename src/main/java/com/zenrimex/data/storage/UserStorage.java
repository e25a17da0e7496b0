/*
 * Keeps one Realm row per user, found by phone number, and merges organization member lists,
 * free-contact lists and cloud profiles into it. Read methods return RxJava Flowables built on
 * async Realm queries. Each emits detached copies when the query first loads and again on later
 * changes. Read methods fail with IllegalStateException unless the Realm has auto-refresh on.
 * Write methods follow one pattern inside a transaction: find by phone, build an unmanaged user if
 * none exists, set fields, then insertOrUpdate. Every method uses the single Realm given to the
 * constructor, so all calls must run on that Realm's thread.
 */
package com.zenrimex.data.storage;

import android.util.Log;

import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.data.entity.user.FreeContactEntity;
import com.zenrimex.data.entity.user.OrganizeEntity;
import com.zenrimex.data.entity.user.OrganizeMemberEntity;
import com.zenrimex.data.storage.realm.RealmUser;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.Collection;
import java.util.List;

public class UserStorage {
    /**
     * Realm instances are bound to the thread that opened them, so this field ties every method to
     * that thread.
     */
    private final Realm realm;

    public UserStorage(Realm realm) {
        this.realm = realm;
    }

    /**
     * Emits one user per result change: the first row with this phone, copied out of Realm, or a
     * blank RealmUser when none matches. Subscribers therefore never receive null and must look at
     * the fields to tell "not found" apart.
     */
    public Flowable<RealmUser> getUser(String phone) {
        // Async queries need a looper thread; only the database thread has auto-refresh enabled
        if (realm.isAutoRefresh()) {
            log("UserStorage.getUser autoRefresh");
            // The filter drops emissions made before the async query has finished loading.
            // copyFromRealm then detaches the rows, so they stay usable after the stream hops to
            // another thread.
            return realm.where(RealmUser.class)
                    .equalTo("phone", phone)
                    .findAllAsync()
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .map(realm::copyFromRealm)
                    .doOnNext(realmUsers -> log("UserStorage.getUser next"))
                    .map(realmUsers -> {
                        // A missing user becomes an empty object rather than an error, so the
                        // stream stays alive and emits the real row if it is inserted later.
                        if (realmUsers.isEmpty()) {
                            return new RealmUser();
                        } else {
                            return realmUsers.get(0);
                        }
                    });
        } else {
            // The error goes into the returned stream rather than being thrown, so callers see it
            // in onError, not at the call site.
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    /**
     * Same flow as getUser, matching on uid instead of phone.
     */
    public Flowable<RealmUser> getUserByUid(String uid) {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getUserByUid autoRefresh");
            return realm.where(RealmUser.class)
                    .equalTo("uid", uid)
                    .findAllAsync()
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .map(realm::copyFromRealm)
                    .doOnNext(realmUsers -> log("UserStorage.getUserByUid next"))
                    .map(realmUsers -> {
                        if (realmUsers.isEmpty()) {
                            return new RealmUser();
                        } else {
                            return realmUsers.get(0);
                        }
                    });
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    /**
     * Sorted by sortKey, the toneless pinyin of the certified name written by the organize-member
     * updates.
     */
    public Flowable<List<RealmUser>> getFreeContactList() {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getFreeContactList autoRefresh");
            return realm.where(RealmUser.class)
                    .equalTo("isFreeContact", true)
                    .findAllSortedAsync("sortKey")
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .doOnNext(o -> log("UserStorage.getFreeContactList next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    public Flowable<List<RealmUser>> getCertifiedUser(String searchKey) {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getCertifiedUser autoRefresh");
            // Certified users whose phone, certifiedName or nickname contains searchKey; for
            // example, "138" matches any phone with that substring. The group keeps the three-way
            // OR from absorbing the certified-flag condition.
            return realm.where(RealmUser.class)
                    .equalTo("isCertifiedUser", true)
                    .beginGroup()
                    .contains("phone", searchKey).or().contains("certifiedName", searchKey).or().contains("nickname", searchKey)
                    .endGroup()
                    .findAllSortedAsync("sortKey")
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .doOnNext(o -> log("UserStorage.getCertifiedUser next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    public Flowable<List<RealmUser>> getCloudUserList() {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getCloudUserList autoRefresh");
            // Rows with a uid are those that have gone through updateCloudUserInfo at least once.
            // These results are unsorted, unlike the searches.
            return realm.where(RealmUser.class)
                    .isNotNull("uid")
                    .findAllAsync()
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .doOnNext(o -> log("UserStorage.getCloudUserList next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    public Flowable<List<RealmUser>> getAllUserList(String searchKey) {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getAllUserList autoRefresh");
            // Searches across all users whatever their flags, using the same three-field substring
            // match.
            return realm.where(RealmUser.class)
                    .beginGroup()
                    .contains("phone", searchKey).or().contains("certifiedName", searchKey).or().contains("nickname", searchKey)
                    .endGroup()
                    .findAllSortedAsync("sortKey")
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .doOnNext(o -> log("UserStorage.getAllUserList next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    public Flowable<List<RealmUser>> getNotFreeContact(String searchKey) {
        if (realm.isAutoRefresh()) {
            log("UserStorage.getNotFreeContact autoRefresh");
            // The OR group is closed before equalTo, so the free-contact exclusion applies to
            // every match and not only to the nickname branch.
            return realm.where(RealmUser.class)
                    .beginGroup()
                    .contains("phone", searchKey).or().contains("certifiedName", searchKey).or().contains("nickname", searchKey)
                    .endGroup()
                    .equalTo("isFreeContact", false)
                    .findAllSortedAsync("sortKey")
                    .asFlowable()
                    .filter(o -> o.isLoaded())
                    .doOnNext(o -> log("UserStorage.getNotFreeContact next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("UserStorage called from incorrect thread. UserStorage can only be called from database thread."));
        }
    }

    /**
     * Upserts one member without clearing other certified users. It also writes type, gdMobile,
     * welfareCount and orgId, which the list update leaves untouched.
     */
    public void updateOrganizeMember(OrganizeMemberEntity organizeMemberEntity) {
        log("UserStorage.updateOrganizeMember");
        realm.executeTransaction((sharedRealm) -> {
            RealmUser realmUser = sharedRealm.where(RealmUser.class)
                    .equalTo("phone", organizeMemberEntity.getPhone())
                    .findFirst();
            if (realmUser == null) {
                realmUser = new RealmUser();
                realmUser.setPhone(organizeMemberEntity.getPhone());
            }
            try {
                // With an empty separator and no tones, a name like "张三" becomes "zhangsan". If
                // conversion throws, the old sortKey stays (or none for a new row) and the other
                // fields are still saved.
                realmUser.setSortKey(PinyinHelper.convertToPinyinString(organizeMemberEntity.getName(), "", PinyinFormat.WITHOUT_TONE));
            } catch (PinyinException e) {
                e.printStackTrace();
            }
            realmUser.setIsCertifiedUser(true);
            realmUser.setCertifiedName(organizeMemberEntity.getName());
            realmUser.setGender(organizeMemberEntity.getGender());
            realmUser.setGdMobile(organizeMemberEntity.izGdMobile());
            realmUser.setType(organizeMemberEntity.getType());
            realmUser.setWelfareCount(organizeMemberEntity.getWelfareCount());
            // Only the first organization is stored on the user
            List<OrganizeEntity> entities = organizeMemberEntity.getOrganizeEntityList();
            // A null or empty organization list leaves any earlier organize and orgId values as
            // they were.
            if (entities != null && !entities.isEmpty()) {
                realmUser.setOrganize(entities.get(0).getName());
                realmUser.setOrgId(entities.get(0).getId());
            }
            sharedRealm.insertOrUpdate(realmUser);
        });
    }

    /**
     * Replaces the whole certified set. For example, if A and B were certified and the new list is
     * B and C, then A ends unflagged, B stays flagged and C is created flagged.
     */
    public void updateOrganizeMemberList(String organize, Collection<OrganizeMemberEntity> organizeMemberEntities) {
        log("UserStorage.updateOrganizeMemberList");
        // These are live managed rows queried before the transaction opens; their setters can only
        // run inside it, which is why the loop sits in the lambda.
        List<RealmUser> oldOrganizeMembers = realm.where(RealmUser.class)
                .equalTo("isCertifiedUser", true)
                .findAll();
        realm.executeTransaction((sharedRealm) -> {
            // Reset all previously certified users, then mark the current members again
            for (RealmUser user : oldOrganizeMembers) {
                user.setIsCertifiedUser(false);
            }
            for (OrganizeMemberEntity organizeMemberEntity : organizeMemberEntities) {
                RealmUser user = sharedRealm.where(RealmUser.class)
                        .equalTo("phone", organizeMemberEntity.getPhone())
                        .findFirst();
                if (user == null) {
                    user = new RealmUser();
                    user.setPhone(organizeMemberEntity.getPhone());
                }
                // Every member gets the organize name passed in. It overrides any per-member
                // organization, and orgId is not changed.
                user.setOrganize(organize);
                user.setCertifiedName(organizeMemberEntity.getName());
                user.setGender(organizeMemberEntity.getGender());
                try {
                    user.setSortKey(PinyinHelper.convertToPinyinString(organizeMemberEntity.getName(), "", PinyinFormat.WITHOUT_TONE));
                } catch (PinyinException e) {
                    e.printStackTrace();
                }
                user.setIsCertifiedUser(true);
                sharedRealm.insertOrUpdate(user);
            }
        });
    }

    /**
     * Same reset-then-mark pattern as the organize list: users missing from the new collection
     * lose the free-contact flag. New rows are given only a phone.
     */
    public void updateFreeContactList(Collection<FreeContactEntity> freeContactEntities) {
        log("UserStorage.updateFreeContactList");
        List<RealmUser> oldFreeContactUsers = realm.where(RealmUser.class)
                .equalTo("isFreeContact", true)
                .findAll();
        realm.executeTransaction((sharedRealm) -> {
            for (RealmUser user : oldFreeContactUsers) {
                user.setIsFreeContact(false);
            }
            for (FreeContactEntity freeContactEntity : freeContactEntities) {
                RealmUser user = sharedRealm.where(RealmUser.class)
                        .equalTo("phone", freeContactEntity.getPhone())
                        .findFirst();
                if (user == null) {
                    user = new RealmUser();
                    user.setPhone(freeContactEntity.getPhone());
                }
                user.setIsFreeContact(true);
                sharedRealm.insertOrUpdate(user);
            }
        });
    }

    public void updateCloudUserInfo(CloudUserEntity cloudUserEntity) {
        log("UserStorage.updateCloudUserInfo");
        // The transaction opens before the lookup too: a row another thread is writing is then
        // found once committed, instead of being overwritten by a newly built user.
        // The transaction opens before the setters because an existing row is managed, and Realm
        // rejects writes to it outside a transaction. A newly built user is unmanaged and only
        // reaches storage through insertOrUpdate.
        realm.beginTransaction();
        RealmUser realmUser = realm.where(RealmUser.class)
                .equalTo("phone", cloudUserEntity.getPhone())
                .findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser();
            realmUser.setPhone(cloudUserEntity.getPhone());
        }
        // Only the four cloud fields are copied, so organization and contact flags on an existing
        // row stay intact.
        realmUser.setUid(cloudUserEntity.getUid());
        realmUser.setNickname(cloudUserEntity.getNickname());
        realmUser.setAvatarUrl(cloudUserEntity.getAvatarUrl());
        realmUser.setAvatarThumbnailUrl(cloudUserEntity.getAvatarThumbnailUrl());
        realm.insertOrUpdate(realmUser);
        realm.commitTransaction();
    }

    /**
     * Changes only existing rows: an unknown phone is silently ignored and no user is created,
     * unlike the other update methods.
     */
    public void updateFreeContact(String phone, boolean isFreeContact) {
        realm.executeTransaction(sharedRealm -> {
            RealmUser realmUser = realm.where(RealmUser.class)
                    .equalTo("phone", phone)
                    .findFirst();
            if (realmUser != null) {
                realmUser.setIsFreeContact(isFreeContact);
            }
        });
    }

    private void log(String message) {
        // The thread name is logged because every read depends on running on the database thread,
        // so these lines show where each call ran.
        Log.d("UserRepository", "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }
}
