/*
 * Gson mapping of a position station with its own id, parent position id, name, tenant and
 * department id; toString reduces it to the station id.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Station model
 */

public class StationModel {

    @Expose
    @SerializedName("PositionStationID")
    private int positionStationID;

    /**
     * Returns the position id, declared here above the field it reads.
     */
    public int getPositionID() {
        return positionID;
    }

    @Expose
    @SerializedName("PositionID")
    private int positionID;

    public int getPositionStationID() {
        return positionStationID;
    }

    @Expose
    @SerializedName("PositionStationName")
    private String positionStationName;

    public String getPositionStationName() {
        return positionStationName;
    }

    @Expose
    @SerializedName("TenantID")
    private int tenantID;

    public int getTenantID() {
        return tenantID;
    }

    @Expose
    @SerializedName("DeparmentID")
    private int deparmentID;

    public int getDeparmentID() {
        return deparmentID;
    }

    @Override
    public String toString() {
        // Gives the station id as text, not the position id, e.g. 7 becomes "7".
        return "" + getPositionStationID();
    }
}
