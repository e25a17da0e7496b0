/*
 * Gson-mapped extra fields of a cloud IM message: display name, user-data id and optional file
 * parameters.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudImExtraInfoEntity {

    @SerializedName("MtcImDisplayNameKey")
    public String displayName;

    @SerializedName("MtcImParametersKey")
    public CloudImParamsEntity paramsEntity;

    @SerializedName("MtcImUserDataKey")
    public String imdnId;

    /**
     * Text messages leave paramsEntity null, so no parameters object is set.
     */
    public static CloudImExtraInfoEntity forImText(String displayName, String imdnId) {
        CloudImExtraInfoEntity entity = new CloudImExtraInfoEntity();
        entity.displayName = displayName;
        entity.imdnId = imdnId;
        return entity;
    }

    /**
     * File messages also get a CloudImParamsEntity built from the name, reference and MD5.
     */
    public static CloudImExtraInfoEntity forImFile(String displayName, String fileName, String fileRef, String fileMd5, String imdnId) {
        CloudImExtraInfoEntity entity = new CloudImExtraInfoEntity();
        entity.displayName = displayName;
        entity.imdnId = imdnId;
        entity.paramsEntity = CloudImParamsEntity.forImFile(fileName, fileRef, fileMd5);
        return entity;
    }
}
