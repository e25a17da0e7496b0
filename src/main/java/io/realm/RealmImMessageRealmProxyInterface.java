/*
 * Declares the Realm accessor pairs for a stored instant message, covering its text, card,
 * file-transfer and sender fields plus read state and timestamp. Each realmSet$ takes exactly the
 * type its realmGet$ returns.
 */
package io.realm;

public interface RealmImMessageRealmProxyInterface {
    String realmGet$cardContent();

    String realmGet$cardTitle();

    String realmGet$cardUrl();

    String realmGet$content();

    String realmGet$displayName();

    String realmGet$downloadUrl();

    /**
     * fileDuration and progress are Strings here but ints in RealmMessageRealmProxyInterface, so
     * copying between the two records needs parsing or formatting.
     */
    String realmGet$fileDuration();

    String realmGet$fileName();

    String realmGet$filePath();

    /**
     * fileSize and fileTransSize are ints, so neither can exceed 2,147,483,647.
     */
    int realmGet$fileSize();

    int realmGet$fileTransSize();

    String realmGet$imdnId();

    boolean realmGet$isRead();

    int realmGet$messageId();

    String realmGet$progress();

    String realmGet$senderUid();

    String realmGet$senderUri();

    int realmGet$state();

    String realmGet$thumbPath();

    long realmGet$timeStamp();

    /**
     * type and state are plain ints, and this interface places no constraint on their values.
     */
    int realmGet$type();

    String realmGet$uid();

    void realmSet$cardContent(String value);

    void realmSet$cardTitle(String value);

    void realmSet$cardUrl(String value);

    void realmSet$content(String value);

    void realmSet$displayName(String value);

    void realmSet$downloadUrl(String value);

    void realmSet$fileDuration(String value);

    void realmSet$fileName(String value);

    void realmSet$filePath(String value);

    void realmSet$fileSize(int value);

    void realmSet$fileTransSize(int value);

    void realmSet$imdnId(String value);

    void realmSet$isRead(boolean value);

    void realmSet$messageId(int value);

    void realmSet$progress(String value);

    void realmSet$senderUid(String value);

    void realmSet$senderUri(String value);

    void realmSet$state(int value);

    void realmSet$thumbPath(String value);

    void realmSet$timeStamp(long value);

    void realmSet$type(int value);

    void realmSet$uid(String value);
}
