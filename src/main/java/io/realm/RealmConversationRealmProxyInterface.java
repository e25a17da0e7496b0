/*
 * Declares the Realm accessor pairs for a stored conversation entry; each realmSet$ takes the type
 * its realmGet$ returns.
 */
package io.realm;

public interface RealmConversationRealmProxyInterface {
    boolean realmGet$isNotify();

    boolean realmGet$isShowName();

    boolean realmGet$isStick();

    String realmGet$lastMessage();

    /**
     * Unlike RealmConversationsRealmProxyInterface, this record has a peerPhone field and no
     * isGroup or uri field.
     */
    String realmGet$peerPhone();

    String realmGet$uid();

    int realmGet$unReadCount();

    long realmGet$updateTime();

    void realmSet$isNotify(boolean value);

    void realmSet$isShowName(boolean value);

    void realmSet$isStick(boolean value);

    void realmSet$lastMessage(String value);

    void realmSet$peerPhone(String value);

    void realmSet$uid(String value);

    void realmSet$unReadCount(int value);

    void realmSet$updateTime(long value);
}
