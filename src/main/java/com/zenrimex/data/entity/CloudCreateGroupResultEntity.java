/*
 * Gson-mapped result of a cloud group creation, carrying the new group's Rid and RidType.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.domain.utils.StringUtils;

public class CloudCreateGroupResultEntity {

    @SerializedName("Rid")
    public String groupId;

    @SerializedName("ReasonCode")
    public int reasonCode;

    @SerializedName("ReasonDetail")
    public String reasonDetail;

    @SerializedName("RidType")
    public int ridType;

    /**
     * Success needs both a zero ReasonCode and an empty ReasonDetail, so code 0 with any detail
     * text counts as failure.
     */
    public boolean isSuccess() {
        return reasonCode == 0 && StringUtils.isEmpty(reasonDetail);
    }
}
