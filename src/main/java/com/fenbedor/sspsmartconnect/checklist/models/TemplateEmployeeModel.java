/*
 * Holds one selectable employee entry from JSON with its id, display value and sort order;
 * toString yields the display value.
 */
package com.fenbedor.sspsmartconnect.checklist.models;

import com.google.gson.annotations.SerializedName;

public class TemplateEmployeeModel {
    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("ItemValue")
    private String itemValue;

    @SerializedName("Id")
    private long id;

    public TemplateEmployeeModel(int sortOrder, String itemValue, long id) {
        this.sortOrder = sortOrder;
        this.itemValue = itemValue;
        this.id = id;
    }

    /**
     * Leaves sortOrder and id at 0 and itemValue null.
     */
    public TemplateEmployeeModel() {
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Any view that renders items through toString shows itemValue, and a null itemValue makes
     * toString return null.
     */
    @Override
    public String toString() {
        return getItemValue();
    }
}
