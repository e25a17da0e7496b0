/*
 * Progress or outcome of a cloud file transfer. Gson fills the link and progress keys, while the
 * failure, end, message-id and direction fields carry no SerializedName key.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudFileResponseEntity {

    @SerializedName("MtcFsLinkUriKey")
    public String fileDownloadUrl;

    @SerializedName("MtcFsProgressKey")
    public int progress;

    public boolean failed;

    public boolean isEnd;

    public String imdnId;

    public boolean isUpload;


    /**
     * Builds a failure record tied to a message by imdnId; progress stays 0, the download link
     * stays null, and isEnd stays false.
     */
    public static CloudFileResponseEntity failEntity(boolean isUpload, String imdnId) {
        CloudFileResponseEntity entity = new CloudFileResponseEntity();
        entity.imdnId = imdnId;
        entity.failed = true;
        entity.isUpload = isUpload;
        return entity;
    }

    @Override
    public String toString() {
        return "CloudFileResponseEntity{" +
                "fileDownloadUrl='" + fileDownloadUrl + '\'' +
                ", progress=" + progress +
                ", failed=" + failed +
                ", isEnd=" + isEnd +
                ", imdnId='" + imdnId + '\'' +
                ", isUpload=" + isUpload +
                '}';
    }

}
