/*
 * A plain mutable holder with no checks. Every field is null or false until its setter runs, and
 * each getter returns exactly the last value that was set.
 */
package com.cmcc.greenpepper.addressbook;

/**
 * One free contact row of the address book.
 */
public class FreeContactModel {
    private String name;

    private String phone;

    private String avatarUrl;

    private boolean isCloudUser;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    /**
     * The boolean field follows the JavaBean naming, so it is read with isCloudUser() and written
     * with setCloudUser().
     */
    public void setCloudUser(boolean cloudUser) {
        isCloudUser = cloudUser;
    }
}
