/*
 * Holds the fields of one multi-call notice as plain values; nothing is checked or derived.
 */
package com.zenrimex.cyvabex.realm;

/**
 * Plain holder for the fields of a group multi-call join or leave notice.
 */
public class MultiCallInfo {
    private String groupId;
    private String messageId;
    /**
     * Has a setter but no getter, so the type cannot be read back through this class.
     */
    private String multiCallType;
    private String senderUid;
    private String multiCallContent;
    private long timeStamp;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMultiCallType(String multiCallType) {
        this.multiCallType = multiCallType;
    }

    public String getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(String senderUid) {
        this.senderUid = senderUid;
    }

    public String getMultiCallContent() {
        return multiCallContent;
    }

    public void setMultiCallContent(String multiCallContent) {
        this.multiCallContent = multiCallContent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
