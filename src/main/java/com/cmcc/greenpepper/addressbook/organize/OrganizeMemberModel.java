/*
 * A mutable row model. Only uid is fixed at construction, and the other fields stay null or 0
 * until their setters run.
 */
package com.cmcc.greenpepper.addressbook.organize;

/**
 * 组织成员模块: one member row of the organisation list.
 */
public class OrganizeMemberModel {
    /**
     * The only final field, set once by the constructor.
     */
    private final String uid;

    private String name;

    private String avatarUrl;

    private String phone;

    private int gender;

    public OrganizeMemberModel(String uid) {
        this.uid = uid;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The phone as the row shows it.
     */
    public String getDisplayPhone() {
        // Returns the stored phone unchanged, including null.
        return phone;
    }
}
