package com.zenrimex.domain.entity;

/**
 * What an uploaded file left behind: its link on the server and what a chat message tells of it.
 */
public class FileUploadResult {

    private String downloadUrl;
    private String fileName;
    private String md5;
    private String thumbnailPath;
    private String thumbnailBase64;
    private int duration;
    private String type;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public void setThumbnailBase64(String thumbnailBase64) {
        this.thumbnailBase64 = thumbnailBase64;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }
}
