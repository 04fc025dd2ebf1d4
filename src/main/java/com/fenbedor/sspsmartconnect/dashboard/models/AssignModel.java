/*
 * Gson response shapes for assignment calls. The outer type carries department, position, station
 * and meal period values as plain strings plus a boolean read from "Data", while the nested
 * response reads "Data" as a list of UserScheduleModel.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

public class AssignModel extends BaseResponseParseDataModel {

    @SerializedName("Departments")
    private String departments;

    public String getDepartments() {
        return departments;
    }

    @SerializedName("Positions")
    private String positions;

    public String getPositions() {
        return positions;
    }

    @SerializedName("Stations")
    private String stations;

    public String getStations() {
        return stations;
    }

    @SerializedName("MealPeriodID")
    private String mealPeriods;

    public String getMealPeriods() {
        return mealPeriods;
    }

    /**
     * The "Data" key holds only a flag here; a missing key leaves it false.
     */
    @SerializedName("Data")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public class GetUserScheduleByAssignToResponse extends BaseResponseParseDataModel {

        @SerializedName("Data")
        private List<UserScheduleModel> scheduleModels;

        public List<UserScheduleModel> getScheduleModels() {
            return scheduleModels;
        }
    }
}
