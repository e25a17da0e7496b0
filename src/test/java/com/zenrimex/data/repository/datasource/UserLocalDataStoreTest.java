/*
 * Tests UserLocalDataStore by writing users through UserStorage and reading them back through the
 * store's queries. Each write runs on a Realm of its own that is closed right after. Single
 * lookups use blockingFirst. List queries stay subscribed through a TestObserver, so a later write
 * shows up as a second emitted list, and each such subscription is disposed at the end of its
 * test.
 */
package com.zenrimex.data.repository.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrimex.common.DBThread_Factory;
import com.zenrimex.data.entity.user.CloudUserEntity;
import com.zenrimex.data.entity.user.OrganizeMemberEntity;
import com.zenrimex.data.storage.UserStorage;
import com.zenrimex.data.storage.realm.RealmUser;
import com.zenrimex.realm.RealmHelper;

import io.reactivex.observers.TestObserver;
import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Users written by UserStorage as the cloud and organize refreshes write them, read back by the
 * contact queries on the database thread, whose lists follow later writes.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLocalDataStoreTest {

    private UserLocalDataStore mStore;

    @Before
    public void setUp() {
        // A new store before each test, made by its generated factory from the Robolectric
        // application and a fresh DBThread.
        mStore = UserLocalDataStore_Factory.newUserLocalDataStore(RuntimeEnvironment.getApplication(),
                DBThread_Factory.newDBThread());
    }

    @Test
    public void cloudUsersAreFoundAgainAndTheirListFollowsLaterWrites() {
        // Cloud user 13800000001 gets uid u1. The free contact below is parsed with a TypeToken so
        // that Gson builds a list of FreeContactEntity.
        write(storage -> storage.updateCloudUserInfo(cloudUser("13800000001", "u1")));
        // A free contact without cloud info is stored but is no cloud user.
        write(storage -> storage.updateFreeContactList(new Gson().fromJson(
                "[{\"servnumber\":\"13800000009\"}]", new TypeToken<List<com.zenrimex.data.entity.user.FreeContactEntity>>() {
                }.getType())));

        assertEquals("u1", mStore.getUserInfoByPhone("13800000001").blockingFirst().getUid());
        // A phone nobody stored still yields an item, since blockingFirst would throw on an empty
        // stream; the miss shows as a user whose phone is null.
        assertNull(mStore.getUserInfoByPhone("13900000000").blockingFirst().getPhone());

        TestObserver<List<RealmUser>> cloudUsers = mStore.getCloudUserList().test();
        // The first list arrives asynchronously from the database thread, so the test waits for
        // it. It holds only 13800000001, not the free contact 13800000009.
        cloudUsers.awaitCount(1);
        assertEquals("[13800000001]", phones(cloudUsers.values().get(0)));

        write(storage -> storage.updateCloudUserInfo(cloudUser("13800000002", "u2")));
        // The same subscription emits again after this write. awaitCount returns after its timeout
        // instead of failing, so if no second list came, values().get(1) is what fails.
        cloudUsers.awaitCount(2);
        assertEquals("[13800000001, 13800000002]", phones(cloudUsers.values().get(1)));
        cloudUsers.dispose();
    }

    @Test
    public void certifiedSearchMatchesPhoneOrNameSortedByPinyinAndFollowsTheOrganizeRefresh() {
        write(storage -> storage.updateOrganizeMemberList("Dept", members(
                "{\"memberName\":\"张三\",\"phone\":\"13900000001\"}", "{\"memberName\":\"李四\",\"phone\":\"13800000002\"}")));

        // Kept subscribed so the second organize refresh can be seen; the query 138 matches 李四 by
        // phone.
        TestObserver<List<RealmUser>> found = mStore.getCertifiedUser("138").test();
        found.awaitCount(1);
        assertEquals("[13800000002]", phones(found.values().get(0)));
        // An empty query matches every member, ordered by pinyin: li comes before zhang, which
        // puts 13800000002 first.
        assertEquals("[13800000002, 13900000001]", phones(mStore.getCertifiedUser("").blockingFirst()));
        // A query can also match the member name, here the character 张.
        assertEquals("[13900000001]", phones(mStore.getCertifiedUser("张").blockingFirst()));

        // The next refresh lists the whole organization: 李四 is no longer certified.
        write(storage -> storage.updateOrganizeMemberList("Dept", members(
                "{\"memberName\":\"张三\",\"phone\":\"13900000001\"}", "{\"memberName\":\"王五\",\"phone\":\"13800000003\"}")));
        found.awaitCount(2);
        // The second emission reflects the new member list: of 13900000001 and 13800000003, only
        // 王五's number matches 138.
        assertEquals("[13800000003]", phones(found.values().get(1)));
        found.dispose();
    }

    /**
     * As UserCloudDataStore writes: its own Realm, closed after the write.
     */
    private static void write(Consumer<UserStorage> write) {
        Realm realm = RealmHelper.getInstance();
        write.accept(new UserStorage(realm));
        realm.close();
    }

    private static CloudUserEntity cloudUser(String phone, String uid) {
        CloudUserEntity entity = new CloudUserEntity(phone);
        entity.setUid(uid);
        return entity;
    }

    private static List<OrganizeMemberEntity> members(String... json) {
        List<OrganizeMemberEntity> members = new ArrayList<>();
        for (String member : json) {
            members.add(new Gson().fromJson(member, OrganizeMemberEntity.class));
        }
        return members;
    }

    /**
     * Joins the phones in list order with List.toString, giving for example [13800000001,
     * 13800000002], so the assertions check order as well as content.
     */
    private static String phones(List<RealmUser> users) {
        List<String> phones = new ArrayList<>();
        for (RealmUser user : users) {
            phones.add(user.getPhone());
        }
        return phones.toString();
    }
}
