/*
 * Reply to sending a cloud IM message, holding the message id and a success flag.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudImResponseEntity {

    @SerializedName("MtcImMsgIdKey")
    public int msgId;

    public boolean success;

    /**
     * Failure result: success is false and msgId is left at 0.
     */
    public static CloudImResponseEntity forFail() {
        return new CloudImResponseEntity(false);
    }

    private CloudImResponseEntity(boolean success) {
        this.success = success;
    }

}
