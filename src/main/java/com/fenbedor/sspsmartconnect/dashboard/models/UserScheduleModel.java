/*
 * Holds a schedule entry parsed from JSON through Gson by the @SerializedName keys, with four
 * string fields read through getters. The dates and the schedule detail stay unparsed strings, so
 * any formatting or parsing happens elsewhere.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserScheduleModel {
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;
    @Expose
    @SerializedName("ScheduleDetail")
    private String scheduleDetail;
    @Expose
    @SerializedName("EmployeeName")
    private String employeeName;

    public String getEmployeeName() {
        return employeeName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getScheduleDetail() {
        return scheduleDetail;
    }
}
