/*
 * Web response for a free-contact request whose data carries retcode, retmsg and rettype as
 * strings.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.utils.StringUtils;

public class FreeContactResponseEntity extends WebResponseEntity<FreeContactResponseEntity.Response> {

    @Override
    public boolean isSuccess() {
        // Success needs code 1 and a rettype equal to the string 0, so missing data counts as
        // failure.
        return code == 1 && getData() != null && StringUtils.equals("0", getData().resultType);
    }

    public String getMessage() {
        // Prefers a non-empty retmsg and otherwise falls back to the inherited error text.
        return getData() != null && !StringUtils.isEmpty(getData().resultMessage) ? getData().resultMessage : error;
    }

    public static final class Response {

        @SerializedName("retcode")
        private String resultCode;

        @SerializedName("retmsg")
        private String resultMessage;

        @SerializedName("rettype")
        private String resultType;
    }

    /**
     * Uses the same keys as Response, but with a numeric code and type.
     */
    public static final class FreeContactReasonEntity {

        @SerializedName("retcode")
        private int resultCode;

        @SerializedName("retmsg")
        private String resultMessage;

        @SerializedName("rettype")
        private int resultType;

    }

}
