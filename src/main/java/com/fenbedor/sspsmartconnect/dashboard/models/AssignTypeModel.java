/*
 * Gson-mapped assignment type record with id, name, sort order, deletion flag and audit fields,
 * plus int constants 0 to 3 naming the type codes.
 */
package com.fenbedor.sspsmartconnect.dashboard.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignTypeModel {

    /**
     * NONE is 0, which is also what assignTypeID holds when the JSON omits the key, since absent
     * primitives keep their default.
     */
    public static final int ASSIGN_TYPE_NONE = 0;
    public static final int ASSIGN_TYPE_POSITION = 1;
    public static final int ASSIGN_TYPE_STATION = 2;
    public static final int ASSIGN_TYPE_MEAL_PERIOD = 3;

    @Expose
    @SerializedName("AssignTypeID")
    private int assignTypeID;

    public int getAssignTypeID() {
        return assignTypeID;
    }

    @Expose
    @SerializedName("AssignTypeName")
    private String assignTypeName;

    public String getAssignTypeName() {
        return assignTypeName;
    }

    @Expose
    @SerializedName("SortOrder")
    private int sortOrder;

    public int getSortOrder() {
        return sortOrder;
    }

    @Expose
    @SerializedName("DeletedFlg")
    private boolean deletedFlg;

    public boolean isDeletedFlg() {
        return deletedFlg;
    }

    @Expose
    @SerializedName("CreatedDate")
    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    @Expose
    @SerializedName("CreatedUserID")
    private int createdUserID;

    public int getCreatedUserID() {
        return createdUserID;
    }

    @Expose
    @SerializedName("UpdatedDate")
    private String updatedDate;

    public String getUpdatedDate() {
        return updatedDate;
    }

    @Expose
    @SerializedName("UpdatedUserID")
    private int updatedUserID;

    public int getUpdatedUserID() {
        return updatedUserID;
    }
}
