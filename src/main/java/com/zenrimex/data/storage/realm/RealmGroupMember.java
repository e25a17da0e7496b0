/*
 * Stores one group member in Realm: uid, phone, display name and relation type. Each public getter
 * and setter goes through the matching realmGet$/realmSet$ accessor of the proxy interface instead
 * of the field, so a managed object's Realm proxy can serve the stored value. The fields
 * themselves only hold values for an unmanaged copy.
 */
package com.zenrimex.data.storage.realm;

import io.realm.RealmGroupMemberRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one member of a RealmGroup.
 */
public class RealmGroupMember extends RealmObject implements RealmGroupMemberRealmProxyInterface {

    private String uid;
    private String phone;
    private String displayName;
    private int relationType;

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public int getRelationType() {
        return realmGet$relationType();
    }

    public void setRelationType(int relationType) {
        realmSet$relationType(relationType);
    }

    /**
     * Takes the other member's phone, display name and relation type; the uid stays.
     */
    public void update(RealmGroupMember other) {
        // Reads the other member through its accessors too, so it may be managed or unmanaged. A
        // null other throws NullPointerException. On a managed receiver these writes belong inside
        // a Realm write transaction.
        realmSet$phone(other.realmGet$phone());
        realmSet$displayName(other.realmGet$displayName());
        realmSet$relationType(other.realmGet$relationType());
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public int realmGet$relationType() {
        return relationType;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$displayName(String value) {
        displayName = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public void realmSet$relationType(int value) {
        relationType = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

}
