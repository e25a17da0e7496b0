/*
 * Stores group records and their member lists in a Realm database and exposes them as reactive
 * streams. The read methods check isAutoRefresh and emit an error instead of a query when it is
 * off. The write methods take a SparseArray keyed by the three GROUP_ENTITY constants and apply
 * each list inside one transaction. They return unmanaged copies, which callers can keep after the
 * Realm closes. One RealmGroupInfo row holds the last update time.
 */
package com.zenrimex.data.storage;

import android.util.Log;
import android.util.SparseArray;

import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.data.storage.realm.RealmGroupMember;
import com.zenrimex.model.RealmGroupInfo;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

public class GroupStorage {

    /**
     * Keys into the SparseArray given to refreshRealmGroup and refreshRealmGroupInfo; each key
     * selects the list to insert, update or delete.
     */
    public static final int GROUP_ENTITY_INSERT = 0;
    public static final int GROUP_ENTITY_UPDATE = 1;
    public static final int GROUP_ENTITY_DELETE = 2;

    /**
     * A Realm instance is tied to the thread that opened it, so every method here must run on that
     * thread.
     */
    private final Realm realm;

    public GroupStorage(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns 0 when no RealmGroupInfo row exists yet; only the first row is read, and
     * setUpdateTime keeps writing to that same row.
     */
    public Long getLastUpdateTime() {
        RealmGroupInfo firstGroup = realm.where(RealmGroupInfo.class).findFirst();
        return firstGroup == null ? 0 : firstGroup.getUpdateTime();
    }

    public void setUpdateTime(final long time) {
        realm.executeTransaction(r -> {
            RealmGroupInfo firstGroup = r.where(RealmGroupInfo.class).findFirst();
            if (firstGroup == null) {
                // store a new record so the time survives the transaction
                firstGroup = r.copyToRealm(new RealmGroupInfo());
            }
            firstGroup.setUpdateTime(time);
        });
    }

    /**
     * Emits the whole group table sorted by sortKey, and emits again each time the table changes.
     */
    public Flowable<List<RealmGroup>> getGroupList() {
        if (realm.isAutoRefresh()) {
            log("GroupStorage.getGroupList");
            // The filter drops results that have not finished loading, and copyFromRealm detaches
            // each emission from the Realm.
            return realm
                    .where(RealmGroup.class)
                    .findAllSorted("sortKey")
                    .asFlowable()
                    .filter(RealmResults::isLoaded)
                    .doOnNext(conversations -> log("GroupStorage.getGroupList next"))
                    .map(realm::copyFromRealm);
        } else {
            return Flowable.error(new IllegalStateException("GroupStorage called from incorrect " +
                    "thread. GroupStorage can only be called from database thread."));
        }
    }

    /**
     * Emits the group whose groupId equals id, or a new empty RealmGroup when none exists, so
     * subscribers never receive null.
     */
    public Flowable<RealmGroup> getGroupInfo(String id) {
        if (realm.isAutoRefresh()) {
            log("GroupStorage.getGroupList");
            return realm
                    .where(RealmGroup.class)
                    .equalTo("groupId", id)
                    .findAllSorted("sortKey")
                    .asFlowable()
                    .filter(RealmResults::isLoaded)
                    .map(realm::copyFromRealm)
                    .doOnNext(conversations -> log("GroupStorage.getGroupInfo next"))
                    .map(groupList -> {
                        // If several rows share the id, the one with the lowest sortKey is
                        // emitted.
                        return groupList.isEmpty() ? new RealmGroup() : groupList.get(0);
                    });
        } else {
            return Flowable.error(new IllegalStateException("GroupStorage called from incorrect " +
                    "thread. GroupStorage can only be called from database thread."));
        }
    }

    /**
     * Applies the insert and delete lists in one transaction, so a failure rolls back both; the
     * result is the full group table as unmanaged copies, not only the changed rows.
     */
    public List<RealmGroup> refreshRealmGroup(final SparseArray<List<RealmGroup>> complexRealmGroupList) {
        log("GroupStorage.refreshRealmGroup");
        // SparseArray.get returns null for a missing key, and the checks below treat that like an
        // empty list.
        final List<RealmGroup> addRealmGroupList = complexRealmGroupList.get(GROUP_ENTITY_INSERT);
        realm.executeTransaction(r -> {
            if (addRealmGroupList != null && !addRealmGroupList.isEmpty()) {
                r.insertOrUpdate(addRealmGroupList);
            }

            List<RealmGroup> modifyRealmGroupList = complexRealmGroupList.get(GROUP_ENTITY_UPDATE);
            if (modifyRealmGroupList != null && !modifyRealmGroupList.isEmpty()) {

            }

            List<RealmGroup> deleteRealmGroupList = complexRealmGroupList.get(GROUP_ENTITY_DELETE);
            if (deleteRealmGroupList != null && !deleteRealmGroupList.isEmpty()) {
                // Rows are matched only by groupId, so other fields of the supplied objects are
                // ignored; ids with no stored row are skipped.
                for (RealmGroup insertRealmGroup : deleteRealmGroupList) {
                    RealmGroup deleteGroup = r.where(RealmGroup.class).equalTo("groupId", insertRealmGroup.getGroupId()).findFirst();
                    if (deleteGroup != null) {
                        deleteGroup.deleteFromRealm();
                    }
                }

            }
        });

        return realm.copyFromRealm(realm.where(RealmGroup.class).findAll());

    }

    /**
     * Merges member changes into the stored group with this id and returns an unmanaged copy; if
     * no such group exists it returns null without writing.
     */
    public RealmGroup refreshRealmGroupInfo(final String id, final SparseArray<List<RealmGroupMember>> complexRealmGroupMemberList) {
        log("GroupStorage.refreshRealmGroupInfo");
        final List<RealmGroupMember> addRealmGroupMemberList = complexRealmGroupMemberList.get(GROUP_ENTITY_INSERT);
        RealmGroup realmGroup = realm.where(RealmGroup.class).equalTo("groupId", id).findFirst();

        if (null == realmGroup) {
            return null;
        }

        // This is a managed list, so changes made to it inside the transaction below are saved
        // with the group.
        RealmList<RealmGroupMember> realmGroupMembers = realmGroup.getGroupMembers();

        realm.executeTransaction(r -> {
            if (addRealmGroupMemberList != null && !addRealmGroupMemberList.isEmpty()) {
                for (RealmGroupMember addRealmGroupMember : addRealmGroupMemberList) {
                    // Insert entries are merged by uid: a member already in this group is updated
                    // in place, and otherwise the given member is appended.
                    RealmGroupMember realmGroupMember = realmGroupMembers.where().equalTo("uid", addRealmGroupMember.getUid()).findFirst();
                    if (realmGroupMember != null) {
                        realmGroupMember.update(addRealmGroupMember);
                    } else {
                        realmGroupMembers.add(addRealmGroupMember);
                    }
                }
            }

            List<RealmGroupMember> modifyRealmGroupList = complexRealmGroupMemberList.get(GROUP_ENTITY_UPDATE);
            if (modifyRealmGroupList != null && !modifyRealmGroupList.isEmpty()) {
                // Update entries use the same uid merge as inserts, so an unknown uid appends a
                // new member.
                for (RealmGroupMember modifyRealmGroupMember : modifyRealmGroupList) {
                    RealmGroupMember realmGroupMember = realmGroupMembers.where().equalTo("uid", modifyRealmGroupMember.getUid()).findFirst();
                    if (realmGroupMember != null) {
                        realmGroupMember.update(modifyRealmGroupMember);
                    } else {
                        realmGroupMembers.add(modifyRealmGroupMember);
                    }
                }

            }

            List<RealmGroupMember> deleteRealmGroupMemberList = complexRealmGroupMemberList.get(GROUP_ENTITY_DELETE);
            if (deleteRealmGroupMemberList != null && !deleteRealmGroupMemberList.isEmpty()) {
                for (RealmGroupMember deleteRealmGroupMember : deleteRealmGroupMemberList) {
                    // deleteAllFromRealm removes the matched member objects from the database, not
                    // just from this list, and it removes every member with that uid.
                    realmGroupMembers.where()
                            .equalTo("uid", deleteRealmGroupMember.getUid()).findAll().deleteAllFromRealm();
                }

            }
        });


        // The copy is taken after the transaction, so it reflects all three lists.
        return realm.copyFromRealm(realmGroup);

    }

    /**
     * Rejects managed objects and returns the same unmanaged instance it was given.
     */
    public RealmGroup insertRealmGroup(RealmGroup realmGroup) {
        if (realmGroup.isManaged()) {
            throw new IllegalArgumentException("Cannot insert a managed RealmGroup to Realm");
        }
        realm.executeTransaction(r -> {
            realm.insertOrUpdate(realmGroup);
        });

        return realmGroup;
    }

    /**
     * Adds the current thread name to each message, which shows the thread the storage was called
     * from.
     */
    private void log(String message) {
        Log.d("GroupRepository", "Thread:" + Thread.currentThread().getName() + " message:" + message);
    }

}
