/*
 * Plain data holder for one list row, filled by setters with no checks: setActivityStatus accepts
 * any int, not only the five listed statuses, and every String field may be null.
 */
package com.cmcc.greenpepper.seearound.model;

/**
 * One row of the pastime list: what the list item shows, plus the status 0 to 4 (registration not
 * begun, registration open, registration closed, started, ended).
 */
public class PastimeListModel {
    private int activityId;
    private String activityName;
    private String activityLogo;
    private String activityType;
    private String location;
    /**
     * Kept as a long and never converted here, so whoever sets it decides its unit.
     */
    private long beginTime;
    /**
     * Defaults to 0, the first listed status, so a row whose status was never set reads as
     * registration not begun.
     */
    private int activityStatus;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityLogo() {
        return activityLogo;
    }

    public void setActivityLogo(String activityLogo) {
        this.activityLogo = activityLogo;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }
}
