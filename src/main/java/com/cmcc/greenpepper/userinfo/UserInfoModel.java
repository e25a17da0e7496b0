/*
 * Holds the profile fields of one user around a phone number that is fixed at construction. uid
 * and isComplete have setters but no getters, and uid is read here only by isCloudUser.
 */
package com.cmcc.greenpepper.userinfo;

import com.zenrimex.domain.utils.StringUtils;

/**
 * The user shown by the user info screen, keyed by phone. A user with a cloud uid is a cloud user.
 */
public class UserInfoModel {
    private final String phone;

    private String uid;

    private String avatarUrl;

    private String certifiedName;

    private String nickName;

    /**
     * An int with no range check here; its meaning is set by the code that fills it.
     */
    private int gender;

    private String organize;

    private boolean isComplete;

    public UserInfoModel(String phone) {
        this.phone = phone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCertifiedName() {
        return certifiedName;
    }

    public void setCertifiedName(String certifiedName) {
        this.certifiedName = certifiedName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getOrganize() {
        return organize;
    }

    public void setOrganize(String organize) {
        this.organize = organize;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Computed from uid on each call rather than stored, so it follows every setUid call.
     */
    public boolean isCloudUser() {
        return !StringUtils.isEmpty(uid);
    }
}
