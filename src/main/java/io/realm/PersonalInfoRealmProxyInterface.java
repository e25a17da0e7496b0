/*
 * Declares the accessor pairs through which Realm reads and writes a personal profile record, with
 * one realmGet$ and one matching realmSet$ per persisted field. Five fields are ints and the rest
 * are Strings. On a managed Realm object, each setter must run inside a write transaction, as
 * Realm requires of any change.
 */
package io.realm;

public interface PersonalInfoRealmProxyInterface {
    String realmGet$avatarThumbnailUrl();

    String realmGet$avatarUrl();

    int realmGet$certification();

    String realmGet$city();

    String realmGet$clazz();

    String realmGet$district();

    String realmGet$extraInfo();

    int realmGet$gender();

    /**
     * isAuthLogRead is an int, not a boolean, so callers compare it to a number rather than
     * testing it directly; the same holds for isGzMobile.
     */
    int realmGet$isAuthLogRead();

    int realmGet$isGzMobile();

    /**
     * month and year are kept as Strings, not numbers, so any arithmetic on them needs parsing
     * first.
     */
    String realmGet$month();

    String realmGet$name();

    String realmGet$nickname();

    String realmGet$number();

    String realmGet$phone();

    String realmGet$province();

    String realmGet$school();

    String realmGet$schoolBadgeUrl();

    String realmGet$uid();

    String realmGet$university();

    int realmGet$welfareCount();

    String realmGet$year();

    void realmSet$avatarThumbnailUrl(String value);

    void realmSet$avatarUrl(String value);

    void realmSet$certification(int value);

    void realmSet$city(String value);

    void realmSet$clazz(String value);

    void realmSet$district(String value);

    void realmSet$extraInfo(String value);

    void realmSet$gender(int value);

    void realmSet$isAuthLogRead(int value);

    void realmSet$isGzMobile(int value);

    void realmSet$month(String value);

    void realmSet$name(String value);

    void realmSet$nickname(String value);

    void realmSet$number(String value);

    void realmSet$phone(String value);

    void realmSet$province(String value);

    void realmSet$school(String value);

    void realmSet$schoolBadgeUrl(String value);

    void realmSet$uid(String value);

    void realmSet$university(String value);

    void realmSet$welfareCount(int value);

    void realmSet$year(String value);
}
