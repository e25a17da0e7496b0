/*
 * Declares Realm accessor pairs for a group member row; unlike GroupMemberRealmProxyInterface, it
 * stores phone and has no avatar or uri fields.
 */
package io.realm;

public interface RealmGroupMemberRealmProxyInterface {
    String realmGet$displayName();

    String realmGet$phone();

    int realmGet$relationType();

    String realmGet$uid();

    void realmSet$displayName(String value);

    void realmSet$phone(String value);

    void realmSet$relationType(int value);

    void realmSet$uid(String value);
}
