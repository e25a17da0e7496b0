/*
 * Gson-mapped group update: an update type, the group id and the member uids.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupInfoEntity {

    @SerializedName("GroupUpdateType")
    public int updateType;

    @SerializedName("GroupId")
    public String groupId;

    @SerializedName("Uids")
    public List<String> memberUids;
}
