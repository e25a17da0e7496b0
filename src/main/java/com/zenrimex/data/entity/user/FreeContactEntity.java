package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;

/**
 * A member of a free-contact group: {"servnumber":"138...","mainflag":"1"}; main flag "1" marks
 * the group's owner.
 */
public class FreeContactEntity {

    @SerializedName("servnumber")
    private String phone;

    @SerializedName("mainflag")
    String mainFlag;

    public String getPhone() {
        return phone;
    }
}
