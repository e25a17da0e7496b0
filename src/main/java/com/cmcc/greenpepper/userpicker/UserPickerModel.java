/*
 * A mutable picker row with plain getters and setters. All four flags start false, so a new row is
 * unselected, disabled, single-choice and not a cloud user until set. nickname has a setter but no
 * getter and is read by no method here.
 */
package com.cmcc.greenpepper.userpicker;

/**
 * One row of the user picker: the user and its selection state.
 */
public class UserPickerModel {
    private String uid;

    private String phone;

    private String nickname;

    private String name;

    private String avatarUrl;

    private boolean isCloudUser;

    private boolean isSelected;

    private boolean isEnabled;

    private boolean isMultiChoose;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isCloudUser() {
        return isCloudUser;
    }

    public void setCloudUser(boolean cloudUser) {
        isCloudUser = cloudUser;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isMultiChoose() {
        return isMultiChoose;
    }

    public void setMultiChoose(boolean multiChoose) {
        isMultiChoose = multiChoose;
    }

    /**
     * The phone as the row shows it.
     */
    public String getDisplayPhone() {
        // Returns the stored phone unchanged, the same value as getPhone, null included; no
        // formatting is applied.
        return phone;
    }
}
