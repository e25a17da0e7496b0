/*
 * Stores one group: its id, status, name, a sort key, two timestamps, its member list and a last
 * log. Public accessors cover only the id, the name, writing the status and the member list; every
 * other field is reached only through its realmGet$ and realmSet$ pair, which Realm replaces for a
 * stored object so that reads and writes go to the database.
 */
package com.zenrimex.data.storage.realm;

import com.zenrimex.model.ContactLog;

import io.realm.RealmGroupRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a group (GroupStorage), keyed by groupId, with its members.
 */
public class RealmGroup extends RealmObject implements RealmGroupRealmProxyInterface {

    /**
     * Primary key, so there is one row per groupId.
     */
    @PrimaryKey
    private String groupId;
    private String status;
    private String name;
    private String sortKey;
    private long updateTime;
    private long lastLogTime;
    /**
     * Starts as an empty list, so an unstored group never has a null member list and can gather
     * members before it is stored.
     */
    private RealmList<RealmGroupMember> groupMembers = new RealmList<>();
    private ContactLog lastLog;

    public String getGroupId() {
        return realmGet$groupId();
    }

    public void setGroupId(String groupId) {
        realmSet$groupId(groupId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Write only; no public getter reads the status back.
     */
    public void setStatus(String status) {
        realmSet$status(status);
    }

    /**
     * Returns the list itself, not a copy, so changing it changes this group; for a stored group
     * such changes need a write transaction.
     */
    public RealmList<RealmGroupMember> getGroupMembers() {
        return realmGet$groupMembers();
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public RealmList<RealmGroupMember> realmGet$groupMembers() {
        return groupMembers;
    }

    @Override
    public ContactLog realmGet$lastLog() {
        return lastLog;
    }

    @Override
    public long realmGet$lastLogTime() {
        return lastLogTime;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$sortKey() {
        return sortKey;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$groupId(String value) {
        groupId = value;
    }

    @Override
    public void realmSet$groupMembers(RealmList<RealmGroupMember> value) {
        groupMembers = value;
    }

    @Override
    public void realmSet$lastLog(ContactLog value) {
        lastLog = value;
    }

    @Override
    public void realmSet$lastLogTime(long value) {
        lastLogTime = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$sortKey(String value) {
        sortKey = value;
    }

    @Override
    public void realmSet$status(String value) {
        status = value;
    }

    @Override
    public void realmSet$updateTime(long value) {
        updateTime = value;
    }

}
