/*
 * Gson mapping of a position with its tenant, department, name, salaried indicator, department and
 * combined names, status, end date and audit fields; toString reduces it to its id.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Position model
 */

public class PositionModel {

    @Expose
    @SerializedName("PositionID")
    private int PositionID;

    public int getPositionID() {
        return PositionID;
    }

    @Expose
    @SerializedName("TenantID")
    private int TenantID;

    public int getTenantID() {
        return TenantID;
    }

    /**
     * The key is spelled "DeparmentID" as in the payload; renaming it would stop the value from
     * binding.
     */
    @Expose
    @SerializedName("DeparmentID")
    private int DeparmentID;

    public int getDeparmentID() {
        return DeparmentID;
    }

    @Expose
    @SerializedName("PositionName")
    private String PositionName;

    public String getPositionName() {
        return PositionName;
    }

    /**
     * Read as an int rather than a boolean, so the JSON must carry a number here; a true or false
     * value would fail to parse.
     */
    @Expose
    @SerializedName("IsSalaried")
    private int IsSalaried;

    public int getIsSalaried() {
        return IsSalaried;
    }

    @Expose
    @SerializedName("DeptName")
    private String DeptName;

    public String getDeptName() {
        return DeptName;
    }

    @Expose
    @SerializedName("DeptPostName")
    private String DeptPostName;

    public String getDeptPostName() {
        return DeptPostName;
    }

    @Expose
    @SerializedName("StatusID")
    private int StatusID;

    public int getStatusID() {
        return StatusID;
    }

    @Expose
    @SerializedName("StatusName")
    private String StatusName;

    public String getStatusName() {
        return StatusName;
    }

    @Expose
    @SerializedName("EndDate")
    private String EndDate;

    public String getEndDate() {
        return EndDate;
    }

    @Expose
    @SerializedName("CreatedDate")
    private String CreatedDate;

    public String getCreatedDate() {
        return CreatedDate;
    }

    /**
     * Both user ids are Strings here, so numeric JSON values arrive as text.
     */
    @Expose
    @SerializedName("CreatedUserId")
    private String CreatedUserId;

    public String getCreatedUserId() {
        return CreatedUserId;
    }

    @Expose
    @SerializedName("UpdatedDate")
    private String UpdatedDate;

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    @Expose
    @SerializedName("UpdatedUserId")
    private String UpdatedUserId;

    public String getUpdatedUserId() {
        return UpdatedUserId;
    }

    @Override
    public String toString() {
        // Concatenating with "" turns the int id into its decimal text, e.g. id 42 becomes "42"; a
        // missing id gives "0".
        return "" + getPositionID();
    }
}
