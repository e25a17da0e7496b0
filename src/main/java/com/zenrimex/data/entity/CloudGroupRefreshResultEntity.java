/*
 * Result of refreshing cloud group data. It carries a full RelationList and separate added,
 * changed and removed lists next to an IsPartialUpdate flag, with an update time and reason
 * fields.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CloudGroupRefreshResultEntity {

    @SerializedName("RidType")
    public int type;

    @SerializedName("UpdateTime")
    public long updateTime;

    @SerializedName("IsPartialUpdate")
    public boolean isPartialUpdate;

    @SerializedName("RelationList")
    public List<CloudGroupRelationEntity> relationEntityList;

    @SerializedName("AddedRelationList")
    public List<CloudGroupRelationEntity> addedRelationEntityList;

    @SerializedName("ChangedRelationList")
    public List<CloudGroupRelationEntity> changedRelationEntityList;

    /**
     * Removed entries arrive only as Rid strings, not as full relation objects.
     */
    @SerializedName("RemovedRelationList")
    public List<String> removedRelationRidList;

    @SerializedName("ReasonCode")
    public int reasonCode;

    @SerializedName("ReasonDetail")
    public String reasonDetail;

    /**
     * RidType 1 marks a group-list result, the same code CloudGroupChangedEntity checks.
     */
    public boolean isGroupListEntity() {
        return type == 1;
    }

    /**
     * Unlike the group creation result, success here looks at ReasonCode alone and ignores
     * ReasonDetail.
     */
    public boolean isSuccess() {
        return reasonCode == 0;
    }
}
