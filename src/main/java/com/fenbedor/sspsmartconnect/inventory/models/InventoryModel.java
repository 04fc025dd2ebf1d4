/*
 * Inventory record that Realm stores and Gson fills from a server response, with the annotated
 * fields read from the TenantID, ItemDate, InventoryType and ModifiedUserName keys. Each public
 * getter and setter goes through the matching realmGet$ or realmSet$ method. On an unmanaged
 * instance those just read or write the field, while a managed Realm proxy overrides them so the
 * same calls reach the database. The nested InventoryParseDataModel carries the list of records
 * found under InventoryList.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import io.realm.RealmObject;
import io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class InventoryModel extends RealmObject implements Serializable,
        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface {

    @SerializedName("TenantID")
    private int tenantId;
    /**
     * There is no SerializedName here, so Gson would only match a JSON key spelled exactly userId;
     * the same holds for itemDateTime and relatedTo.
     */
    private int userId;
    @SerializedName("ItemDate")
    private String itemDate;
    /**
     * Date value kept beside the string itemDate; each has its own setter, so keeping the two in
     * agreement is up to the caller.
     */
    private Date itemDateTime;
    @SerializedName("InventoryType")
    private String inventoryType;
    @SerializedName("ModifiedUserName")
    private String modifiedUserName;
    private String relatedTo;

    /**
     * Realm needs a public no-argument constructor, and when the instance is a managed proxy, the
     * object context is injected before any accessor runs.
     */
    public InventoryModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public int getTenantId() {
        return realmGet$tenantId();
    }

    public void setTenantId(int tenantId) {
        realmSet$tenantId(tenantId);
    }

    public String getItemDate() {
        return realmGet$itemDate();
    }

    public void setItemDate(String itemDate) {
        realmSet$itemDate(itemDate);
    }

    public String getInventoryType() {
        return realmGet$inventoryType();
    }

    public void setInventoryType(String inventoryType) {
        realmSet$inventoryType(inventoryType);
    }

    public String getModifiedUserName() {
        return realmGet$modifiedUserName();
    }

    public void setModifiedUserName(String modifiedUserName) {
        realmSet$modifiedUserName(modifiedUserName);
    }

    public void setItemDateTime(Date itemDateTime) {
        realmSet$itemDateTime(itemDateTime);
    }

    public Date getItemDateTime() {
        return realmGet$itemDateTime();
    }

    public String getRelatedTo() {
        return realmGet$relatedTo();
    }

    public void setRelatedTo(String relatedTo) {
        realmSet$relatedTo(relatedTo);
    }

    /**
     * These accessors are the only code that touches the fields directly, which lets the public
     * getters and setters work on both unmanaged and managed instances.
     */
    @Override
    public String realmGet$inventoryType() {
        return inventoryType;
    }

    @Override
    public String realmGet$itemDate() {
        return itemDate;
    }

    @Override
    public Date realmGet$itemDateTime() {
        return itemDateTime;
    }

    @Override
    public String realmGet$modifiedUserName() {
        return modifiedUserName;
    }

    @Override
    public String realmGet$relatedTo() {
        return relatedTo;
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
    public void realmSet$inventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    @Override
    public void realmSet$itemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    @Override
    public void realmSet$itemDateTime(Date itemDateTime) {
        this.itemDateTime = itemDateTime;
    }

    @Override
    public void realmSet$modifiedUserName(String modifiedUserName) {
        this.modifiedUserName = modifiedUserName;
    }

    @Override
    public void realmSet$relatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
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
     * This is an inner class, not a static one, so each instance holds a reference to an enclosing
     * InventoryModel; it extends the shared response model with the parsed list.
     */
    public class InventoryParseDataModel extends BaseResponseParseDataModel {
        /**
         * Stays null when the response has no InventoryList key, so callers should check it before
         * iterating.
         */
        @SerializedName("InventoryList")
        List<InventoryModel> inventoryModels;

        public List<InventoryModel> getInventoryModels() {
            return inventoryModels;
        }

        public void setInventoryModels(List<InventoryModel> inventoryModels) {
            this.inventoryModels = inventoryModels;
        }
    }
}
