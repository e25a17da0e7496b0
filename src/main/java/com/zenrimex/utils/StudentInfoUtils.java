package com.zenrimex.utils;

import com.zenrimex.model.BuddyInfo;

import org.json.JSONObject;

/**
 * Reads the student record the web server gives for a phone (student/info, student/schoolmate).
 */
public class StudentInfoUtils {

    /**
     * @param json {"phone","name","sex","university","school","clazz","number","year","month",
     *             "province","city","district","isGzMobile","schoolBadgeUrl","welfareCount"}
     * @return the student as a buddy; null for a null object.
     */
    public static BuddyInfo jsonToStudentInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        BuddyInfo info = new BuddyInfo();
        info.setPhone(json.optString("phone"));
        info.setName(json.optString("name"));
        info.setSex(json.optInt("sex"));
        info.setUniversity(json.optString("university"));
        info.setSchool(json.optString("school"));
        info.setClazz(json.optString("clazz"));
        info.setNumber(json.optString("number"));
        info.setYear(json.optString("year"));
        info.setMonth(json.optString("month"));
        info.setProvince(json.optString("province"));
        info.setCity(json.optString("city"));
        info.setDistrict(json.optString("district"));
        info.setIsGzMobile(json.optInt("isGzMobile"));
        info.setSchoolBadgeUrl(json.optString("schoolBadgeUrl"));
        info.setWelfareCount(json.optInt("welfareCount"));
        return info;
    }
}
