package com.zenrimex.storage;

import com.zenrimex.domain.repository.BuddyInfoRepository;
import com.zenrimex.model.BuddyInfo;

import java.util.List;

/**
 * The buddies the web server lists for the user, in the account's Realm, keyed by phone. Call
 * start before use and stop after, on the same thread.
 */
public class BuddyInfoStorage extends AbstractRealmStorage implements BuddyInfoRepository {

    public static BuddyInfoRepository newInstance() {
        return new BuddyInfoStorage();
    }

    private BuddyInfoStorage() {
    }

    /**
     * Detached copies, so they stay readable while entries are removed.
     */
    @Override
    public List<BuddyInfo> getBuddyInfosBySource(int source) {
        checkRealm();
        return mRealm.copyFromRealm(mRealm.where(BuddyInfo.class).equalTo("source", source).findAll());
    }

    /**
     * A stored buddy with the same phone is replaced as a whole.
     */
    @Override
    public void insertOrUpdateBuddyInfos(List<BuddyInfo> buddyInfos) {
        checkRealm();
        mRealm.executeTransaction(realm -> realm.insertOrUpdate(buddyInfos));
    }

    @Override
    public void removeBuddyInfo(BuddyInfo buddyInfo) {
        removeBuddyInfoByPhone(buddyInfo.getPhone());
    }

    @Override
    public void removeBuddyInfoByPhone(String phone) {
        checkRealm();
        mRealm.executeTransaction(realm -> realm.where(BuddyInfo.class).equalTo("phone", phone).findAll().deleteAllFromRealm());
    }

    @Override
    public void removeAllBuddyInfosBySource(int source) {
        checkRealm();
        mRealm.executeTransaction(realm -> realm.where(BuddyInfo.class).equalTo("source", source).findAll().deleteAllFromRealm());
    }
}
