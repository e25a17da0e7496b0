/*
 * A mutable holder filled field by field through setters, with no checks. Every field starts at
 * null, false or zero until it is set, and only uid can be read back through getUid().
 */
package com.cmcc.greenpepper.chat;

/**
 * One conversation of the conversation list, as the presentation layer holds it.
 */
public class ConversationModel {
    private String uid;

    private String peerPhone;

    private boolean isGroup;

    private String displayName;

    private String avatarUrl;

    /**
     * Stored exactly as given; nothing here keeps it non-negative.
     */
    private int unReadCount;

    /**
     * Stored exactly as given, with no unit or range enforced here.
     */
    private long lastMessageTime;

    private String lastMessage;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPeerPhone(String peerPhone) {
        this.peerPhone = peerPhone;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }
}
