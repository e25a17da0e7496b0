/*
 * Gson-mapped content payload of a cloud IM info message, with one group of keys per kind. The
 * groups cover a file link, thumbnail and duration; a card URL, title and content; a friend
 * request, response and removal; joining and leaving a multi-party call; and a group info string.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudImInfoContentEntity {

    @SerializedName("GroupImInfoType")
    public String groupInfo;

    @SerializedName("MessageFileDownloadUrlKey")
    public String fileDownloadUrl;

    @SerializedName("MessageFileThumbnailKey")
    public String fileThumbnail;

    /**
     * The duration is kept as a string, like every other field here.
     */
    @SerializedName("MessageFileDurationKey")
    public String fileDuration;

    @SerializedName("MessageCardUrlKey")
    public String cardUrl;

    @SerializedName("MessageCardTitleKey")
    public String cardTitle;

    @SerializedName("MessageCardContentKey")
    public String cardContent;

    @SerializedName("MessageFriendRequest")
    public String friendRequest;

    @SerializedName("MessageFriendResponses")
    public String friendResponse;

    @SerializedName("MessageFriendRemove")
    public String friendRemove;

    @SerializedName("MessageJoinMultiCallContentKey")
    public String joinMultiCallContent;

    @SerializedName("MessageLeaveMultiCallContentKey")
    public String leaveMultiCallContent;

    /**
     * Fills only the three file keys, so all card, friend, call and group fields stay null.
     */
    public static CloudImInfoContentEntity forFile(String fileDownloadUrl, String fileThumbnail, String fileDuration) {
        CloudImInfoContentEntity entity = new CloudImInfoContentEntity();
        entity.fileDownloadUrl = fileDownloadUrl;
        entity.fileThumbnail = fileThumbnail;
        entity.fileDuration = fileDuration;
        return entity;
    }
}
