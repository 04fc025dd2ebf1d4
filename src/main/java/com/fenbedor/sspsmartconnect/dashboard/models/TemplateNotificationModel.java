/*
 * Gson-mapped notification setting for a checklist template, plus a request body for saving such a
 * setting and two response wrappers. TemplateNotificationModel has only getters, so its values
 * stay as parsed. Its capitalised Java field names have no effect on parsing, because
 * @SerializedName fixes each JSON key. The response classes extend BaseResponseParseDataModel and
 * take their payload from a "Data" key.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

public class TemplateNotificationModel {
    @SerializedName("NotificationSettingID")
    @Expose
    private int notificationSettingID;
    @SerializedName("TemplateID")
    @Expose
    private int TemplateID;
    @SerializedName("NotificationCode")
    @Expose
    private String NotificationCode;
    /**
     * NotificationFlg is the on/off state, and DeletedFlg is a separate flag. A missing key leaves
     * either one false.
     */
    @SerializedName("NotificationFlg")
    @Expose
    private boolean NotificationFlg;
    @SerializedName("DeletedFlg")
    @Expose
    private boolean DeletedFlg;
    @SerializedName("CreatedDate")
    @Expose
    private String CreatedDate;
    @SerializedName("CreatedUserID")
    @Expose
    private int CreatedUserID;
    @SerializedName("UpdatedDate")
    @Expose
    private String UpdatedDate;
    @SerializedName("UpdatedUserID")
    @Expose
    private int UpdatedUserID;
    /**
     * PushToEmployees is one string rather than a list, and it is returned unparsed by
     * getPushToEmployees.
     */
    @SerializedName("PushToEmployees")
    @Expose
    private String PushToEmployees;

    public int getNotificationSettingID() {
        return notificationSettingID;
    }

    public int getTemplateID() {
        return TemplateID;
    }

    public String getNotificationCode() {
        return NotificationCode;
    }

    public boolean isNotificationFlg() {
        return NotificationFlg;
    }

    public boolean isDeletedFlg() {
        return DeletedFlg;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public int getCreatedUserID() {
        return CreatedUserID;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public int getUpdatedUserID() {
        return UpdatedUserID;
    }

    public String getPushToEmployees() {
        return PushToEmployees;
    }

    // region Request Model
    public static class SaveChangeNotificationSettingRequestModel {
        /**
         * The save body carries no template id or setting id. It holds only the notification code,
         * the on/off flag and the recipient string.
         */
        @SerializedName("NotificationCode")
        @Expose
        private String notificationCode;
        @SerializedName("NotificationFlg")
        @Expose
        private boolean notificationFlg;
        @SerializedName("PushToEmployees")
        @Expose
        private String pushToEmployees;

        public SaveChangeNotificationSettingRequestModel(String mNotificationCode, boolean mNotificationFlg, String mPushToEmployees) {
            this.notificationCode = mNotificationCode;
            this.notificationFlg = mNotificationFlg;
            this.pushToEmployees = mPushToEmployees;
        }
    }
    // endregion

    // region Response Model
    public class PushNotificationAfterCreateNewResponse extends BaseResponseParseDataModel {

        /**
         * Here Data is a string, which is left null when the key is missing.
         */
        @SerializedName("Data")
        @Expose
        private String response;

        public String getResponse() {
            return response;
        }
    }

    public class SaveChangeNotificationSettingResponse extends BaseResponseParseDataModel {

        /**
         * Data is a boolean, and it is false both when the server returns false and when the key
         * is absent.
         */
        @SerializedName("Data")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }
    }
    // endregion

}
