/*
 * Gson-mapped notice that a cloud group item changed, identified by Rid.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudGroupChangedEntity {

    @SerializedName("Rid")
    public String groupId;

    @SerializedName("RidType")
    public int type;

    /**
     * Only RidType 1 returns true; any other value returns false.
     */
    public boolean isGroupListChanged() {
        return type == 1;
    }
}
