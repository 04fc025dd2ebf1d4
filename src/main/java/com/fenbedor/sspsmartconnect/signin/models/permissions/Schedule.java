/*
 * Holds five int values for schedule actions, read by Gson from the keys in the annotations, as a
 * Realm object whose primary key is fixed at 3 by the constructor. Since every instance gets that
 * key, the table holds a single schedule record that each new save targets. Values are copied as
 * received; an absent JSON key leaves its field at 0. The getters and setters add no checks or
 * ordering rules.
 */
package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Schedule extends RealmObject implements java.io.Serializable{

    /**
     * Each int is kept exactly as the server sent it; callers compare the number themselves.
     */
    @SerializedName("ViewSchedule")
    private int viewSchedule;

    @SerializedName("ModifySchedule")
    private int modifySchedule;

    @SerializedName("ApproveSchedule")
    private int approveSchedule;

    @SerializedName("ApproveAllSchedule")
    private int approveAllSchedule;

    /**
     * Same JSON key as in MasterSchedule, but this copy comes from the schedule object and is
     * stored in its own table, so the two can differ.
     */
    @SerializedName("ViewStarRating")
    private int viewStarRating;

    /**
     * Not read from JSON; it keeps the constructor's constant unless setScheduleId is called.
     */
    @PrimaryKey
    private long scheduleId;

    /**
     * Gson uses this no-argument constructor, so deserialized instances also receive key 3.
     */
    public Schedule() {
        scheduleId = 3;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getViewSchedule() {
        return viewSchedule;
    }

    public void setViewSchedule(int viewSchedule) {
        this.viewSchedule = viewSchedule;
    }

    public int getModifySchedule() {
        return modifySchedule;
    }

    public void setModifySchedule(int modifySchedule) {
        this.modifySchedule = modifySchedule;
    }

    public int getApproveSchedule() {
        return approveSchedule;
    }

    public void setApproveSchedule(int approveSchedule) {
        this.approveSchedule = approveSchedule;
    }

    public int getApproveAllSchedule() {
        return approveAllSchedule;
    }

    public void setApproveAllSchedule(int approveAllSchedule) {
        this.approveAllSchedule = approveAllSchedule;
    }

    public int getViewStarRating() {
        return viewStarRating;
    }

    public void setViewStarRating(int viewStarRating) {
        this.viewStarRating = viewStarRating;
    }
}
