package com.zenrimex.utils;

import com.zenrimex.model.BuddyInfo;

import org.json.JSONObject;

/**
 * Reads the student record the web server gives for a phone (student/info, student/schoolmate).
 */
public class StudentInfoUtils {

    /**
     * @param json {"phone","name","university","school","clazz","province","city","district",
     *             "isGzMobile","welfareCount",...}
     * @return the student as a buddy; null for a null object.
     */
    public static BuddyInfo jsonToStudentInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        BuddyInfo info = new BuddyInfo();
        info.setPhone(json.optString("phone"));
        info.setName(json.optString("name"));
        info.setUniversity(json.optString("university"));
        info.setSchool(json.optString("school"));
        info.setClazz(json.optString("clazz"));
        info.setProvince(json.optString("province"));
        info.setCity(json.optString("city"));
        info.setDistrict(json.optString("district"));
        info.setIsGzMobile(json.optInt("isGzMobile"));
        info.setWelfareCount(json.optInt("welfareCount"));
        return info;
    }
}
