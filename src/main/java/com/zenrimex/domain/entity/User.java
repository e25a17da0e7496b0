package com.zenrimex.domain.entity;

import com.zenrimex.domain.utils.StringUtils;

/**
 * A person known to the app, keyed by phone: a device contact, a free contact, a member of the
 * own organisation and/or a user of the cloud (the kinds are the bit flags of {@link #addType}).
 */
public class User {

    /** Bit flags of {@link #addType}: 1 contact, 2 free contact, 4 certified, 8 cloud user. */
    private static final int TYPE_CLOUD = 8;

    private final String phone;
    private String uid;
    private int type;
    private String nickname;
    private String avatarUrl;
    private String avatarThumbnailUrl;
    private int gender;
    private String certifiedName;
    private int orgId;
    private String organize;
    private int gzMobile;
    private int welfareCount;
    private String extraInfo;
    private int authType;

    public User(String phone) {
        this.phone = phone;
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

    public void addType(int type) {
        this.type |= type;
    }

    public boolean isCloudUser() {
        return (type & TYPE_CLOUD) != 0;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCertifiedName() {
        return certifiedName;
    }

    public void setCertifiedName(String certifiedName) {
        this.certifiedName = certifiedName;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getOrganize() {
        return organize;
    }

    public void setOrganize(String organize) {
        this.organize = organize;
    }

    public boolean isGzMobile() {
        return gzMobile == 1;
    }

    public void setGzMobile(int gzMobile) {
        this.gzMobile = gzMobile;
    }

    public int getWelfareCount() {
        return welfareCount;
    }

    public void setWelfareCount(int welfareCount) {
        this.welfareCount = welfareCount;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    /**
     * The name shown in lists of people: the certified name, else the nickname, else the phone.
     */
    public String getName() {
        if (!StringUtils.isEmpty(certifiedName)) {
            return certifiedName;
        }
        return StringUtils.isEmpty(nickname) ? phone : nickname;
    }

    /**
     * The name this user goes by in chats: the nickname, else {@link #getName()}.
     */
    public String getDisplayName() {
        return StringUtils.isEmpty(nickname) ? getName() : nickname;
    }
}
