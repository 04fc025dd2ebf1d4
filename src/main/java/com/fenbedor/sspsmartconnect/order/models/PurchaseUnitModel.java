/*
 * One purchase unit a product can be ordered in, mapped from JSON by Gson and stored by Realm;
 * ProductModel holds a list of these under PurchaseUnits. Each unit carries its own ProductID.
 * userId and orderId have no JSON key and are set locally, and isSelected is kept out of Realm
 * storage.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;

public class PurchaseUnitModel extends RealmObject implements Serializable {
    private int userId;
    /**
     * An int here but a long in ProductModel, so an order id copied across must be cast to int by
     * the caller.
     */
    private int orderId;

    @SerializedName("PurchaseUnitID")
    private long purchaseUnitId;

    @SerializedName("PurchaseUnit")
    private String purchaseUnit;

    @SerializedName("Pack")
    private String pack;

    @SerializedName("ProductID")
    private long productId;

    @Ignore
    private boolean isSelected;

    public PurchaseUnitModel() {

    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPurchaseUnitId() {
        return purchaseUnitId;
    }

    public void setPurchaseUnitId(long purchaseUnitId) {
        this.purchaseUnitId = purchaseUnitId;
    }

    public String getPurchaseUnit() {
        return purchaseUnit;
    }

    public void setPurchaseUnit(String purchaseUnit) {
        this.purchaseUnit = purchaseUnit;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
