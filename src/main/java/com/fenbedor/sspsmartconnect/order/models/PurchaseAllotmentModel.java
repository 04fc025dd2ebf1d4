/*
 * A read-only category total parsed from JSON. Gson fills the fields by reflection, and there are
 * only getters, so the values stay as received.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;

public class PurchaseAllotmentModel {
    @SerializedName("CateId")
    private int cateId;

    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * total is the raw number, and totalFormatted is the string received alongside it; nothing
     * here computes one from the other.
     */
    @SerializedName("Total")
    private double total;

    @SerializedName("TotalFormatted")
    private String totalFormatted;


    public int getCateId() {
        return cateId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getTotal() {
        return total;
    }

    public String getTotalFormatted() {
        return totalFormatted;
    }
}
