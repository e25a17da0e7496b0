/*
 * Carries one pastime event's details as public mutable fields with no checks, so participantCount
 * is not kept within maxParticipant and the unit of startTime is left to callers.
 */
package com.cmcc.greenpepper.seearound.model;

public class PastimeDetailsModel {
    public int id;
    public String name;
    public String cover;
    public long startTime;
    public String typeName;
    public int participantCount;
    public int maxParticipant;
    public String location;
    public String details;

    public String sponsor;
    public String initiatorPhone;
    public String initiatorName;
    public String initiatorUid;

    public String announcement;

    public boolean favor;
    public boolean isSignUp;
}
