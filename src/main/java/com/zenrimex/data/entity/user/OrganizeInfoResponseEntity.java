/*
 * Web response whose data is typed as a single OrganizeMemberEntity. The nested OrganizeMemberData
 * maps the same JSON keys as OrganizeMemberEntity (memberName, phone, sex, isGdMobile, organizes,
 * welfareCount, type) but adds setters, so values can be changed after Gson fills them.
 */
package com.zenrimex.data.entity.user;

import com.google.gson.annotations.SerializedName;
import com.zenrimex.data.entity.WebResponseEntity;

import java.util.List;

public class OrganizeInfoResponseEntity extends WebResponseEntity<OrganizeMemberEntity> {

    public static final class OrganizeMemberData {
        @SerializedName("memberName")
        private String name;
        @SerializedName("phone")
        private String phone;
        /**
         * The JSON key is sex; its value is an int code that this class does not interpret.
         */
        @SerializedName("sex")
        private int gender;
        /**
         * Kept as an int rather than a boolean, matching how OrganizeMemberEntity reads the same
         * key.
         */
        @SerializedName("isGdMobile")
        private int isGdMobile;
        /**
         * Each listed organization can carry its own members, so members and organizations nest
         * inside each other.
         */
        @SerializedName("organizes")
        private List<OrganizeEntity> organizeEntities;
        @SerializedName("welfareCount")
        private int welfareCount;
        @SerializedName("type")
        private int type;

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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIsGdMobile() {
            return isGdMobile;
        }

        public void setIsGdMobile(int isGdMobile) {
            this.isGdMobile = isGdMobile;
        }

        public List<OrganizeEntity> getOrganizeEntities() {
            return organizeEntities;
        }

        public void setOrganizeEntities(List<OrganizeEntity> organizeEntities) {
            this.organizeEntities = organizeEntities;
        }

        public int getWelfareCount() {
            return welfareCount;
        }

        public void setWelfareCount(int welfareCount) {
            this.welfareCount = welfareCount;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
