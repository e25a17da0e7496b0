/*
 * Gson model of one organization member, read only through getters; Gson fills the private fields
 * from the annotated JSON keys.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizeMemberEntity {
    @SerializedName("memberName")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("sex")
    private int gender;
    @SerializedName("isGdMobile")
    private int izGdMobile;
    /**
     * Organizations listed for this member; left null when the key is absent from the JSON.
     */
    @SerializedName("organizes")
    private List<OrganizeEntity> organizeEntityList;
    @SerializedName("welfareCount")
    private int welfareCount;
    @SerializedName("type")
    private int type;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getGender() {
        return gender;
    }

    /**
     * Returns the isGdMobile value as the raw int from the JSON rather than a boolean, so callers
     * must compare it themselves.
     */
    public int izGdMobile() {
        return izGdMobile;
    }

    public List<OrganizeEntity> getOrganizeEntityList() {
        return organizeEntityList;
    }

    public int getType() {
        return type;
    }

    public int getWelfareCount() {
        return welfareCount;
    }
}
