/*
 * Holds one product row of an order, mapped from JSON by Gson and stored on the device by Realm.
 * Most fields take their values from the JSON keys named in @SerializedName. userId and
 * syncUpdateStatus have no such key, so they are normally set through their setters. The row nests
 * its purchase units as a RealmList of PurchaseUnitModel, and isProductPlacedFlg folds the vendor
 * and group placed flags into one answer. JSON keys that are absent leave the Java defaults of 0,
 * false or null.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

public class ProductModel extends RealmObject implements Serializable {

    private int userId;

    @SerializedName("OrderID")
    private long orderId;

    @SerializedName("OrderItemID")
    private long orderItemId;

    @SerializedName("VendorID")
    private long vendorId;

    @SerializedName("VendorName")
    private String vendorName;

    @SerializedName("ItemLocationID")
    private long itemLocationId;

    @SerializedName("ItemLocationName")
    private String itemLocationName;

    @SerializedName("ItemLocationOrder")
    private long itemLocationOrder;

    @SerializedName("ProductID")
    private long productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("GroupID")
    private long groupId;

    @SerializedName("GroupName")
    private String groupName;

    @SerializedName("GroupType")
    private String groupType;

    @SerializedName("SeqNo")
    private int seqNo;

    @SerializedName("DisabledRow")
    private boolean disabledRow;

    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * The field is spelled Brand with a capital letter. setBrand assigns it without this. and
     * relies on its parameter being the lowercase brand to tell the two apart.
     */
    @SerializedName("Brand")
    private String Brand;

    /**
     * par is a float, while onHand and orderQuantity are doubles, so comparisons widen par to
     * double. For example, 0.1f becomes 0.10000000149.
     */
    @SerializedName("Par")
    private float par;

    @SerializedName("Pack")
    private String pack;

    @SerializedName("OnHand")
    private double onHand;

    @SerializedName("OrderQuantity")
    private double orderQuantity;

    @SerializedName("PurchaseUnitID")
    private long purchaseUnitId;

    @SerializedName("PurchaseUnit")
    private String purchaseUnit;

    @SerializedName("IsCatchWeight")
    private boolean isCatchWeight;

    /**
     * Local flag with no JSON key. Realm persists it with the row, and it starts as false.
     */
    private boolean syncUpdateStatus;

    /**
     * A to-many Realm link to stored PurchaseUnitModel objects. It is null when the JSON has no
     * PurchaseUnits key and nothing set it, so check it before iterating.
     */
    @SerializedName("PurchaseUnits")
    private RealmList<PurchaseUnitModel> purchaseUnitModels;

    /**
     * Kept as its own value; this class never derives it from the size of purchaseUnitModels.
     */
    @SerializedName("PurchaseUnitNum")
    private int purchaseUnitNum;

    /**
     * The JSON keys VendorIsPleaced and GroupIsPleaced must match this exact spelling, or Gson
     * leaves the flags false.
     */
    @SerializedName("VendorIsPleaced")
    private boolean vendorIsPleaced;

    @SerializedName("GroupIsPleaced")
    private boolean groupIsPleaced;

    @SerializedName("LocationIndex")
    private int locationIndex;

    /**
     * Gson and Realm create instances through this empty constructor, so every field starts at its
     * default until it is filled.
     */
    public ProductModel() {

    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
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

    public long getItemLocationId() {
        return itemLocationId;
    }

    public void setItemLocationId(long itemLocationId) {
        this.itemLocationId = itemLocationId;
    }

    public String getItemLocationName() {
        return itemLocationName;
    }

    public void setItemLocationName(String itemLocationName) {
        this.itemLocationName = itemLocationName;
    }

    public long getItemLocationOrder() {
        return itemLocationOrder;
    }

    public void setItemLocationOrder(long itemLocationOrder) {
        this.itemLocationOrder = itemLocationOrder;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public boolean isDisabledRow() {
        return disabledRow;
    }

    public void setDisabledRow(boolean disabledRow) {
        this.disabledRow = disabledRow;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBrand() {
        return Brand;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public float getPar() {
        return par;
    }

    public void setPar(float par) {
        this.par = par;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public double getOnHand() {
        return onHand;
    }

    public void setOnHand(double onHand) {
        this.onHand = onHand;
    }

    public double getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(double orderQuantity) {
        this.orderQuantity = orderQuantity;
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

    public int getPurchaseUnitNum() {
        return purchaseUnitNum;
    }

    public void setPurchaseUnitNum(int purchaseUnitNum) {
        this.purchaseUnitNum = purchaseUnitNum;
    }

    public boolean isCatchWeight() {
        return isCatchWeight;
    }

    public void setCatchWeight(boolean catchWeight) {
        isCatchWeight = catchWeight;
    }

    public boolean isSyncUpdateStatus() {
        return syncUpdateStatus;
    }

    public void setSyncUpdateStatus(boolean syncUpdateStatus) {
        this.syncUpdateStatus = syncUpdateStatus;
    }

    /**
     * Returns true when either flag is set: vendor false with group true gives true, and both
     * false gives false. It reads through the getters, so on a Realm-managed object the proxy's
     * accessors supply the stored values. It is a method, not a field, so neither Gson nor Realm
     * stores its result.
     */
    public boolean isProductPlacedFlg() {
        return isVendorIsPleaced() || isGroupIsPleaced();
    }

    public RealmList<PurchaseUnitModel> getPurchaseUnitModels() {
        return purchaseUnitModels;
    }

    public void setPurchaseUnitModels(RealmList<PurchaseUnitModel> purchaseUnitModels) {
        this.purchaseUnitModels = purchaseUnitModels;
    }

    public boolean isVendorIsPleaced() {
        return vendorIsPleaced;
    }

    public void setVendorIsPleaced(boolean vendorIsPleaced) {
        this.vendorIsPleaced = vendorIsPleaced;
    }

    public boolean isGroupIsPleaced() {
        return groupIsPleaced;
    }

    public void setGroupIsPleaced(boolean groupIsPleaced) {
        this.groupIsPleaced = groupIsPleaced;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public String getWarningMessageIsPleaced() {
        return warningMessageIsPleaced;
    }

    public void setWarningMessageIsPleaced(String warningMessageIsPleaced) {
        this.warningMessageIsPleaced = warningMessageIsPleaced;
    }

    /**
     * Declared after the accessors. Its position does not matter, because Gson and Realm map it by
     * annotation and name just like the fields above.
     */
    @SerializedName("WarningMessageIsPleaced")
    private String warningMessageIsPleaced;

}
