/*
 * Holds one inventory date as text, mapped from the InventoryDate JSON key. A nested response type
 * carries a list of these dates.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

public class InventoryDateModel {

    @SerializedName("InventoryDate")
    private String inventoryDate;

    public String getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    @Override
    public String toString() {
        // Shows the raw date text wherever the object is turned into a string, and null if the
        // date was never set.
        return getInventoryDate();
    }

    public class InventoryDateParseResponse extends BaseResponseParseDataModel {

        /**
         * Filled from the InventoryDateList array, with each element becoming an
         * InventoryDateModel.
         */
        @SerializedName("InventoryDateList")
        List<InventoryDateModel> inventoryDateModels;

        public List<InventoryDateModel> getInventoryDateModels() {
            return inventoryDateModels;
        }

        public void setInventoryDateModels(List<InventoryDateModel> inventoryDateModels) {
            this.inventoryDateModels = inventoryDateModels;
        }
    }
}
