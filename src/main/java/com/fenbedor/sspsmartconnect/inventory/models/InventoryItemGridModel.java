/*
 * Holds one row of an inventory grid: an item at a location with its count, its pack label, and
 * the pu, su and uu measure names, prices and descriptions. Gson reads it through the
 * SerializedName keys, and Realm stores every field not marked Ignore. The pack string drives
 * every derived value: getPackSizeProduct, getPrice and getDescriptionByPack each switch on it to
 * pick one variant, and getExtesion multiplies the picked price by count.
 * getProductItemLocationStorageUnitDisplay turns the same pack string into a display name by
 * searching the unit list that InventoryItemTypeEnum builds for the item's type from a Context.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.enums.InventoryItemTypeEnum;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.List;

public class InventoryItemGridModel extends RealmObject implements Serializable {

    /**
     * Realm needs a public no-argument constructor for its model classes. Starting count at 0.0
     * instead of null means getExtesion returns price times zero, that is 0.0, until a real count
     * is set.
     */
    public InventoryItemGridModel() {
        setCount(0.0);
    }

    @SerializedName("RefID")
    private long refId;
    @SerializedName("ItemLocationID")
    private long itemLocationId;

    @SerializedName("SubNumber")
    private String subNumber;
    @SerializedName("SubCategory")
    private String subCategory;
    @SerializedName("DisplaySubNumber")
    private boolean displaySubNumber;

    /**
     * It has no SerializedName, so Gson reads and writes it under its own field name, while Realm
     * still persists it.
     */
    private boolean syncUpdateStatus;

    @SerializedName("ItemLocationSortOrder")
    private int itemLocationSortOrder;

    /**
     * Like syncUpdateStatus, it has no SerializedName and is persisted by Realm.
     */
    private int userId;

    @SerializedName("ItemID")
    private long itemId;

    @SerializedName("RowIndex")
    private int rowIndex;

    @SerializedName("ItemName")
    private String itemName;

    @SerializedName("ProductItemLocationStorageUnit")
    private String productItemLocationStorageUnit;

    /**
     * Boxed so it can hold null, which getExtesion treats as 0.0; the constructor sets 0.0 first.
     */
    @SerializedName("Count")
    private Double count;

    /**
     * Every pack-based getter switches on this label. The switches match it exactly and
     * case-sensitively, but getProductItemLocationStorageUnitDisplay matches it ignoring case.
     */
    @SerializedName("Pack")
    private String pack;

    /**
     * Realm does not store it. getPackSizeProduct overwrites it on each call whose pack matches a
     * known label, so it keeps the last matched measure name.
     */
    @Ignore
    private String packSizeProduct;

    /**
     * Realm does not store it. getPrice overwrites it from puPrice, suPrice or uuPrice whenever
     * pack matches, so a value from setPrice only survives while pack is null or unrecognised.
     */
    @Ignore
    private double price;

    @SerializedName("ItemLocationName")
    private String itemLocationName;

    @SerializedName("puMeasureName")
    private String puMeasureName;

    @SerializedName("suMeasureName")
    private String suMeasureName;

    @SerializedName("uuMeasureName")
    private String uuMeasureName;
    @SerializedName("StorageUnit")
    private String storageUnit;

    @SerializedName("GroupID")
    private int groupId;

    @SerializedName("GroupName")
    private String groupName;

    @SerializedName("CategoryID")
    private String categoryId;

    /**
     * Boxed, so getProductItemLocationIndex returns null until a value is set or read from JSON,
     * even though the setter accepts only a primitive int.
     */
    @SerializedName("ProductItemLocationIndex")
    private Integer productItemLocationIndex;

    @SerializedName("RelatedTo")
    private String relatedTo;

    @SerializedName("Type")
    private String type;

    @SerializedName("puPrice")
    private double puPrice;

    @SerializedName("suPrice")
    private double suPrice;

    @SerializedName("uuPrice")
    private double uuPrice;

    @SerializedName("Yield")
    private String yield;

    @SerializedName("BatchDesc")
    private String batchDesc;

    @SerializedName("StorageDesc")
    private String storageDesc;

    @SerializedName("PortionDesc")
    private String portionDesc;

    @SerializedName("Description")
    private String description;


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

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

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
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

    /**
     * Realm does not store it, and it has no default, so getAdd returns null until setAdd is
     * called.
     */
    @Ignore
    private Double add;

    public Double getAdd() {
        return add;
    }

    public void setAdd(Double add) {
        this.add = add;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    /**
     * Maps the pack label to a measure name: "Purchase Unit" or "Batch" gives puMeasureName,
     * "Storage Unit" or "Storage" gives suMeasureName, and "Usage Unit" or "Portion" gives
     * uuMeasureName. For a null or any other label the field is left untouched, so the result is
     * whatever an earlier matching call stored, or null if none did.
     */
    public String getPackSizeProduct() {
        if (pack != null) {
            switch (pack) {
                case "Purchase Unit":
                case "Batch":
                    packSizeProduct = getPuMeasureName();
                    break;
                case "Storage Unit":
                case "Storage":
                    packSizeProduct = getSuMeasureName();
                    break;
                case "Usage Unit":
                case "Portion":
                    packSizeProduct = getUuMeasureName();
                    break;
            }
        }
        return packSizeProduct;
    }

    /**
     * Uses the same six-label switch as getPackSizeProduct but picks puPrice, suPrice or uuPrice;
     * for example, pack "Storage" with suPrice 3.0 returns 3.0. An unmatched or null pack returns
     * the last stored price, which may come from setPrice or an earlier matching call, and is 0.0
     * if neither happened.
     */
    public double getPrice() {
        if (pack != null) {
            switch (pack) {
                case "Purchase Unit":
                case "Batch":
                    price = getPuPrice();
                    break;
                case "Storage Unit":
                case "Storage":
                    price = getSuPrice();
                    break;
                case "Usage Unit":
                case "Portion":
                    price = getUuPrice();
                    break;
            }
        }
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getItemLocationName() {
        return itemLocationName;
    }

    public void setItemLocationName(String itemLocationName) {
        this.itemLocationName = itemLocationName;
    }

    public String getPuMeasureName() {
        return puMeasureName;
    }

    public void setPuMeasureName(String puMeasureName) {
        this.puMeasureName = puMeasureName;
    }

    public String getSuMeasureName() {
        return suMeasureName;
    }

    public void setSuMeasureName(String suMeasureName) {
        this.suMeasureName = suMeasureName;
    }

    public String getUuMeasureName() {
        return uuMeasureName;
    }

    public void setUuMeasureName(String uuMeasureName) {
        this.uuMeasureName = uuMeasureName;
    }

    public String getStorageUnit() {
        return storageUnit;
    }

    public void setStorageUnit(String storageUnit) {
        this.storageUnit = storageUnit;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getProductItemLocationIndex() {
        return productItemLocationIndex;
    }

    public void setProductItemLocationIndex(int productItemLocationIndex) {
        this.productItemLocationIndex = productItemLocationIndex;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    public void setRelatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPuPrice() {
        return puPrice;
    }

    public void setPuPrice(double puPrice) {
        this.puPrice = puPrice;
    }

    public double getSuPrice() {
        return suPrice;
    }

    public void setSuPrice(double suPrice) {
        this.suPrice = suPrice;
    }

    public double getUuPrice() {
        return uuPrice;
    }

    public void setUuPrice(double uuPrice) {
        this.uuPrice = uuPrice;
    }

    public String getYield() {
        return yield;
    }

    public void setYield(String yield) {
        this.yield = yield;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Only four labels map here, unlike the six in the price and measure switches: "Batch",
     * "Storage", "Portion" and "Storage Unit". "Purchase Unit", "Usage Unit", null and anything
     * else return the empty string. A matched label can still return null when that description
     * field is unset.
     */
    public String getDescriptionByPack() {
        if (pack != null) {
            switch (pack) {
                case "Batch":
                    return getBatchDesc();
                case "Storage":
                    return getStorageDesc();
                case "Portion":
                    return getPortionDesc();
                case "Storage Unit":
                    return getDescription();
            }
        }
        return "";
    }

    public String getBatchDesc() {
        return batchDesc;
    }

    public void setBatchDesc(String batchDesc) {
        this.batchDesc = batchDesc;
    }

    public String getStorageDesc() {
        return storageDesc;
    }

    public void setStorageDesc(String storageDesc) {
        this.storageDesc = storageDesc;
    }

    public String getPortionDesc() {
        return portionDesc;
    }

    public void setPortionDesc(String portionDesc) {
        this.portionDesc = portionDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubNumber() {
        return subNumber;
    }

    public void setSubNumber(String subNumber) {
        this.subNumber = subNumber;
    }

    public long getItemLocationId() {
        return itemLocationId;
    }

    public void setItemLocationId(long itemLocationId) {
        this.itemLocationId = itemLocationId;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    public boolean isDisplaySubCategory() {
        return displaySubCategory;
    }

    public void setDisplaySubCategory(boolean displaySubCategory) {
        this.displaySubCategory = displaySubCategory;
    }

    @SerializedName("DisplaySubCategory")
    private boolean displaySubCategory;

    public boolean isDisplaySubNumber() {
        return displaySubNumber;
    }

    public void setDisplaySubNumber(boolean displaySubNumber) {
        this.displaySubNumber = displaySubNumber;
    }

    public int getItemLocationSortOrder() {
        return itemLocationSortOrder;
    }

    public void setItemLocationSortOrder(int itemLocationSortOrder) {
        this.itemLocationSortOrder = itemLocationSortOrder;
    }

    @Ignore
    private double extesion;

    /**
     * The price of the pack (getPrice()) times the count. For example, price 2.5 and count 4 give
     * 10.0; a null count gives 0.0.
     */
    public double getExtesion() {
        if (count != null) {
            return getPrice() * count;
        }
        return 0.0;
    }

    public boolean isSyncUpdateStatus() {
        return syncUpdateStatus;
    }

    public void setSyncUpdateStatus(boolean syncUpdateStatus) {
        this.syncUpdateStatus = syncUpdateStatus;
    }

    /**
     * Picks the product unit list when the parsed type equals the PRODUCT type name ignoring case,
     * and the recipe list for any other type. It then returns the unit name of the first entry
     * whose unit value equals pack ignoring case, so a pack of "storage" would match a unit value
     * of "Storage".
     */
    public String getProductItemLocationStorageUnitDisplay(Context context) {
        List<InventoryUnitModel> inventoryUnitModels;
        if (ParseData.getString(this.getType()).equalsIgnoreCase(InventoryItemTypeEnum.PRODUCT.getTypeName())) {
            inventoryUnitModels = InventoryItemTypeEnum.PRODUCT.getInventoryUnits(context);
        } else {
            inventoryUnitModels = InventoryItemTypeEnum.RECIPE.getInventoryUnits(context);
        }

        for (InventoryUnitModel ium : inventoryUnitModels) {
            // The call is made on each unit's value, so every unit value must be non-null. A null
            // pack never matches, because equalsIgnoreCase(null) is false.
            if (ium.getUnitValue().equalsIgnoreCase(this.getPack())) {
                return ium.getUnitName();
            }
        }

        // Reached when the list is empty, when no unit value matches, or when pack is null.
        return "";
    }
}
