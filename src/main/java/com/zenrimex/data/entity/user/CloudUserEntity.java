package com.zenrimex.data.entity.user;

import com.zenrimex.domain.utils.StringUtils;

/**
 * A user as the cloud knows it: the phone it was asked for, and the uid, nickname and avatar
 * links of its account when it has one.
 */
public class CloudUserEntity {
    private final String phone;
    private String uid;
    private String nickname;
    private String avatarUrl;
    private String avatarThumbnailUrl;

    public CloudUserEntity(String phone) {
        this.phone = phone;
    }

    /**
     * Only a number with a cloud account has a uid.
     */
    public boolean isCloudUser() {
        return !StringUtils.isEmpty(uid);
    }

    public String getPhone() {
        return phone;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }
}
