package com.zenrimex.domain.entity;

/**
 * A started download: the cookie its progress and end are reported under, and where it goes.
 */
public class FileDownloadResult {

    private Integer cookie;
    private String filePath;

    public void setCookie(Integer cookie) {
        this.cookie = cookie;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * @return true when the download was started, i.e. it was given a cookie.
     */
    public boolean isSuccess() {
        return cookie != null;
    }
}
