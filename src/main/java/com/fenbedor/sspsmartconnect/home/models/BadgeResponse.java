/*
 * Holds three notification counters read from a JSON body through Gson, each mapped by its
 * SerializedName key to an int field with a plain getter and setter; being Serializable, an
 * instance can also be passed between components in serialized form.
 */
package com.fenbedor.sspsmartconnect.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BadgeResponse implements Serializable {

    /**
     * A key absent from the JSON leaves its counter at the int default of zero.
     */
    @SerializedName("NewMessageCount")
    private int newMessageCount;

    @SerializedName("NotiForScheduleCount")
    private int notifyForScheduleCount;

    @SerializedName("NotiForRequestLogCount")
    private int notifyForRequestLogCount;

    public int getNewMessageCount() {
        return newMessageCount;
    }

    public void setNewMessageCount(int newMessageCount) {
        this.newMessageCount = newMessageCount;
    }

    public int getNotifyForScheduleCount() {
        return notifyForScheduleCount;
    }

    public void setNotifyForScheduleCount(int notifyForScheduleCount) {
        this.notifyForScheduleCount = notifyForScheduleCount;
    }

    public int getNotifyForRequestLogCount() {
        return notifyForRequestLogCount;
    }

    public void setNotifyForRequestLogCount(int notifyForRequestLogCount) {
        this.notifyForRequestLogCount = notifyForRequestLogCount;
    }
}
