/*
 * File parameters of a cloud IM message: name, reference and MD5 under the keys FileName, FileRef
 * and Md5.
 */
package com.zenrimex.data.entity;

import com.google.gson.annotations.SerializedName;

public class CloudImParamsEntity {

    @SerializedName("FileName")
    public String fileName;

    @SerializedName("FileRef")
    public String fileRef;

    @SerializedName("Md5")
    public String fileMd5;

    public static CloudImParamsEntity forImFile(String fileName, String fileRef, String fileMd5) {
        CloudImParamsEntity entity = new CloudImParamsEntity();
        entity.fileName = fileName;
        entity.fileRef = fileRef;
        entity.fileMd5 = fileMd5;
        return entity;
    }

    /**
     * The constructor is private, so outside code builds instances only through forImFile.
     */
    private CloudImParamsEntity() {
    }
}
