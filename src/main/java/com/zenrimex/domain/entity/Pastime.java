/*
 * Describes one pastime as a mutable bean: its fixed id, title and type, place and people, the
 * activity and sign-up time windows, head counts, and flags. Only the id is set at construction.
 * Every other field starts at null, 0 or false and is filled through setters, with no checks on
 * the values or on how they relate to each other.
 */
package com.zenrimex.domain.entity;

/**
 * An activity ("pastime") that users create, sign up for and mark as favourite. Times are in
 * milliseconds.
 */
public class Pastime {

    /**
     * Final and set only by the constructor, so it cannot change after the object is built. There
     * is no equals or hashCode, so two objects with the same id still compare by identity.
     */
    private final int pastimeId;
    private String title;
    /**
     * type and typeId are held separately and nothing keeps them in step, so setting one leaves
     * the other unchanged.
     */
    private String type;
    private int typeId;
    private String cover;
    private String location;
    private String note;
    private String sponsor;
    private String initiatorId;
    private String initiatorName;
    private String initiatorMobile;
    private String description;
    private String contacts;
    private String contactsMobile;
    private String groupId;
    private String school;
    /**
     * maxPerson, personCount and minPerson are plain ints with no bound checks, so personCount may
     * exceed maxPerson here. A caller that needs them consistent must compare them itself.
     */
    private int maxPerson;
    private int personCount;
    /**
     * minPerson, noticeTime, notice and personFixed have getters but no setters, so an object
     * built through the constructor and setters here reads 0 or false for them.
     */
    private int minPerson;
    /**
     * An int, unlike the long times below, so it cannot hold an epoch-millisecond value, which is
     * about 1.7e12 and above the int maximum of about 2.1e9.
     */
    private int noticeTime;
    /**
     * beginTime/endTime and registerBeginTime/registerEndTime are not checked for order, so a
     * window whose end comes before its start is stored as given. For example, a five-minute
     * window has end minus begin equal to 300000 ms.
     */
    private long beginTime;
    private long endTime;
    private long registerBeginTime;
    private long registerEndTime;
    private boolean favor;
    private boolean signUp;
    /**
     * The field is isPublic, the getter is isPublic() and the setter is setPublic, and all of them
     * work on this one field.
     */
    private boolean isPublic;
    private boolean notice;
    private boolean personFixed;

    public Pastime(int pastimeId) {
        this.pastimeId = pastimeId;
    }

    public int getPastimeId() {
        return pastimeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getInitiatorId() {
        return initiatorId;
    }

    public void setInitiatorId(String initiatorId) {
        this.initiatorId = initiatorId;
    }

    public String getInitiatorName() {
        return initiatorName;
    }

    public void setInitiatorName(String initiatorName) {
        this.initiatorName = initiatorName;
    }

    public String getInitiatorMobile() {
        return initiatorMobile;
    }

    public void setInitiatorMobile(String initiatorMobile) {
        this.initiatorMobile = initiatorMobile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public int getMaxPerson() {
        return maxPerson;
    }

    public void setMaxPerson(int maxPerson) {
        this.maxPerson = maxPerson;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public int getMinPerson() {
        return minPerson;
    }

    public int getNoticeTime() {
        return noticeTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getRegisterBeginTime() {
        return registerBeginTime;
    }

    public void setRegisterBeginTime(long registerBeginTime) {
        this.registerBeginTime = registerBeginTime;
    }

    public long getRegisterEndTime() {
        return registerEndTime;
    }

    public void setRegisterEndTime(long registerEndTime) {
        this.registerEndTime = registerEndTime;
    }

    public boolean isFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public boolean isSignUp() {
        return signUp;
    }

    public void setSignUp(boolean signUp) {
        this.signUp = signUp;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public boolean isNotice() {
        return notice;
    }

    public boolean isPersonFixed() {
        return personFixed;
    }
}
