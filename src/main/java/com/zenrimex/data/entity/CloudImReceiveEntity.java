/*
 * Incoming cloud IM message as Gson maps it, classified by its info type string. getType maps the
 * type to a number from the type alone. isFile, isCard and isMultiCallInfo also require a
 * non-empty info content string, so the two can disagree.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.domain.utils.StringUtils;

public class CloudImReceiveEntity {

    @SerializedName("MtcImUserUriKey")
    public String senderUri;

    @SerializedName("MtcImDisplayNameKey")
    public String displayName;

    @SerializedName("MtcImTextKey")
    public String text;

    @SerializedName("MtcImInfoTypeKey")
    public String infoType;

    @SerializedName("MtcImInfoContentKey")
    public String infoContentString;

    @SerializedName("MtcImParametersKey")
    public CloudImParamsEntity parameterEntity;

    @SerializedName("MtcImUserDataKey")
    public String imdnId;

    @SerializedName("MtcImCategoryKey")
    public int category;

    @SerializedName("MtcImLabelKey")
    public String label;

    @SerializedName("MtcImTimeKey")
    public long timestamp;

    @SerializedName("MtcImSenderUidKey")
    public String senderUid;

    /**
     * Parsed form of infoContentString; this field has no SerializedName key of its own.
     */
    public CloudImInfoContentEntity infoContentEntity;

    /**
     * Image gives 2, Video 3, Audio 4, MessageTypeFile 5, and anything else, null included, gives
     * 1. An Image with empty content is type 2 even though isFile is false.
     */
    public int getType() {
        return "Image".equals(infoType) ? 2 : "Video".equals(infoType) ?
                3 : "Audio".equals(infoType) ? 4 :
                "MessageTypeFile".equals(infoType) ? 5 : 1;
    }

    public String getContent() {
        return text;
    }

    /**
     * A file message gives 4, and every other message, card or not, gives 6.
     */
    public int getState() {
        return isFile() ? 4 : isCard() ? 6 : isMultiCallInfo() ? 6 : 6;
    }

    public boolean isFile() {
        return !StringUtils.isEmpty(this.infoType) && !StringUtils.isEmpty(this.infoContentString)
                && ("Image".equals(infoType)
                || "Video".equals(infoType)
                || "Audio".equals(infoType)
                || "MessageTypeFile".equals(infoType));
    }

    public boolean isCard() {
        return !StringUtils.isEmpty(this.infoType) && !StringUtils.isEmpty(this.infoContentString)
                && ("MessageTypeActivity".equals(infoType)
                || "MessageTypeVote".equals(infoType)
                || "MessageTypeInform".equals(infoType));
    }

    public boolean isMultiCallInfo() {
        return !StringUtils.isEmpty(this.infoType)
                && !StringUtils.isEmpty(this.infoContentString)
                && ("MessageTypeLeaveMultiCall".equals(this.infoType)
                || "MessageTypeJoinMultiCall".equals(this.infoType));
    }

}
