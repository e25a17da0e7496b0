/*
 * Reads the operator's free-contact group answer inside the web server's envelope and picks out
 * the members of the group the caller owns. Gson fills the nested Data, Response, Header, RetInfo,
 * Body and FreeGroup classes by their serialized keys. isResultSuccess checks both the envelope
 * code and the operator's result type, and getFreeContactList relies on it before walking the
 * groups.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.data.entity.WebResponseEntity;
import com.zenrimex.data.web.CMCCApi;
import com.zenrimex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of organize/eaopQuery: {"code":1,"data":{"richmanmemberqueyresp":{"msgheader":{"retinfo":
 * {"rettype":"0","retmsg":""}},"msgbody":{"grouplist":[{"prodid":"85817","memberlist":[...]}]}}}}.
 */
public class FreeContactListResponseEntity extends WebResponseEntity<FreeContactListResponseEntity.Data> {

    public boolean isResultSuccess() {
        // Each null check guards the next step of the chain, so a missing block reads as failure
        // instead of throwing; here the operator's result type arrives as the string "0", not a
        // number.
        return isSuccess() && data != null && data.response != null
                && data.response.header != null && data.response.header.retInfo != null
                && StringUtils.equals("0", data.response.header.retInfo.resultType);
    }

    /**
     * @return the members of the free-contact group that ownPhone owns, without the owner; empty
     * when ownPhone owns none.
     */
    public List<FreeContactEntity> getFreeContactList(String ownPhone) {
        List<FreeContactEntity> contacts = new ArrayList<>();
        // A failed answer, or one without a body or group list, gives an empty list.
        if (!isResultSuccess() || data.response.body == null || data.response.body.groupList == null) {
            return contacts;
        }
        for (FreeGroup group : data.response.body.groupList) {
            // Groups of any other product, or without a member list, are skipped.
            if (!CMCCApi.FREE_CONTACT_PROD.equals(group.productId) || group.memberList == null) {
                continue;
            }
            boolean own = false;
            // One list is reused for every group, so it is emptied before collecting this group's
            // members.
            contacts.clear();
            // Example: members A (mainflag "1"), B and C with ownPhone A give own true and return
            // [B, C]; with ownPhone B, own takes B's flag, which is not "1", so the loop moves on
            // to the next group.
            for (FreeContactEntity member : group.memberList) {
                if (StringUtils.equals(member.getPhone(), ownPhone)) {
                    own = "1".equals(member.mainFlag);
                } else {
                    contacts.add(member);
                }
            }
            if (own) {
                return contacts;
            }
        }
        // No owned group was found, so the members gathered from the last matching group are
        // dropped.
        contacts.clear();
        return contacts;
    }

    static final class Data {
        @SerializedName("richmanmemberqueyresp")
        Response response;
    }

    static final class Response {
        @SerializedName("msgheader")
        Header header;

        @SerializedName("msgbody")
        Body body;
    }

    static final class Header {
        @SerializedName("retinfo")
        RetInfo retInfo;
    }

    static final class RetInfo {
        @SerializedName("rettype")
        String resultType;
    }

    static final class Body {
        @SerializedName("grouplist")
        List<FreeGroup> groupList;
    }

    static final class FreeGroup {
        @SerializedName("prodid")
        String productId;

        @SerializedName("memberlist")
        List<FreeContactEntity> memberList;
    }
}
