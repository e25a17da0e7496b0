/*
 * Declares the Realm accessor pairs for a stored message record, with text, card, file-transfer,
 * sender and peer fields plus read state and timestamp; each setter takes its getter's type.
 */
package io.realm;

public interface RealmMessageRealmProxyInterface {
    String realmGet$cardContent();

    String realmGet$cardTitle();

    String realmGet$cardUrl();

    String realmGet$content();

    String realmGet$displayName();

    /**
     * Named fileDownloadUrl and fileThumbPath here, where RealmImMessageRealmProxyInterface uses
     * downloadUrl and thumbPath.
     */
    String realmGet$fileDownloadUrl();

    /**
     * fileDuration and progress are ints here but Strings in RealmImMessageRealmProxyInterface, so
     * values copied between the two need conversion.
     */
    int realmGet$fileDuration();

    String realmGet$fileName();

    String realmGet$filePath();

    /**
     * fileSize and fileTransSize are ints, which caps each at 2,147,483,647.
     */
    int realmGet$fileSize();

    String realmGet$fileThumbPath();

    int realmGet$fileTransSize();

    String realmGet$imdnId();

    boolean realmGet$isRead();

    int realmGet$messageId();

    /**
     * peerPhone and senderPhone are plain Strings, and this interface enforces no format on them.
     */
    String realmGet$peerPhone();

    int realmGet$progress();

    String realmGet$senderPhone();

    String realmGet$senderUid();

    int realmGet$state();

    long realmGet$timeStamp();

    int realmGet$type();

    String realmGet$uid();

    void realmSet$cardContent(String value);

    void realmSet$cardTitle(String value);

    void realmSet$cardUrl(String value);

    void realmSet$content(String value);

    void realmSet$displayName(String value);

    void realmSet$fileDownloadUrl(String value);

    void realmSet$fileDuration(int value);

    void realmSet$fileName(String value);

    void realmSet$filePath(String value);

    void realmSet$fileSize(int value);

    void realmSet$fileThumbPath(String value);

    void realmSet$fileTransSize(int value);

    void realmSet$imdnId(String value);

    void realmSet$isRead(boolean value);

    void realmSet$messageId(int value);

    void realmSet$peerPhone(String value);

    void realmSet$progress(int value);

    void realmSet$senderPhone(String value);

    void realmSet$senderUid(String value);

    void realmSet$state(int value);

    void realmSet$timeStamp(long value);

    void realmSet$type(int value);

    void realmSet$uid(String value);
}
