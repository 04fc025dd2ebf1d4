/*
 * Accessor contract that Realm's generated proxy implements for the inventory model. It has a
 * get/set pair for each stored field: user and tenant ids, the item date held both as a string and
 * as a Date, the related reference, the modifying user's name and the inventory type.
 */
package io.realm;

import java.util.Date;

public interface com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$tenantId();
    public void realmSet$tenantId(int value);
    public String realmGet$itemDate();
    public void realmSet$itemDate(String value);
    public Date realmGet$itemDateTime();
    public void realmSet$itemDateTime(Date value);
    public String realmGet$relatedTo();
    public void realmSet$relatedTo(String value);
    public String realmGet$modifiedUserName();
    public void realmSet$modifiedUserName(String value);
    public String realmGet$inventoryType();
    public void realmSet$inventoryType(String value);
}
