/*
 * Declares the Realm accessor pairs for a stored user entry, covering profile, avatar,
 * certification and contact fields, with each realmSet$ taking its realmGet$'s type.
 */
package io.realm;

public interface RealmUserRealmProxyInterface {
    String realmGet$avatarThumbnailUrl();

    String realmGet$avatarUrl();

    String realmGet$certifiedName();

    String realmGet$extraInfo();

    /**
     * gender, orgId, type and welfareCount are ints, and this interface enforces no range on them.
     */
    int realmGet$gender();

    boolean realmGet$isCertifiedUser();

    boolean realmGet$isContact();

    boolean realmGet$isFreeContact();

    /**
     * isGdMobile is an int, while the other is-prefixed fields here are booleans, so it must be
     * compared to a number.
     */
    int realmGet$isGdMobile();

    String realmGet$nickname();

    int realmGet$orgId();

    String realmGet$organize();

    String realmGet$phone();

    String realmGet$sortKey();

    int realmGet$type();

    String realmGet$uid();

    int realmGet$welfareCount();

    void realmSet$avatarThumbnailUrl(String value);

    void realmSet$avatarUrl(String value);

    void realmSet$certifiedName(String value);

    void realmSet$extraInfo(String value);

    void realmSet$gender(int value);

    void realmSet$isCertifiedUser(boolean value);

    void realmSet$isContact(boolean value);

    void realmSet$isFreeContact(boolean value);

    void realmSet$isGdMobile(int value);

    void realmSet$nickname(String value);

    void realmSet$orgId(int value);

    void realmSet$organize(String value);

    void realmSet$phone(String value);

    void realmSet$sortKey(String value);

    void realmSet$type(int value);

    void realmSet$uid(String value);

    void realmSet$welfareCount(int value);
}
