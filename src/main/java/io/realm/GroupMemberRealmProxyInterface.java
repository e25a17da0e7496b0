/*
 * Declares the getter and setter pairs Realm uses for a group member's persisted fields; each
 * realmSet$ takes the type its realmGet$ returns.
 */
package io.realm;

public interface GroupMemberRealmProxyInterface {
    String realmGet$avatarThumbnailUrl();

    String realmGet$avatarUrl();

    String realmGet$displayName();

    /**
     * The only int field here; the other five are Strings.
     */
    int realmGet$relationType();

    String realmGet$uid();

    String realmGet$uri();

    void realmSet$avatarThumbnailUrl(String value);

    void realmSet$avatarUrl(String value);

    void realmSet$displayName(String value);

    void realmSet$relationType(int value);

    void realmSet$uid(String value);

    void realmSet$uri(String value);
}
