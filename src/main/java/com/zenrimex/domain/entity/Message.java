/*
 * Carries one chat message for display: its id, kind, sender, text, time and delivery state, plus
 * the paths, download link and progress of an attached file.
 */
package com.zenrimex.domain.entity;

/**
 * One message of a chat. Type 1 text, 2 image, 3 video, 4 audio; state 1 sending, 2 sent,
 * 3 failed, 4 file received (not downloaded yet).
 */
public class Message {

    private String imdnId;
    private int type;
    /**
     * sender has only a setter, as does timeStamp below, so neither can be read back through this
     * class.
     */
    private String sender;
    private String phone;
    private String content;
    private long timeStamp;
    /**
     * Uses the codes in the class comment. Nothing here checks the range, so any int is kept as
     * given.
     */
    private int state;
    /**
     * duration and progress are Strings rather than numbers, so any formatting or parsing happens
     * outside this class.
     */
    private String duration;
    /**
     * imagePath and thumbPath are independent fields, so either may be null while the other is
     * set.
     */
    private String imagePath;
    private String thumbPath;
    private String downloadUrl;
    private String progress;

    public String getImdnId() {
        return imdnId;
    }

    public void setImdnId(String imdnId) {
        this.imdnId = imdnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
