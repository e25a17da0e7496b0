/*
 * Realm row of the signed-in user's profile: nickname, avatar URLs, gender, phone, school and
 * place details, a welfare count and a certification bit set. Public getters and setters forward
 * to the realmGet$/realmSet$ accessors of the Realm proxy interface. On a managed instance they
 * read and write the stored row and can change it only inside a write transaction; on an unmanaged
 * one they touch the plain fields. The certification helpers read the current bits and write back
 * a combined value, so changing one bit keeps the others. isGzMobile turns the stored int into a
 * boolean.
 */
package com.zenrimex.model;

import io.realm.PersonalInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model of the signed-in user's own record (one row per account file), keyed by uid.
 * Certification is a set of bits; the student bit is set while the server knows the phone as a
 * student, whose school details are then copied in.
 */
public class PersonalInfo extends RealmObject implements PersonalInfoRealmProxyInterface {

    /**
     * Bit 0 of certification, tested by isCertificationStudent; the add and remove helpers work
     * bitwise, so any other flag kept in the same field has to use a different bit.
     */
    public static final int CERTIFICATION_STUDENT = 1;

    /**
     * Primary key: insertOrUpdate of a PersonalInfo with the same uid replaces the stored row
     * rather than adding a second one.
     */
    @PrimaryKey
    private String uid;
    private String nickname;
    /**
     * A bit set, not a count; addCertification and removeCertification change single bits and
     * leave the other bits as they are.
     */
    private int certification;
    private String name;
    private String phone;
    private int gender;
    private String university;
    private String school;
    private String clazz;
    private String number;
    private String year;
    private String month;
    private String province;
    private String city;
    private String district;
    /**
     * Stored as an int; isGzMobile reports true only for exactly 1, so 0, 2 or -1 all read as
     * false.
     */
    private int isGzMobile;
    private String schoolBadgeUrl;
    /**
     * PersonalInfoStorage.updatePersonalInfo copies this from the student record along with the
     * school and place fields.
     */
    private int welfareCount;
    private int isAuthLogRead;
    private String extraInfo;
    private String avatarUrl;
    private String avatarThumbnailUrl;

    /**
     * As with every getter here, a managed instance needs its Realm still open; reading after that
     * Realm is closed makes Realm throw IllegalStateException.
     */
    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getAvatarUrl() {
        return realmGet$avatarUrl();
    }

    public void setAvatarUrl(String avatarUrl) {
        realmSet$avatarUrl(avatarUrl);
    }

    public String getAvatarThumbnailUrl() {
        return realmGet$avatarThumbnailUrl();
    }

    public void setAvatarThumbnailUrl(String avatarThumbnailUrl) {
        realmSet$avatarThumbnailUrl(avatarThumbnailUrl);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getUniversity() {
        return realmGet$university();
    }

    public void setUniversity(String university) {
        realmSet$university(university);
    }

    public String getSchool() {
        return realmGet$school();
    }

    public void setSchool(String school) {
        realmSet$school(school);
    }

    public String getClazz() {
        return realmGet$clazz();
    }

    public void setClazz(String clazz) {
        realmSet$clazz(clazz);
    }

    public String getProvince() {
        return realmGet$province();
    }

    public void setProvince(String province) {
        realmSet$province(province);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getDistrict() {
        return realmGet$district();
    }

    public void setDistrict(String district) {
        realmSet$district(district);
    }

    public int getWelfareCount() {
        return realmGet$welfareCount();
    }

    public void setWelfareCount(int welfareCount) {
        realmSet$welfareCount(welfareCount);
    }

    /**
     * Returns the raw int with no boolean conversion, unlike isGzMobile; the only setter is
     * realmSet$isAuthLogRead.
     */
    public int getIsAuthLogRead() {
        return realmGet$isAuthLogRead();
    }

    public boolean isGzMobile() {
        // Only the value 1 counts; setIsGzMobile stores the raw int, so after a caller passes 2
        // this returns false.
        return realmGet$isGzMobile() == 1;
    }

    public void setIsGzMobile(int isGzMobile) {
        realmSet$isGzMobile(isGzMobile);
    }

    /**
     * Adds the given certification bits (CERTIFICATION_STUDENT...); 0 adds none.
     */
    public void addCertification(int certification) {
        // Bitwise OR: with certification 0, adding CERTIFICATION_STUDENT gives 1; adding it again
        // leaves 1, so a repeat changes nothing.
        realmSet$certification(realmGet$certification() | certification);
    }

    public void removeCertification(int certification) {
        // AND with the complement clears just the given bits: 3 & ~1 gives 2, and removing a bit
        // that is not set leaves the value unchanged.
        realmSet$certification(realmGet$certification() & ~certification);
    }

    public boolean isCertificationStudent() {
        // Every other bit is masked out, so a value of 3 still reads as student while 2 does not.
        return (realmGet$certification() & CERTIFICATION_STUDENT) != 0;
    }

    @Override
    public String realmGet$avatarThumbnailUrl() {
        return avatarThumbnailUrl;
    }

    @Override
    public String realmGet$avatarUrl() {
        return avatarUrl;
    }

    @Override
    public int realmGet$certification() {
        return certification;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$clazz() {
        return clazz;
    }

    @Override
    public String realmGet$district() {
        return district;
    }

    @Override
    public String realmGet$extraInfo() {
        return extraInfo;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public int realmGet$isAuthLogRead() {
        return isAuthLogRead;
    }

    @Override
    public int realmGet$isGzMobile() {
        return isGzMobile;
    }

    @Override
    public String realmGet$month() {
        return month;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public String realmGet$school() {
        return school;
    }

    @Override
    public String realmGet$schoolBadgeUrl() {
        return schoolBadgeUrl;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public String realmGet$university() {
        return university;
    }

    @Override
    public int realmGet$welfareCount() {
        return welfareCount;
    }

    @Override
    public String realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$avatarThumbnailUrl(String value) {
        avatarThumbnailUrl = value;
    }

    @Override
    public void realmSet$avatarUrl(String value) {
        avatarUrl = value;
    }

    /**
     * Overwrites the whole bit set; the add and remove helpers call it with the already combined
     * value.
     */
    @Override
    public void realmSet$certification(int value) {
        certification = value;
    }

    @Override
    public void realmSet$city(String value) {
        city = value;
    }

    @Override
    public void realmSet$clazz(String value) {
        clazz = value;
    }

    @Override
    public void realmSet$district(String value) {
        district = value;
    }

    @Override
    public void realmSet$extraInfo(String value) {
        extraInfo = value;
    }

    @Override
    public void realmSet$gender(int value) {
        gender = value;
    }

    @Override
    public void realmSet$isAuthLogRead(int value) {
        isAuthLogRead = value;
    }

    @Override
    public void realmSet$isGzMobile(int value) {
        isGzMobile = value;
    }

    @Override
    public void realmSet$month(String value) {
        month = value;
    }

    @Override
    public void realmSet$name(String value) {
        name = value;
    }

    @Override
    public void realmSet$nickname(String value) {
        nickname = value;
    }

    @Override
    public void realmSet$number(String value) {
        number = value;
    }

    @Override
    public void realmSet$phone(String value) {
        phone = value;
    }

    @Override
    public void realmSet$province(String value) {
        province = value;
    }

    @Override
    public void realmSet$school(String value) {
        school = value;
    }

    @Override
    public void realmSet$schoolBadgeUrl(String value) {
        schoolBadgeUrl = value;
    }

    @Override
    public void realmSet$uid(String value) {
        uid = value;
    }

    @Override
    public void realmSet$university(String value) {
        university = value;
    }

    @Override
    public void realmSet$welfareCount(int value) {
        welfareCount = value;
    }

    @Override
    public void realmSet$year(String value) {
        year = value;
    }

}
