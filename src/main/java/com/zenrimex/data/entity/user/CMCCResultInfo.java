package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * Result block of the operator's product answers: {"rettype":0,...}; type 0 means success.
 */
public class CMCCResultInfo {

    @SerializedName("rettype")
    private int resultType;

    public int getResultType() {
        return resultType;
    }
}
