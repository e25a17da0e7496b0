/*
 * Realm row that stores one update time under a uid key; getUpdateTime and setUpdateTime forward
 * to the proxy accessors, so a managed row changes only inside a write transaction.
 */
package com.zenrimex.model;

import io.realm.RealmGroupInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model holding the update time of the last group list refresh (one row).
 */
public class RealmGroupInfo extends RealmObject implements RealmGroupInfoRealmProxyInterface {

    /**
     * There is no public uid getter or setter; the key is set through realmSet$uid.
     */
    @PrimaryKey
    private String uid;
    private long updateTime;

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$updateTime(long value) {
        updateTime = value;
    }

}
