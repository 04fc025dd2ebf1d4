/*
 * Gson- and Realm-mapped record that links a vendor, by id and name, to a group, by id and name.
 * It is Serializable, so instances can also go through Java serialization.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

public class GroupPleacedModel extends RealmObject implements Serializable{

    @SerializedName("VendorId")
    private long vendorId;
    @SerializedName("VendorName")
    private String vendorName;
    /**
     * The key is GroupID with a capital D, while the vendor key ends in Id; Gson matches these
     * names exactly.
     */
    @SerializedName("GroupID")
    private long groupId;
    @SerializedName("GroupName")
    private String groupName;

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

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
