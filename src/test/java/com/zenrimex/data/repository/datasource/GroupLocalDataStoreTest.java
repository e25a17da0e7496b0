/*
 * Robolectric test of GroupStorage writes and GroupLocalDataStore reads on one Realm database. A
 * group with two members is inserted, the store's observed group info emits it, a member change
 * set is applied and the observed group emits the new member list; a change set for an unknown
 * group yields null.
 */
package com.zenrimex.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseArray;

import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.data.executor.JobExecutor_Factory;
import com.zenrimex.data.storage.GroupStorage;
import com.zenrimex.data.storage.realm.RealmGroup;
import com.zenrimex.data.storage.realm.RealmGroupMember;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * Groups and their members written by GroupStorage as the group refreshes write them, and the
 * group info the screens observe on the database thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLocalDataStoreTest {

    @Test
    public void memberRefreshUpsertsByUidDeletesLastAndReachesTheObservedGroup() {
        GroupLocalDataStore store = GroupLocalDataStore_Factory.newGroupLocalDataStore(
                DBThread_Factory.newDBThread(), JobExecutor_Factory.newJobExecutor());

        RealmGroup group = new RealmGroup();
        group.setGroupId("g1");
        group.setName("Team");
        group.getGroupMembers().addAll(Arrays.asList(member("a", "A"), member("b", "B")));
        SparseArray<List<RealmGroup>> groups = new SparseArray<>();
        groups.put(GroupStorage.GROUP_ENTITY_INSERT, Collections.singletonList(group));
        // GROUP_ENTITY_INSERT keys the new groups; the returned list holds the written group with
        // its members in the order they were added.
        assertEquals("[a:A, b:B]", members(write(storage -> storage.refreshRealmGroup(groups)).get(0)));

        TestObserver<RealmGroup> observed = store.getGroupInfo("g1").test();
        // getGroupInfo emits on the database thread, so the test waits for the first value instead
        // of reading it at once.
        observed.awaitCount(1);
        assertEquals("[a:A, b:B]", members(observed.values().get(0)));

        SparseArray<List<RealmGroupMember>> changes = new SparseArray<>();
        changes.put(GroupStorage.GROUP_ENTITY_INSERT, Arrays.asList(member("c", "C"), member("a", "A2")));
        changes.put(GroupStorage.GROUP_ENTITY_UPDATE, Collections.singletonList(member("b", "B2")));
        // The changes insert c and a again as A2, update b to B2 and delete a; the result has no
        // a, so the deletion wins over the insertion for the same uid, and b keeps its place ahead
        // of the new c.
        changes.put(GroupStorage.GROUP_ENTITY_DELETE, Collections.singletonList(member("a", null)));
        assertEquals("[b:B2, c:C]", members(write(storage -> storage.refreshRealmGroupInfo("g1", changes))));
        // A write through another Realm instance still makes the observed group emit a second
        // value.
        observed.awaitCount(2);
        assertEquals("[b:B2, c:C]", members(observed.values().get(1)));
        observed.dispose();

        // A change set for a group id that was never written returns null.
        assertNull(write(storage -> storage.refreshRealmGroupInfo("unknown", changes)));
    }

    /**
     * As GroupCloudDataStore writes: its own Realm, closed after the write.
     */
    private static <T> T write(Function<GroupStorage, T> write) {
        Realm realm = RealmHelper.getInstance();
        T result = write.apply(new GroupStorage(realm));
        realm.close();
        return result;
    }

    private static RealmGroupMember member(String uid, String displayName) {
        RealmGroupMember member = new RealmGroupMember();
        member.setUid(uid);
        member.setDisplayName(displayName);
        return member;
    }

    /**
     * Formats members as uid:displayName in list order, so the assertions check both order and
     * names.
     */
    private static String members(RealmGroup group) {
        List<String> members = new ArrayList<>();
        for (RealmGroupMember member : group.getGroupMembers()) {
            members.add(member.getUid() + ":" + member.getDisplayName());
        }
        return members.toString();
    }
}
