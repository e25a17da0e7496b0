/*
 * Declares the Realm accessor pairs for a stored conversation entry, with each realmSet$ taking
 * the type its realmGet$ returns.
 */
package io.realm;

public interface RealmConversationsRealmProxyInterface {
    /**
     * isGroup and uri have no counterpart in RealmConversationRealmProxyInterface, which has
     * peerPhone instead.
     */
    boolean realmGet$isGroup();

    boolean realmGet$isNotify();

    boolean realmGet$isShowName();

    boolean realmGet$isStick();

    String realmGet$lastMessage();

    String realmGet$uid();

    int realmGet$unReadCount();

    long realmGet$updateTime();

    String realmGet$uri();

    void realmSet$isGroup(boolean value);

    void realmSet$isNotify(boolean value);

    void realmSet$isShowName(boolean value);

    void realmSet$isStick(boolean value);

    void realmSet$lastMessage(String value);

    void realmSet$uid(String value);

    void realmSet$unReadCount(int value);

    void realmSet$updateTime(long value);

    void realmSet$uri(String value);
}
