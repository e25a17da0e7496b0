/*
 * Plain data record of one pastime activity, with its group, schedule, sign-up window, organiser
 * and contacts, participant limits and status flags.
 */
package com.zenrimex.data.entity;

public class PastimeEntity {

    public String activityGroupName;
    public String school;
    public String activityTypeName;
    public String activityName;
    public int activityType;
    public String activityNote;
    public long noticeTime;
    public long beginTime;
    public long endTime;
    public long registerBeginTime;
    public long registerEndTime;
    public String activityLogo;
    public String activityDesc;
    public String noteContent;
    public String sponsor;
    public String contacts;
    public String contactsMobile;
    public String location;
    public long createTime;
    public long changeTime;
    public int minPerson;
    public int maxPerson;
    /**
     * Yes-or-no values such as isPersonFixed, isSignUp, isNotice and isPublic are ints, not
     * booleans.
     */
    public int isPersonFixed;
    public String initiatorId;
    public String initiatorName;
    public String initiatorMobile;
    public int activityStatus;
    public String sponsorId;
    public int partakeStatus;
    /**
     * The favorite, view and share counters are longs, while participateCount is an int.
     */
    public long favoriteTimes;
    public long viewTimes;
    public long shareTimes;
    public int participateCount;
    public String participantName;
    public String participantId;
    public String activityGroupId;
    public int activityId;
    public int status;
    public int isSignUp;
    public int isNotice;
    public int isPublic;
    public int favor;
}
