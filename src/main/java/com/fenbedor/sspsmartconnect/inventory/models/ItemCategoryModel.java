/*
 * Realm-stored item category, filled by Gson from CategoryID and CategoryName, plus a locally set
 * userId. Its toString returns the name, so a list of these can go straight into an Android
 * ArrayAdapter or spinner for display.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import io.realm.RealmObject;
import io.realm.com_fenbedor_sspsmartconnect_inventory_models_ItemCategoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ItemCategoryModel extends RealmObject implements Serializable,
        com_fenbedor_sspsmartconnect_inventory_models_ItemCategoryModelRealmProxyInterface {
    int userId;

    /**
     * Read this through getCategoryId, which never returns null.
     */
    @SerializedName("CategoryID")
    String categoryId;

    @SerializedName("CategoryName")
    String categoryName;

    public ItemCategoryModel() {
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

    /**
     * A null id becomes "" so callers need no null check; otherwise the stored value is passed
     * through ParseData.getString.
     */
    public String getCategoryId() {
        return realmGet$categoryId() != null ? ParseData.getString(realmGet$categoryId()) : "";
    }

    public void setCategoryId(String categoryId) {
        realmSet$categoryId(categoryId);
    }

    public String getCategoryName() {
        return realmGet$categoryName();
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    /**
     * Used as the display text; returns null when no name has been set.
     */
    @Override
    public String toString() {
        return getCategoryName();
    }

    /**
     * Raw field access for Realm; unlike getCategoryId, this can return null.
     */
    @Override
    public String realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
