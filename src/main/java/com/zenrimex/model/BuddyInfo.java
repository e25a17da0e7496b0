/*
 * Realm model made of private fields with getters and setters. Realm stores every non-static,
 * non-transient field, including those without accessors here; unset int fields read as 0 and
 * unset Strings as null.
 */
package com.zenrimex.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of a buddy the web server lists for the user, keyed by phone. source tells the list:
 * 0 schoolmates, 1 members of the own free-contact group.
 */
public class BuddyInfo extends RealmObject {

    /**
     * phone must be unique in the table. Writing a second object with the same phone through
     * copyToRealmOrUpdate overwrites the stored one, and on a managed object the key cannot be
     * changed afterwards.
     */
    @PrimaryKey
    private String phone;
    private String name;
    private int type;
    private int sex;
    private String university;
    private String school;
    private String clazz;
    private String number;
    private String year;
    private String month;
    private String province;
    private String city;
    private String district;
    private int isGzMobile;
    private String schoolBadgeUrl;
    private int welfareCount;
    private int isAuthLogRead;
    private int source;
    private String sortKey;

    public String getPhone() {
        return phone;
    }

    /**
     * On a Realm-managed instance this and every other setter must run inside a write transaction;
     * on an unmanaged instance they only change the field.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String clazz) {
        this.clazz = clazz;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getIsGzMobile() {
        return isGzMobile;
    }

    public void setIsGzMobile(int isGzMobile) {
        this.isGzMobile = isGzMobile;
    }

    public int getWelfareCount() {
        return welfareCount;
    }

    public void setWelfareCount(int welfareCount) {
        this.welfareCount = welfareCount;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
