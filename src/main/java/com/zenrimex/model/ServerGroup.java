package com.zenrimex.model;

import com.cyvabex.cloud.lemon.MtcUe;
import com.zenrimex.utils.StringUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a group in the older group store (ServerGroupStorage), keyed by groupId. status is
 * "uploaded" once the server has the group, or tells which change still waits for upload.
 */
public class ServerGroup extends RealmObject {

    /**
     * The relation type of the group owner.
     */
    public static final int OWNER_RELATION_TYPE = 257;

    @PrimaryKey
    private String groupId;
    private String name;
    private String sortKey;
    private String status;
    private long updateTime;
    private long lastLogTime;
    private RealmList<GroupMember> groupMembers = new RealmList<>();
    private ContactLog lastLog;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLastLogTime(long lastLogTime) {
        this.lastLogTime = lastLogTime;
    }

    public ContactLog getLastLog() {
        return lastLog;
    }

    public void setLastLog(ContactLog lastLog) {
        this.lastLog = lastLog;
    }

    public RealmList<GroupMember> realmGet$groupMembers() {
        return groupMembers;
    }

    /**
     * The relation type of the signed-in user in this group, 0 when not a member.
     */
    public int getSelfRelationType() {
        for (GroupMember member : groupMembers) {
            if (StringUtils.equals(member.getUid(), MtcUe.Mtc_UeGetUid())) {
                return member.getRelationType();
            }
        }
        return 0;
    }

    public boolean isSelfGroupOwner() {
        return getSelfRelationType() == OWNER_RELATION_TYPE;
    }

    /**
     * A name is valid with 1 to 64 characters.
     */
    public static boolean isNameValid(String name) {
        return name != null && name.length() > 0 && name.length() <= 64;
    }
}
