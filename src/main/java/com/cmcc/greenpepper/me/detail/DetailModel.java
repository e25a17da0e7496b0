/*
 * Holds the account fields the details screen shows (nickname, avatar link, gender code and
 * phone), set and read through plain accessors with no checks, so any of the strings may be null.
 */
package com.cmcc.greenpepper.me.detail;

/**
 * What the details screen shows of the user's own account.
 */
public class DetailModel {
    private String nickname;
    private String avatarUrl;
    /**
     * Left unset, this stays 0.
     */
    private int gender;
    private String phone;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
