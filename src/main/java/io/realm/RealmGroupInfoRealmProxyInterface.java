/*
 * Declares Realm accessor pairs for a record holding only a String uid and a long updateTime.
 */
package io.realm;

public interface RealmGroupInfoRealmProxyInterface {
    String realmGet$uid();

    long realmGet$updateTime();

    void realmSet$uid(String value);

    void realmSet$updateTime(long value);
}
