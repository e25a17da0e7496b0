package com.zenrimex.domain.entity;

import java.util.List;

/**
 * A chat group of the cloud with its members.
 */
public class Group {

    private String groupId;
    private String groupName;
    private List<GroupMember> groupMemberList;

    /**
     * Tells a group id from a user's uid, since both open a chat the same way: the cloud gives
     * group ids that start with "g" (user uids start with "u").
     */
    public static boolean isGroupId(String id) {
        return id != null && id.startsWith("g");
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

    public List<GroupMember> getGroupMemberList() {
        return groupMemberList;
    }

    public void setGroupMemberList(List<GroupMember> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }
}
