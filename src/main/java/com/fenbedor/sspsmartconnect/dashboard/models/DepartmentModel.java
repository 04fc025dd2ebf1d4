/*
 * Read-only Gson mapping of a department record, with identifiers, name, salaried-management flag,
 * status, end date and audit fields exposed only through getters.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Department model
 */

public class DepartmentModel {

    /**
     * Keys absent from the JSON leave ints at 0, booleans at false and strings null, so a deptID
     * of 0 can mean the key was missing.
     */
    @Expose
    @SerializedName("DeptID")
    private int deptID;

    public int getDeptID() {
        return deptID;
    }

    @Expose
    @SerializedName("TenantID")
    private int tenantID;

    public int getTenantID() {
        return tenantID;
    }

    @Expose
    @SerializedName("DeptName")
    private String deptName;

    public String getDeptName() {
        return deptName;
    }

    @Expose
    @SerializedName("IsSalariedManagement")
    private boolean isSalariedManagement;

    public boolean isSalariedManagement() {
        return isSalariedManagement;
    }

    @Expose
    @SerializedName("StatusID")
    private int statusID;

    public int getStatusID() {
        return statusID;
    }

    @Expose
    @SerializedName("StatusName")
    private String statusName;

    public String getStatusName() {
        return statusName;
    }

    /**
     * Dates here stay as the raw strings from the JSON; this class does no parsing.
     */
    @Expose
    @SerializedName("EndDate")
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    @Expose
    @SerializedName("CreatedUserId")
    private int createdUserId;

    public int getCreatedUserId() {
        return createdUserId;
    }

    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public String getUpdatedDate() {
        return updatedDate;
    }

    /**
     * Unlike createdUserId, this id is typed String, so a numeric JSON value is read as text.
     */
    @Expose
    @SerializedName("UpdatedUserId")
    private String updatedUserId;

    public String getUpdatedUserId() {
        return updatedUserId;
    }
}
