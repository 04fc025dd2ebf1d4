/*
 * Gson mapping of a notification setting: id, tenant, name, code, flag, note, deletion flag and
 * audit fields. Two nested types serve the save call. PostNotificationModel carries the id and new
 * status to send, and SaveChangeNotificationSettingForChecklistResponse reads the outcome flag
 * from "Data".
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

/**
 * Notification model
 */

public class NotificationModel {

    /**
     * Gson fills these fields through the serialized names; the capitalised Java names have no
     * effect on the JSON keys.
     */
    @Expose
    @SerializedName("ID")
    private int id;

    public int getId() {
        return id;
    }

    @Expose
    @SerializedName("TenantID")
    private int TenantID;

    public int getTenantID() {
        return TenantID;
    }

    @Expose
    @SerializedName("NotificationName")
    private String NotificationName;

    public String getNotificationName() {
        return NotificationName;
    }

    @Expose
    @SerializedName("NotificationCode")
    private String NotificationCode;

    public String getNotificationCode() {
        return NotificationCode;
    }

    @Expose
    @SerializedName("NotificationFlg")
    private boolean NotificationFlg;

    public boolean isNotificationFlg() {
        return NotificationFlg;
    }

    @Expose
    @SerializedName("NotificationNote")
    private String NotificationNote;

    public String getNotificationNote() {
        return NotificationNote;
    }

    @Expose
    @SerializedName("DeletedFlg")
    private boolean DeletedFlg;

    public boolean isDeletedFlg() {
        return DeletedFlg;
    }

    /**
     * CreatedDate and UpdatedDate stay as the raw strings from the JSON.
     */
    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;

    public String getCreatedDate() {
        return CreatedDate;
    }

    @Expose
    @SerializedName("CreatedUserID")
    private int CreatedUserID;

    public int getCreatedUserID() {
        return CreatedUserID;
    }

    @Expose
    @SerializedName("UpdatedDate")
    private String UpdatedDate;

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    @Expose
    @SerializedName("UpdatedUserID")
    private int UpdatedUserID;

    public int getUpdatedUserID() {
        return UpdatedUserID;
    }

    /**
     * Non-static inner class whose "Data" key holds only a success flag; a missing key reads as
     * false.
     */
    public class SaveChangeNotificationSettingForChecklistResponse extends BaseResponseParseDataModel {

        @Expose
        @SerializedName("Data")
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Request body with exactly two keys, "ID" and "Status". The constructor is the only way to
     * set them, and there are no getters.
     */
    public static class PostNotificationModel {
        @Expose
        @SerializedName("ID")
        private int id;

        @Expose
        @SerializedName("Status")
        private boolean status;

        public PostNotificationModel(int id, boolean status) {
            this.id = id;
            this.status = status;
        }
    }
}
