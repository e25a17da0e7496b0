/*
 * Gson model of one organization, mapping the JSON keys organizeName, orgId and members onto
 * read-only fields. The members it holds may in turn list organizations of their own.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrganizeEntity {
    @SerializedName("organizeName")
    private String name;
    @SerializedName("orgId")
    private int id;
    @SerializedName("members")
    private List<OrganizeMemberEntity> memberEntityList;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public List<OrganizeMemberEntity> getMemberEntityList() {
        return memberEntityList;
    }
}
