/*
 * Holds one repetition schedule of a template, parsed from JSON through Gson by the
 * @SerializedName keys. It has getters only, so it is read-only after parsing. Several fields
 * start with defaults that remain when their key is absent, because Gson builds the object with
 * the implicit no-argument constructor before filling fields.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TemplateRepetitionModel {

    public static final int DEFAULT_TIME_MINUTE = 0;
    /**
     * Not applied anywhere in this class. deadlineLastAt starts at DEFAULT_TIME_MINUTE (0), so -1
     * appears only when the JSON sends it.
     */
    public static final int DEADLINE_NO_DEADLINE = -1;

    @Expose
    @SerializedName("RepetitionID")
    private int repetitionID;
    @Expose
    @SerializedName("TenantID")
    private int tenantID;
    @Expose
    @SerializedName("TemplateID")
    private int templateID;
    @Expose
    @SerializedName("RestCode")
    private String restCode;
    /**
     * With the empty-string defaults here and on the two day fields, a missing key reads back as
     * "" rather than null. An explicit JSON null still replaces the default with null.
     */
    @Expose
    @SerializedName("RepeatTime")
    private String repeatTime = "";
    /**
     * Kept alongside repeatTime, but nothing here converts between the two, so each holds exactly
     * what the JSON sent.
     */
    @Expose
    @SerializedName("RepeatTimeUTC")
    private String repeatTimeUTC;
    @Expose
    @SerializedName("DeadlineLastAt")
    private int deadlineLastAt = DEFAULT_TIME_MINUTE;
    @Expose
    @SerializedName("DayOfTheWeek")
    private String dayOfTheWeek = "";
    @Expose
    @SerializedName("DayOfTheMonth")
    private String dayOfTheMonth = "";
    @Expose
    @SerializedName("InActive")
    private boolean inActive = false;

    @Expose
    @SerializedName("DeletedFlg")
    private boolean deletedFlg;
    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;
    @Expose
    @SerializedName("CreatedUserID")
    private int createdUserID;
    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;
    @Expose
    @SerializedName("UpdatedUserID")
    private int updatedUserID;

    @Expose
    @SerializedName("TextAllowed")
    private int textAllowed;

    @Expose
    @SerializedName("ZoneName")
    private String zoneName;

    public int getRepetitionID() {
        return repetitionID;
    }

    public int getTenantID() {
        return tenantID;
    }

    public String getRestCode() {
        return restCode;
    }

    public String getRepeatTime() {
        return repeatTime;
    }

    public String getRepeatTimeUTC() {
        return repeatTimeUTC;
    }

    public int getDeadlineLastAt() {
        return deadlineLastAt;
    }

    public String getDayOfTheWeek() {
        return dayOfTheWeek;
    }

    public String getDayOfTheMonth() {
        return dayOfTheMonth;
    }

    public boolean isInActive() {
        return inActive;
    }

    public int getTemplateID() {
        return templateID;
    }

    public boolean isDeletedFlg() {
        return deletedFlg;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCreatedUserID() {
        return createdUserID;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public int getUpdatedUserID() {
        return updatedUserID;
    }

    public int getTextAllowed() { return textAllowed; }

    public String getZoneName() { return zoneName; }
}
