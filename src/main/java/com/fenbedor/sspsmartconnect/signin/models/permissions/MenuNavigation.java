/*
 * Stores seven int values for navigation-menu entries, each read by Gson from the key in its
 * @SerializedName, as a Realm object whose primary key is fixed at 1. Because every instance
 * shares that key, Realm keeps at most one MenuNavigation row, and each newly received set is
 * written over the same row. Getters and setters only copy values; nothing here decides what a
 * value such as 0 or 1 means, and a missing JSON key leaves 0.
 */
package com.fenbedor.sspsmartconnect.signin.models.permissions;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MenuNavigation extends RealmObject implements java.io.Serializable {

    /**
     * All seven menu fields follow the same pattern: Java name equals the JSON key apart from the
     * initial lowercase letter.
     */
    @SerializedName("Profile")
    private int profile;

    @SerializedName("Employee")
    private int employee;

    @SerializedName("Messaging")
    private int messaging;

    @SerializedName("Schedule")
    private int schedule;

    @SerializedName("MasterSchedule")
    private int masterSchedule;

    @SerializedName("RequestLog")
    private int requestLog;

    @SerializedName("OpenShift")
    private int openShift;

    @PrimaryKey
    private long menuNavigationId;

    /**
     * Gson calls this constructor too, so the key is 1 for both hand-built and deserialized
     * objects; changing the constant would make old and new rows separate.
     */
    public MenuNavigation() {
        menuNavigationId = 1;
    }

    public long getMenuNavigationId() {
        return menuNavigationId;
    }

    public void setMenuNavigationId(long menuNavigationId) {
        this.menuNavigationId = menuNavigationId;
    }

    public int getProfile() {
        return profile;
    }

    public void setProfile(int profile) {
        this.profile = profile;
    }

    public int getEmployee() {
        return employee;
    }

    public void setEmployee(int employee) {
        this.employee = employee;
    }

    public int getMessaging() {
        return messaging;
    }

    public void setMessaging(int messaging) {
        this.messaging = messaging;
    }

    public int getSchedule() {
        return schedule;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public int getMasterSchedule() {
        return masterSchedule;
    }

    public void setMasterSchedule(int masterSchedule) {
        this.masterSchedule = masterSchedule;
    }

    public int getRequestLog() {
        return requestLog;
    }

    public void setRequestLog(int requestLog) {
        this.requestLog = requestLog;
    }

    public int getOpenShift() {
        return openShift;
    }

    public void setOpenShift(int openShift) {
        this.openShift = openShift;
    }
}
