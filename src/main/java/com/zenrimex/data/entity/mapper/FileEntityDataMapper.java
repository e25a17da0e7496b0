/*
 * Turns a cloud file response into a FileUploadResult. The plain form keeps only the download URL.
 * The IM form also reads the local file through FileSerializer to get its name, MD5 and thumbnail,
 * and, depending on the file type code, a Base64 thumbnail, a duration and a message type string.
 */
package com.zenrimex.data.entity.mapper;

import com.zenrimex.data.entity.CloudFileResponseEntity;
import com.zenrimex.data.entity.serializer.FileSerializer;
import com.zenrimex.domain.entity.FileUploadResult;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FileEntityDataMapper {
    private final FileSerializer fileSerializer;
    @Inject
    FileEntityDataMapper(FileSerializer fileSerializer) {
        this.fileSerializer = fileSerializer;
    }

    /**
     * Copies only the download URL; the response must be non-null.
     */
    public FileUploadResult transformFileResponseEntity(
            CloudFileResponseEntity responseEntity) {
        FileUploadResult uploadResult = new FileUploadResult();
        uploadResult.setDownloadUrl(responseEntity.fileDownloadUrl);
        return uploadResult;
    }

    // 文件类型：2 图片，3 视频，4 音频，其他为普通文件
    public FileUploadResult transformFileResponseEntityForIm(String localPath, int fileTypeFromJcmd,
                                                             CloudFileResponseEntity responseEntity) {
        FileUploadResult uploadResult = new FileUploadResult();
        uploadResult.setDownloadUrl(responseEntity.fileDownloadUrl);
        uploadResult.setFileName(fileSerializer.getFileName(localPath));
        uploadResult.setMd5(fileSerializer.getFileMd5(localPath));
        // A thumbnail path is requested for every type, and it is stored even when no Base64 copy
        // is made.
        String thumbnailPath = fileSerializer.getThumbnail(localPath, fileTypeFromJcmd);
        uploadResult.setThumbnailPath(thumbnailPath);
        // For example, type 3 gets both a Base64 thumbnail and a duration, plus type Video. Type 2
        // gets only the Base64, and type 4 gets only the duration.
        if (fileTypeFromJcmd == 3
                || fileTypeFromJcmd == 2) {
            uploadResult.setThumbnailBase64(fileSerializer.getBase64(thumbnailPath));
        }
        if (fileTypeFromJcmd == 4
                || fileTypeFromJcmd == 3) {
            uploadResult.setDuration(fileSerializer.getDuration(localPath));
        }
        // Any code other than 2, 3 or 4 keeps this default type.
        String changeType = "MessageTypeFile";
        switch (fileTypeFromJcmd) {
            case 2:
                changeType = "Image";
                break;
            case 3:
                changeType = "Video";
                break;
            case 4:
                changeType = "Audio";
                break;
            default:
                break;
        }
        uploadResult.setType(changeType);
        return uploadResult;
    }
}
