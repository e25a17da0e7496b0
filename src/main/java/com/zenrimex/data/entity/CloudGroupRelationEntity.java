/*
 * One group or member relation as returned by the cloud, with the Tag kept as a raw string.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudGroupRelationEntity {

    // rid是群id/群成员rid
    @SerializedName("Rid")
    public String rid;

    // 群成员用户地址
    @SerializedName("UserUri")
    public String uid;

    // 群成员名称
    @SerializedName("DisplayName")
    public String displayName;

    @SerializedName("RelationType")
    public int relationType;

    @SerializedName("Tag")
    public String tagString;

    /**
     * Being transient, Gson neither reads nor writes this field, so it stays null until code sets
     * it from a separately parsed Tag.
     */
    public transient CloudRelationTagEntity tagEntity;

    public static class CloudRelationTagEntity {

        @SerializedName("Uri")
        public String uri;
    }

}
