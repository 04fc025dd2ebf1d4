/*
 * Holds one inventory location as read from JSON by Gson and stored by Realm: location id, row
 * index, name, tenant, sort order, two display flags and a user id with no JSON key. Public
 * getters and setters delegate to the realmGet$/realmSet$ methods of the generated proxy
 * interface. Here those methods read and write the plain fields, while a Realm proxy subclass
 * overrides them for managed objects. The nested response class groups the location list with item
 * categories and grid items parsed from one reply.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import io.realm.RealmObject;
import io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventoryIndexModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.List;

public class InventoryIndexModel extends RealmObject implements Serializable,
        com_fenbedor_sspsmartconnect_inventory_models_InventoryIndexModelRealmProxyInterface {

    private int userId;
    @SerializedName("ItemLocationID")
    private long itemLocationId;
    @SerializedName("RowIndex")
    private int rowIndex;
    @SerializedName("LocationName")
    private String locationName;
    @SerializedName("TenantID")
    private int tenantId;
    @SerializedName("SortOrder")
    private int sortOrder;
    @SerializedName("DisplaySubCategory")
    private boolean displaySubCategory;
    @SerializedName("DisplaySubNumber")
    private boolean displaySubNumber;

    /**
     * Realm needs a public no-argument constructor; when the instance is a generated proxy, its
     * object context is injected before any field is touched.
     */
    public InventoryIndexModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only the id, name and row index, through the realmSet$ methods so a proxy instance
     * routes them to its own accessors; the other fields keep their defaults of 0, false or null.
     */
    public InventoryIndexModel(long itemLocationId, String locationName, int rowIndex) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$itemLocationId(itemLocationId);
        realmSet$locationName(locationName);
        realmSet$rowIndex(rowIndex);
    }

    /**
     * Accessors call realmGet$/realmSet$ instead of touching the fields, so a managed proxy's
     * overrides take effect.
     */
    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public long getItemLocationId() {
        return realmGet$itemLocationId();
    }

    public void setItemLocationId(long itemLocationId) {
        realmSet$itemLocationId(itemLocationId);
    }

    public int getRowIndex() {
        return realmGet$rowIndex();
    }

    public void setRowIndex(int rowIndex) {
        realmSet$rowIndex(rowIndex);
    }

    public String getLocationName() {
        return realmGet$locationName();
    }

    public void setLocationName(String locationName) {
        realmSet$locationName(locationName);
    }

    public int getTenantId() {
        return realmGet$tenantId();
    }

    public void setTenantId(int tenantId) {
        realmSet$tenantId(tenantId);
    }

    public int getSortOrder() {
        return realmGet$sortOrder();
    }

    public void setSortOrder(int sortOrder) {
        realmSet$sortOrder(sortOrder);
    }

    public boolean isDisplaySubCategory() {
        return realmGet$displaySubCategory();
    }

    public void setDisplaySubCategory(boolean displaySubCategory) {
        realmSet$displaySubCategory(displaySubCategory);
    }

    public boolean isDisplaySubNumber() {
        return realmGet$displaySubNumber();
    }

    public void setDisplaySubNumber(boolean displaySubNumber) {
        realmSet$displaySubNumber(displaySubNumber);
    }

    /**
     * On an unmanaged instance these accessors just read and write the backing fields.
     */
    @Override
    public boolean realmGet$displaySubCategory() {
        return displaySubCategory;
    }

    @Override
    public boolean realmGet$displaySubNumber() {
        return displaySubNumber;
    }

    @Override
    public long realmGet$itemLocationId() {
        return itemLocationId;
    }

    @Override
    public String realmGet$locationName() {
        return locationName;
    }

    @Override
    public int realmGet$rowIndex() {
        return rowIndex;
    }

    @Override
    public int realmGet$sortOrder() {
        return sortOrder;
    }

    @Override
    public int realmGet$tenantId() {
        return tenantId;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$displaySubCategory(boolean displaySubCategory) {
        this.displaySubCategory = displaySubCategory;
    }

    @Override
    public void realmSet$displaySubNumber(boolean displaySubNumber) {
        this.displaySubNumber = displaySubNumber;
    }

    @Override
    public void realmSet$itemLocationId(long itemLocationId) {
        this.itemLocationId = itemLocationId;
    }

    @Override
    public void realmSet$locationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public void realmSet$rowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    @Override
    public void realmSet$sortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public void realmSet$tenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    /**
     * Wraps a server reply with location, category and grid item lists on top of the base response
     * fields. Because it is a non-static inner class, each instance is tied to an enclosing
     * InventoryIndexModel.
     */
    public class InventoryIndexParseResponseModel extends BaseResponseParseDataModel {
        /**
         * Filled from the JSON key LocationList; Gson leaves the list null when the key is absent.
         */
        @SerializedName("LocationList")
        List<InventoryIndexModel> inventoryIndexModels;
        @SerializedName("ItemCategory")
        List<ItemCategoryModel> itemCategoryModels;
        @SerializedName("InventoryItems")
        private List<InventoryItemGridModel> inventoryItemGridModels;

        /**
         * Getters return the stored lists themselves, so callers share them with this response.
         */
        public List<InventoryIndexModel> getInventoryIndexModels() {
            return inventoryIndexModels;
        }

        public void setInventoryIndexModels(List<InventoryIndexModel> inventoryIndexModels) {
            this.inventoryIndexModels = inventoryIndexModels;
        }

        public List<ItemCategoryModel> getItemCategoryModels() {
            return itemCategoryModels;
        }

        public void setItemCategoryModels(List<ItemCategoryModel> itemCategoryModels) {
            this.itemCategoryModels = itemCategoryModels;
        }

        public List<InventoryItemGridModel> getInventoryItemGridModels() {
            return inventoryItemGridModels;
        }

        public void setInventoryItemGridModels(List<InventoryItemGridModel> inventoryItemGridModels) {
            this.inventoryItemGridModels = inventoryItemGridModels;
        }
    }
}
