/*
 * Holds the fields of one received file message. Each field is set and read through a plain getter
 * and setter, with no checks and no derived values.
 */
package com.zenrimex.cyvabex.realm;

/**
 * Plain holder for the fields of a received file message; the thumbnail comes as Base64 text.
 */
public class FileInfo {
    /**
     * Public as well as having accessors, so callers can also write it directly; every other field
     * here is private.
     */
    public String downloadUrl;
    /**
     * Kept as text; no unit or format is enforced here.
     */
    private String fileDuration;
    private String thumbData;
    private String msgId;
    private String senderUid;
    private String uri;
    private String uid;
    private long timeStamp;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileDuration() {
        return fileDuration;
    }

    public void setFileDuration(String fileDuration) {
        this.fileDuration = fileDuration;
    }

    public String getThumbData() {
        return thumbData;
    }

    public void setThumbData(String thumbData) {
        this.thumbData = thumbData;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
