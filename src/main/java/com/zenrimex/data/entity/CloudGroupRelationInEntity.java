/*
 * Relation shape without a Rid whose Tag maps to a nested object.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudGroupRelationInEntity {

    // 群成员用户地址
    @SerializedName("UserUri")
    public String uid;

    // 群成员名称
    @SerializedName("DisplayName")
    public String displayName;

    @SerializedName("RelationType")
    public int relationType;

    /**
     * Here Tag maps straight to an object with a Uri key, not to a string as in
     * CloudGroupRelationEntity.
     */
    @SerializedName("Tag")
    public CloudRelationTagEntity tagEntity;

    public static class CloudRelationTagEntity {

        @SerializedName("Uri")
        public String uri;
    }

}
