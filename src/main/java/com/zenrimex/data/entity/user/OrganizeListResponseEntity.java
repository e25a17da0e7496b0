/*
 * Web response carrying a list of organizations, with helpers that read only the first one.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.data.entity.WebResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class OrganizeListResponseEntity extends WebResponseEntity<OrganizeListResponseEntity.OrganizeListResponseEntityData> {

    /**
     * Never returns null. With no organization list, an empty list, or a first organization that
     * lacks members, it returns a new empty list. getData() itself must be non-null.
     */
    public List<OrganizeMemberEntity> getFirstMemberList() {
        List<OrganizeMemberEntity> memberEntities = null;
        if (getData().organizeEntities != null && !getData().organizeEntities.isEmpty()) {
            memberEntities = getData().organizeEntities.get(0).getMemberEntityList();
        }
        return memberEntities == null ? new ArrayList<>() : memberEntities;
    }

    /**
     * Returns null when the organization list is missing or empty.
     */
    public String getFirstOrganizeName() {
        if (getData().organizeEntities != null && !getData().organizeEntities.isEmpty()) {
            return getData().organizeEntities.get(0).getName();
        }
        return null;
    }

    public static final class OrganizeListResponseEntityData {
        @SerializedName("organizes")
        List<OrganizeEntity> organizeEntities;
    }
}
