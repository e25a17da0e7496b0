/*
 * Realm-persisted record of one instant message, holding sender and recipient identifiers, text,
 * delivery state, read flag, time, type, and attachment and card details. Each public getter or
 * setter goes through a realmGet$ or realmSet$ method. On a plain instance those methods touch the
 * Java fields; on a Realm-generated proxy subclass they are overridden to read and write the
 * stored row. The FIELD_ constants give stored names as strings for building queries, and isSender
 * derives a flag by comparing two stored identifiers.
 */
package com.zenrimex.model;

import com.zenrimex.domain.utils.StringUtils;

import io.realm.RealmImMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class RealmImMessage extends RealmObject implements RealmImMessageRealmProxyInterface {

    /**
     * Equals the simple class name, which Realm uses as the table name by default; the two must be
     * kept in step if the class is renamed.
     */
    public static final String FIELD_TABLE_NAME = "RealmImMessage";

    /**
     * Each constant must spell a persisted field name exactly, because Realm resolves query field
     * names as strings at run time; a typo or a field rename fails only when the query runs, not
     * at compile time.
     */
    public static final String FIELD_IMDN_ID = "imdnId";
    public static final String FIELD_UID = "uid";
    public static final String FIELD_SENDER_UID = "senderUid";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_IS_READ = "isRead";
    public static final String FIELD_DISPLAY_NAME = "displayName";
    public static final String FIELD_TIME_STAMP = "timeStamp";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_MESSAGE_ID = "messageId";

    public static final String FIELD_FILE_NAME = "fileName";
    public static final String FIELD_FILE_PATH = "filePath";
    public static final String FIELD_FILE_DOWNLOAD_URL = "downloadUrl";
    public static final String FIELD_FILE_SIZE = "fileSize";
    public static final String FIELD_THUMB_PATH = "thumbPath";
    public static final String FIELD_FILE_TRANS_SIZE = "fileTransSize";
    public static final String FIELD_FILE_DURATION = "fileDuration";

    public static final String FIELD_CARD_TITLE = "cardTitle";
    public static final String FIELD_CARD_URL = "cardUrl";
    /**
     * Points at the cardContent field, not a field called cardDetail, so queries built with this
     * constant filter on the card body.
     */
    public static final String FIELD_CARD_DETAIL = "cardContent";

    public static final String FIELD_VOTE_DETAIL = "voteDetail";

    public static final String FIELD_SENDER_URI = "senderUri";

    public static final String FIELD_ACTIVITY_SITE = "activitySite";
    public static final String FIELD_ACTIVITY_TIME = "activityTime";


    /**
     * Primary key: Realm allows at most one stored message per imdnId value.
     */
    @PrimaryKey
    private String imdnId;
    private String uid;
    private String senderUid;
    private String senderUri;
    private String content;
    private int state;
    private boolean isRead;
    private String displayName;
    private long timeStamp;
    private int type;
    private int messageId;

    private String fileName;
    private String filePath;
    private String downloadUrl;
    private int fileSize;
    private int  fileTransSize;
    private String fileDuration;
    private String thumbPath;

    private String cardTitle;
    private String cardUrl;
    private String cardContent;

    /**
     * Persisted like the other fields but has no FIELD_ constant, so any query on it must use the
     * literal name progress.
     */
    private String progress;

    /**
     * When Realm instantiates a generated proxy subclass, this links the new object to its Realm
     * context before any accessor runs; a plain new RealmImMessage() skips the call and stays an
     * unmanaged, field-backed object.
     */
    public RealmImMessage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Public accessors never touch fields directly; routing through realmGet$ lets a proxy
     * subclass substitute database reads, so any new accessor must follow the same pattern or it
     * will read the unused Java field on managed objects.
     */
    public String getImdnId() {
        return realmGet$imdnId();
    }

    /**
     * On a managed object the write goes to the database, and Realm rejects it with an
     * IllegalStateException unless a write transaction is open.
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

    public void setState(int state) {
        realmSet$state(state);
    }

    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public long getTimeStamp() {
        return realmGet$timeStamp();
    }

    public void setTimeStamp(long timeStamp) {
        realmSet$timeStamp(timeStamp);
    }

    public int getMessageId() {
        return realmGet$messageId();
    }

    public void setMessageId(int messageId) {
        realmSet$messageId(messageId);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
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

    /**
     * Boxes the primitive int from realmGet$fileSize, so the result is never null; an unset size
     * comes back as 0, not null.
     */
    public Integer getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(int fileSize) {
        realmSet$fileSize(fileSize);
    }

    public String getThumbPath() {
        return realmGet$thumbPath();
    }

    public void setThumbPath(String thumbPath) {
        realmSet$thumbPath(thumbPath);
    }

    /**
     * Same boxing as getFileSize: an unset transfer size reads as 0.
     */
    public Integer getFileTransSize() {
        return realmGet$fileTransSize();
    }

    public void setFileTransSize(int fileTransSize) {
        realmSet$fileTransSize(fileTransSize);
    }

    public String getFileDuration() {
        return realmGet$fileDuration();
    }

    public void setFileDuration(String fileDuration) {
        realmSet$fileDuration(fileDuration);
    }

    public String getCardTitle() {
        return realmGet$cardTitle();
    }

    public void setCardTitle(String cardTitle) {
        realmSet$cardTitle(cardTitle);
    }

    public String getCardUrl() {
        return realmGet$cardUrl();
    }

    public void setCardUrl(String cardUrl) {
        realmSet$cardUrl(cardUrl);
    }

    public String getCardContent() {
        return realmGet$cardContent();
    }

    public void setCardContent(String cardContent) {
        realmSet$cardContent(cardContent);
    }

    public String getProgress() {
        return realmGet$progress();
    }

    public void setProgress(String progress) {
        realmSet$progress(progress);
    }

    public String getSenderUri() {
        return realmGet$senderUri();
    }

    public void setSenderUri(String senderUri) {
        realmSet$senderUri(senderUri);
    }

    /**
     * True when senderUid and uid differ according to StringUtils.equals; for example uid "u1"
     * with senderUid "u2" gives true, while both set to "u1" gives false.
     */
    public boolean isSender() {
        return !StringUtils.equals(realmGet$senderUid(), realmGet$uid());
    }

    /**
     * Plain field reads used by unmanaged instances; the Realm proxy overrides each realmGet$ to
     * fetch from the stored row instead.
     */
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
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public String realmGet$fileDuration() {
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

    /**
     * Primitive int accessors return 0 for a field never set, since Java zero-initialises int
     * fields.
     */
    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public int realmGet$fileTransSize() {
        return fileTransSize;
    }

    @Override
    public String realmGet$imdnId() {
        return imdnId;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public int realmGet$messageId() {
        return messageId;
    }

    @Override
    public String realmGet$progress() {
        return progress;
    }

    @Override
    public String realmGet$senderUid() {
        return senderUid;
    }

    @Override
    public String realmGet$senderUri() {
        return senderUri;
    }

    @Override
    public int realmGet$state() {
        return state;
    }

    @Override
    public String realmGet$thumbPath() {
        return thumbPath;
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

    /**
     * Plain field writes; on a managed proxy these are overridden to store into the row, under the
     * same write-transaction rule noted on setImdnId.
     */
    @Override
    public void realmSet$cardContent(String cardContent) {
        this.cardContent = cardContent;
    }

    @Override
    public void realmSet$cardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    @Override
    public void realmSet$cardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void realmSet$fileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * An int fileSize spans at most 2147483647, roughly 2 GiB, so larger values cannot be stored.
     */
    @Override
    public void realmSet$fileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fileTransSize(int fileTransSize) {
        this.fileTransSize = fileTransSize;
    }

    @Override
    public void realmSet$imdnId(String imdnId) {
        this.imdnId = imdnId;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$messageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public void realmSet$progress(String progress) {
        this.progress = progress;
    }

    @Override
    public void realmSet$senderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    @Override
    public void realmSet$senderUri(String senderUri) {
        this.senderUri = senderUri;
    }

    @Override
    public void realmSet$state(int state) {
        this.state = state;
    }

    @Override
    public void realmSet$thumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    /**
     * Stores the long unchanged; no unit conversion or validation happens here or in setTimeStamp.
     */
    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * uid is one side of the isSender comparison, so changing it can flip that result for an
     * existing message.
     */
    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
