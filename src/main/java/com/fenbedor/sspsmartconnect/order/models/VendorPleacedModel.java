/*
 * Realm-persisted and Gson-serialized vendor record holding a vendor id and name, read from JSON
 * keys "VendorId" and "VendorName"; toString returns only the name, so widgets that render items
 * through toString, such as an ArrayAdapter, show just the vendor name.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class VendorPleacedModel extends RealmObject implements Serializable {

    @SerializedName("VendorId")
    private long vendorId;

    @SerializedName("VendorName")
    private String vendorName;

    public VendorPleacedModel() {
    }

    public VendorPleacedModel(long vendorId, String vendorName) {
        this.vendorId = vendorId;
        this.vendorName = vendorName;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    @Override
    public String toString() {
        return vendorName;
    }


}
