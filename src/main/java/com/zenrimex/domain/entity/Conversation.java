/*
 * Holds what one row of the conversation list shows: the peer's identity and name, the last
 * message and its time, the unread count, and the group, notify, stick and show-name flags.
 * Equality and hashing both use peerUid alone.
 */
package com.zenrimex.domain.entity;

import java.util.Objects;

/**
 * One row of the conversation list: a chat with a user or a group. Two conversations are equal
 * when they are with the same peer.
 */
public class Conversation {

    /**
     * peerUid is the identity key for equals and hashCode. Changing it while the object sits in a
     * HashSet, or is a HashMap key, leaves the object in the wrong bucket.
     */
    private String peerUid;
    private String peerPhone;
    private String displayName;
    private String avatarUrl;
    private long updateTime;
    private String lastMessage;
    private int unReadCount;
    private boolean group;
    private boolean notify;
    private boolean stick;
    private boolean showName;

    public String getPeerUid() {
        return peerUid;
    }

    public void setPeerUid(String peerUid) {
        this.peerUid = peerUid;
    }

    public String getPeerPhone() {
        return peerPhone;
    }

    public void setPeerPhone(String peerPhone) {
        this.peerPhone = peerPhone;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public void setStick(boolean stick) {
        this.stick = stick;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares only peerUid, so two rows for the same peer with different last messages or
        // counts are equal. Two rows whose peerUid is null are equal too, and a subclass instance
        // can equal a Conversation.
        return o instanceof Conversation && Objects.equals(peerUid, ((Conversation) o).peerUid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(peerUid);
    }
}
