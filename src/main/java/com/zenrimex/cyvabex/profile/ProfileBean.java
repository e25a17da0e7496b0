/*
 * Holds a user's profile fields with plain accessors, plus helpers that interpret them. Birthday
 * and gender start at sentinel defaults rather than zero. isBirthdaySet treats the sentinel
 * birthdays as unset, and isEmpty builds on it. updateLocale rewrites the country's display name
 * in place, so the stored name stays in whichever language was current at its last call.
 */
package com.zenrimex.cyvabex.profile;

import android.text.TextUtils;

import com.zenrimex.cyvabex.JApplication;
import com.zenrimex.cyvabex.model.CountryManager;
import com.cyvabex.ui.LanguageUtil;

import java.util.Locale;

public class ProfileBean {
    public static final int MALE = 1;
    public static final int FEMALE = 0;
    public static final int DEFAULT_GENDER = -1;
    /**
     * Also the initial birthday, so a newly created bean reports isBirthdaySet() as false.
     */
    public static final long DEFAULT_BIRTHDAY = 631195200000L;
    public static final String DEFAULT_BIRTHDAY_DATE = "1990-01-01";
    // Old default birthday if user don't set
    public static final long OLD_DEFAULT_BIRTHDAY = -2209017600000L;
    public static final String OLD_DEFAULT_BIRTHDAY_DATE = "1900-01-01";

    private long birthday = ProfileBean.DEFAULT_BIRTHDAY;

    private String nickname;
    /**
     * DEFAULT_GENDER (-1) means unset, distinct from MALE (1) and FEMALE (0). isEmpty compares
     * against -1 directly.
     */
    private int gender = DEFAULT_GENDER;
    private CountryManager.Country country;
    private LanguageBean language;
    private String version;
    private String timeZone;
    private String propInfo;
    // Avatar url
    private String avatarUrl;
    // AvatarThumbnail url
    private String avatarThumbnailUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isBirthdaySet() {
        // Three values count as unset: -1, OLD_DEFAULT_BIRTHDAY and DEFAULT_BIRTHDAY. A never-set
        // bean holds DEFAULT_BIRTHDAY and returns false, while any other value, including 0,
        // returns true.
        if (birthday == -1L || birthday == ProfileBean.OLD_DEFAULT_BIRTHDAY || birthday == ProfileBean.DEFAULT_BIRTHDAY) {
            return false;
        }
        return true;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public CountryManager.Country getCountry() {
        return country;
    }

    public void setCountry(CountryManager.Country country) {
        this.country = country;
    }

    public LanguageBean getLanguage() {
        return language;
    }

    public void setLanguage(LanguageBean language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getPropInfo() {
        return propInfo;
    }

    public void setPropInfo(String propInfo) {
        this.propInfo = propInfo;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        this.avatarThumbnailUrl = avatarThumbnailUrl;
    }

    public boolean isEmpty() {
        // True only when every listed field is unset. Avatar URLs and propInfo are not checked, so
        // a bean holding only an avatar still counts as empty.
        return TextUtils.isEmpty(nickname)
               && !isBirthdaySet()
               && gender == -1
               && country == null
               && language == null
               && TextUtils.isEmpty(version)
               && TextUtils.isEmpty(timeZone);
    }

    /**
     * 根据当前语言更新国家名字
     */
    public void updateLocale() {
        if (country != null) {
            // Builds a Locale from the current language plus the country's ISO code and renders
            // its name in the current locale. For example, with French current and mCountryIso
            // "DE", the name becomes "Allemagne". The Country object is changed in place, so every
            // holder of that instance sees the new name.
            Locale locale = LanguageUtil.getCurrentLocale(JApplication.sContext);
            Locale loc = new Locale(locale.getLanguage(), country.mCountryIso);
            country.mCountryName = loc.getDisplayCountry(locale);
        }
    }

    @Override
    public String toString() {
        // Avatar URLs and propInfo are left out of this summary.
        return "ProfileBean{" +
               "birthday=" + birthday +
               ", nickname='" + nickname + '\'' +
               ", gender=" + gender +
               ", country=" + country +
               ", language=" + language +
               ", version=" + version +
               ", timeZone=" + timeZone +
               '}';
    }
}
