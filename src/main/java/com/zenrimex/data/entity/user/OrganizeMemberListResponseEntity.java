/*
 * Web response whose data holds a flat list of members.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.data.entity.WebResponseEntity;

import java.util.List;

public class OrganizeMemberListResponseEntity extends WebResponseEntity<OrganizeMemberListResponseEntity.OrganizeListResponseData> {
    /**
     * Returns the parsed list as it is, so it is null when the members key is absent. getData()
     * must be non-null.
     */
    public List<OrganizeMemberEntity> getMemberList() {
        return getData().memberList;
    }

    public static final class OrganizeListResponseData {
        @SerializedName("members")
        private List<OrganizeMemberEntity> memberList;
    }

}
