/*
 * Gson mapping of an employee with id, name, position, department id and role name. Two wrappers
 * serve the active-employee lookup: a response whose "Data" is a list of employees, and a request
 * that sends the ids to leave out.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

/**
 * Employee model
 */

public class EmployeeModel {

    @Expose
    @SerializedName("EmployeeID")
    private int employeeID;

    public int getEmployeeID() {
        return employeeID;
    }

    @Expose
    @SerializedName("EmployeeName")
    private String employeeName;

    public String getEmployeeName() {
        return employeeName;
    }

    @Expose
    @SerializedName("PositionID")
    private int positionID;

    public int getPositionID() {
        return positionID;
    }

    @Expose
    @SerializedName("PositionName")
    private String positionName;

    public String getPositionName() {
        return positionName;
    }

    /**
     * The JSON key is spelled "DeparmentID", and the value binds only while this name matches the
     * payload.
     */
    @Expose
    @SerializedName("DeparmentID")
    private int deparmentID;

    public int getDeparmentID() {
        return deparmentID;
    }

    @Expose
    @SerializedName("RoleName")
    private String roleName;

    public String getRoleName() {
        return roleName;
    }

    public class GetEmployeeActiveByTenantIdResponse extends BaseResponseParseDataModel {
        @Expose
        @SerializedName("Data")
        private List<EmployeeModel> employeeModels;

        public List<EmployeeModel> getEmployeeModels() {
            return employeeModels;
        }
    }

    /**
     * Static, so it can be built without an EmployeeModel. The constructor keeps the given list
     * reference, and with Gson's default null handling a null list is left out of the JSON.
     */
    public static class GetEmployeeActiveByTenantIdRequest {
        @Expose
        @SerializedName("IgnoreIds")
        private List<Integer> ignoredIds;

        public GetEmployeeActiveByTenantIdRequest(List<Integer> ignoredIds) {
            this.ignoredIds = ignoredIds;
        }
    }
}
