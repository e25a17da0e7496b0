/*
 * Persists one chat message in Realm: who it is with and from, its text, its delivery state, its
 * read flag, and the details of an attached file or card. Every public getter and setter delegates
 * to the realmGet$/realmSet$ accessors, so a managed object's proxy can read and write the stored
 * row. Several fields, such as fileSize, fileTransSize and the card fields, are reached only
 * through those accessors.
 */
package com.zenrimex.data.storage.realm;

import io.realm.RealmMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of one chat message (ChatStorage), keyed by imdnId. state: 1 sending, 2 sent, 3 failed,
 * 4 received file not downloaded yet, 6 received.
 */
public class RealmMessage extends RealmObject implements RealmMessageRealmProxyInterface {

    /**
     * imdnId is the primary key, so Realm keeps at most one stored message per id. Inserting a
     * second message with the same id through copyToRealm fails, while copyToRealmOrUpdate
     * replaces the stored one.
     */
    @PrimaryKey
    private String imdnId;
    private String uid;
    private String peerPhone;
    private int type;
    /**
     * messageId has a setter but no public getter, so its value is read back only through
     * realmGet$messageId.
     */
    private int messageId;
    private String senderPhone;
    private String senderUid;
    private String content;
    /**
     * Holds one of the codes listed in the class comment. A received file that has not been
     * downloaded is 4 rather than 6, so code that shows or opens a file can tell a pending
     * download by this value.
     */
    private int state;
    /**
     * A long, wide enough for epoch-millisecond values that would overflow an int.
     */
    private long timeStamp;
    private String displayName;
    /** Own messages start read; the mapper marks received ones unread. */
    private boolean isRead = true;
    /**
     * The file fields stay null or 0 for a message without an attachment, since none of them has
     * an initialiser.
     */
    private String fileDownloadUrl;
    private String fileName;
    private String filePath;
    private String fileThumbPath;
    /**
     * fileSize, fileTransSize, fileDuration and progress are ints, while the domain Message
     * carries duration and progress as Strings, so moving values between the two needs a
     * conversion. An int size caps at 2147483647.
     */
    private int fileSize;
    private int fileTransSize;
    private int fileDuration;
    private int progress;
    /**
     * The three card fields have no public getter or setter and are read and written only through
     * their realmGet$/realmSet$ accessors.
     */
    private String cardTitle;
    private String cardUrl;
    private String cardContent;

    public String getImdnId() {
        return realmGet$imdnId();
    }

    /**
     * Realm rejects a change to the primary key of an object it already manages, so set imdnId
     * before the object is copied into the database.
     */
    public void setImdnId(String imdnId) {
        realmSet$imdnId(imdnId);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getPeerPhone() {
        return realmGet$peerPhone();
    }

    public void setPeerPhone(String peerPhone) {
        realmSet$peerPhone(peerPhone);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setMessageId(int messageId) {
        realmSet$messageId(messageId);
    }

    public String getSenderPhone() {
        return realmGet$senderPhone();
    }

    public void setSenderPhone(String senderPhone) {
        realmSet$senderPhone(senderPhone);
    }

    public String getSenderUid() {
        return realmGet$senderUid();
    }

    public void setSenderUid(String senderUid) {
        realmSet$senderUid(senderUid);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public int getState() {
        return realmGet$state();
    }

    /**
     * Takes the raw code without a range check, so any int is stored as given, including values
     * outside the listed codes.
     */
    public void setState(int state) {
        realmSet$state(state);
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    /**
     * setRead(false) is how a message gets marked unread. Because the field defaults to true, only
     * messages passed through this setter with false count as unread.
     */
    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String getFileDownloadUrl() {
        return realmGet$fileDownloadUrl();
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        realmSet$fileDownloadUrl(fileDownloadUrl);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public String getFileThumbPath() {
        return realmGet$fileThumbPath();
    }

    public void setFileThumbPath(String fileThumbPath) {
        realmSet$fileThumbPath(fileThumbPath);
    }

    public int getFileDuration() {
        return realmGet$fileDuration();
    }

    public void setFileDuration(int fileDuration) {
        realmSet$fileDuration(fileDuration);
    }

    public int getProgress() {
        return realmGet$progress();
    }

    public void setProgress(int progress) {
        realmSet$progress(progress);
    }

    @Override
    public String realmGet$cardContent() {
        return cardContent;
    }

    @Override
    public String realmGet$cardTitle() {
        return cardTitle;
    }

    @Override
    public String realmGet$cardUrl() {
        return cardUrl;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$fileDownloadUrl() {
        return fileDownloadUrl;
    }

    @Override
    public int realmGet$fileDuration() {
        return fileDuration;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$fileThumbPath() {
        return fileThumbPath;
    }

    @Override
    public int realmGet$fileTransSize() {
        return fileTransSize;
    }

    @Override
    public String realmGet$imdnId() {
        return imdnId;
    }

    /**
     * Returns the initialiser's default of true when nothing has set the flag.
     */
    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public int realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$peerPhone() {
        return peerPhone;
    }

    @Override
    public int realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$senderPhone() {
        return senderPhone;
    }

    @Override
    public String realmGet$senderUid() {
        return senderUid;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$cardContent(String value) {
        cardContent = value;
    }

    @Override
    public void realmSet$cardTitle(String value) {
        cardTitle = value;
    }

    @Override
    public void realmSet$cardUrl(String value) {
        cardUrl = value;
    }

    @Override
    public void realmSet$content(String value) {
        content = value;
    }

    @Override
    public void realmSet$displayName(String value) {
        displayName = value;
    }

    @Override
    public void realmSet$fileDownloadUrl(String value) {
        fileDownloadUrl = value;
    }

    @Override
    public void realmSet$fileDuration(int value) {
        fileDuration = value;
    }

    @Override
    public void realmSet$fileName(String value) {
        fileName = value;
    }

    @Override
    public void realmSet$filePath(String value) {
        filePath = value;
    }

    @Override
    public void realmSet$fileSize(int value) {
        fileSize = value;
    }

    @Override
    public void realmSet$fileThumbPath(String value) {
        fileThumbPath = value;
    }

    @Override
    public void realmSet$fileTransSize(int value) {
        fileTransSize = value;
    }

    /**
     * Like every realmSet$ method here, this writes only the plain field. For a managed object,
     * the proxy's own override is what reaches the database.
     */
    @Override
    public void realmSet$imdnId(String value) {
        imdnId = value;
    }

    @Override
    public void realmSet$isRead(boolean value) {
        isRead = value;
    }

    @Override
    public void realmSet$messageId(int value) {
        messageId = value;
    }

    @Override
    public void realmSet$peerPhone(String value) {
        peerPhone = value;
    }

    @Override
    public void realmSet$progress(int value) {
        progress = value;
    }

    @Override
    public void realmSet$senderPhone(String value) {
        senderPhone = value;
    }

    @Override
    public void realmSet$senderUid(String value) {
        senderUid = value;
    }

    @Override
    public void realmSet$state(int value) {
        state = value;
    }

    @Override
    public void realmSet$timeStamp(long value) {
        timeStamp = value;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

}
