/*
 * Holds one Realm per storage object: start obtains it once, checkRealm rejects use before start,
 * and stop closes it if it is still open.
 */
package com.zenrimex.storage;

import com.zenrimex.realm.RealmHelper;

import io.realm.Realm;

class AbstractRealmStorage {

    protected Realm mRealm;

    /**
     * Because stop leaves the field set, a second start throws even after stop.
     */
    public void start() {
        if (mRealm != null) {
            throw new RuntimeException("Start can only be called once!");
        }
        mRealm = RealmHelper.getInstance();
    }

    public void stop() {
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }

    void checkRealm() {
        if (mRealm == null) {
            throw new RuntimeException("Always call start before you use a repository!");
        }
    }
}
