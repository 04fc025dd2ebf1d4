/*
 * Gson mapping of a template share entry that links a user to a template with a write flag, plus
 * audit and display fields. It can also be built locally from user, template, write flag and name.
 * SharePostModel is the smaller body, holding only the user id and write flag.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Share model
 */

public class ShareModel {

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
    @SerializedName("UserID")
    private int UserID;

    public int getUserID() {
        return UserID;
    }

    @Expose
    @SerializedName("TemplateID")
    private int TemplateID;

    public int getTemplateID() {
        return TemplateID;
    }

    /**
     * The only field with a setter, so write access is the one value that can change after
     * construction.
     */
    @Expose
    @SerializedName("WriteFlg")
    private boolean WriteFlg;

    public boolean isWriteFlg() {
        return WriteFlg;
    }

    @Expose
    @SerializedName("DeletedFlg")
    private boolean DeletedFlg;

    public boolean isDeletedFlg() {
        return DeletedFlg;
    }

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

    @Expose
    @SerializedName("SortOrder")
    private int SortOrder;

    public int getSortOrder() {
        return SortOrder;
    }

    @Expose
    @SerializedName("UserFullName")
    private String UserFullName;

    public String getUserFullName() {
        return UserFullName;
    }

    public void setWriteFlg(boolean writeFlg) {
        WriteFlg = writeFlg;
    }

    /**
     * Sets four fields only. For an object built this way, id, tenant, deletion flag, sort order
     * and audit fields stay at 0, false or null.
     */
    public ShareModel(int userId, int templateId, boolean writeFlg, String userFullName) {
        UserID = userId;
        TemplateID = templateId;
        WriteFlg = writeFlg;
        UserFullName = userFullName;
    }

    /**
     * Static, so it is built without a ShareModel; its two keys "UserID" and "WriteFlg" match the
     * ones in the outer type.
     */
    public static class SharePostModel {

        @Expose
        @SerializedName("UserID")
        private int userID;

        @Expose
        @SerializedName("WriteFlg")
        private boolean writeFlg;

        public int getUserID() {
            return userID;
        }

        public boolean isWriteFlg() {
            return writeFlg;
        }

        public SharePostModel(int userID, boolean writeFlg) {
            this.userID = userID;
            this.writeFlg = writeFlg;
        }
    }
}
