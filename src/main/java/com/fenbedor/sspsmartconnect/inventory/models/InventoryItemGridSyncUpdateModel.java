/*
 * Carries one inventory grid row for a sync update, under Gson keys such as ItemID, Count, Pack
 * and RefID. Unlike InventoryItemGridModel it is not a Realm object. It also keeps packSizeProduct
 * and price as plain stored fields under their own JSON keys instead of deriving them from pack,
 * so whoever builds it must fill them in. The two inner classes add no members to
 * BaseResponseParseDataModel.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

public class InventoryItemGridSyncUpdateModel {

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getProductItemLocationStorageUnit() {
        return productItemLocationStorageUnit;
    }

    public void setProductItemLocationStorageUnit(String productItemLocationStorageUnit) {
        this.productItemLocationStorageUnit = productItemLocationStorageUnit;
    }

    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getPackSizeProduct() {
        return packSizeProduct;
    }

    public void setPackSizeProduct(String packSizeProduct) {
        this.packSizeProduct = packSizeProduct;
    }

    /**
     * Returns only what setPrice or Gson stored; unlike the grid model, pack plays no part in it.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    @SerializedName("ItemID")
    private long itemId;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    @SerializedName("LocationName")
    private String locationName;

    public Long getItemLocationId() {
        return itemLocationId;
    }

    public void setItemLocationId(Long itemLocationId) {
        this.itemLocationId = itemLocationId;
    }

    /**
     * Boxed, so a row can carry no location id at all, whereas the grid model's primitive long
     * defaults to 0.
     */
    @SerializedName("ItemLocationID")
    private Long itemLocationId;

    @SerializedName("RowIndex")
    private int rowIndex;

    @SerializedName("ProductItemLocationStorageUnit")
    private String productItemLocationStorageUnit;

    @SerializedName("Count")
    private Double count;

    @SerializedName("Pack")
    private String pack;

    @SerializedName("PackSizeProduct")
    private String packSizeProduct;

    @SerializedName("Price")
    private double price;

    @SerializedName("Type")
    private String type;

    @SerializedName("RefID")
    private long refId;

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * InventoryItemGridSyncUpdateModel instance. It adds nothing to its base class.
     */
    public class InvSyncUpdateParseResponseModel extends BaseResponseParseDataModel {

    }

    /**
     * Also non-static and empty, giving a second distinct type over the same base response model.
     */
    public class CheckExistInventoryResponse extends BaseResponseParseDataModel {
    }

}
