/*
 * Holds three int values for master-schedule access, read by Gson from ViewMasterSchedule,
 * EditMasterSchedule and ViewStarRating, and stored in Realm. Unlike the user-keyed models, its
 * primary key is a fixed constant, so the table is meant to hold a single current record. A key
 * absent from the JSON leaves its int at 0.
 */
package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MasterSchedule  extends RealmObject implements java.io.Serializable{

    @SerializedName("ViewMasterSchedule")
    private int viewMasterSchedule;

    @SerializedName("EditMasterSchedule")
    private int editMasterSchedule;

    @SerializedName("ViewStarRating")
    private int viewStarRating;

    /**
     * Not mapped from JSON, so it keeps the constant assigned in the constructor unless
     * setMasterScheduleId changes it.
     */
    @PrimaryKey
    private long masterScheduleId;

    /**
     * Gson uses this no-argument constructor when it builds the object, so every deserialized
     * instance gets key 2; saving a newer one therefore targets the same Realm row.
     */
    public MasterSchedule() {
        masterScheduleId = 2;
    }

    public long getMasterScheduleId() {
        return masterScheduleId;
    }

    public void setMasterScheduleId(long masterScheduleId) {
        this.masterScheduleId = masterScheduleId;
    }

    public int getViewMasterSchedule() {
        return viewMasterSchedule;
    }

    public void setViewMasterSchedule(int viewMasterSchedule) {
        this.viewMasterSchedule = viewMasterSchedule;
    }

    public int getEditMasterSchedule() {
        return editMasterSchedule;
    }

    public void setEditMasterSchedule(int editMasterSchedule) {
        this.editMasterSchedule = editMasterSchedule;
    }

    public int getViewStarRating() {
        return viewStarRating;
    }

    public void setViewStarRating(int viewStarRating) {
        this.viewStarRating = viewStarRating;
    }
}
