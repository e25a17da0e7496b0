/*
 * Plain record of one participant in a pastime activity, with sign-up and check-in times and a
 * reason text.
 */
package com.zenrimex.data.entity;

public class PastimePartpEntity {
    public int status;
    public String name;
    public String university;
    public int participantsId;
    public String imageUrl;
    public String personContacts;
    public int activityId;
    public int personId;
    public String personName;
    public long signUpTime;
    public long checkInTime;
    public String reason;
}
