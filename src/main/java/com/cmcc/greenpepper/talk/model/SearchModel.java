/*
 * Plain data holder for one search hit, filled through setters and read by SearchAdapter; no field
 * is checked. type defaults to 0, so an unset hit counts as a group hit.
 */
package com.cmcc.greenpepper.talk.model;

/**
 * One search hit. The type tells what a tap opens: 0 and 2 the group chat of groupId, 1 and 3 the
 * single chat of friendNumber and uid.
 */
public class SearchModel {
    /**
     * Only 0 to 3 are described; SearchAdapter treats every value other than 0 and 2 as a buddy
     * hit.
     */
    private int type;

    private String groupId;

    private String groupName;

    /**
     * Read together with friendNumber for single-chat hits, while groupId serves the group hits.
     */
    private String uid;

    private String friendNumber;

    private String friendName;

    /**
     * Shown under the name by SearchAdapter for every type of hit.
     */
    private String messageContent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFriendNumber() {
        return friendNumber;
    }

    public void setFriendNumber(String friendNumber) {
        this.friendNumber = friendNumber;
    }

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
