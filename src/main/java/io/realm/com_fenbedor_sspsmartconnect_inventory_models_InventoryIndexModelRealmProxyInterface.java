/*
 * Accessor contract that Realm's generated proxy implements for the inventory index model. Each
 * stored field, such as the location id and name, tenant, row index, sort order and two display
 * flags, has a realmGet$ and realmSet$ pair that reads or writes it on the managed object.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_inventory_models_InventoryIndexModelRealmProxyInterface {
    public long realmGet$itemLocationId();
    public void realmSet$itemLocationId(long value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$tenantId();
    public void realmSet$tenantId(int value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public int realmGet$rowIndex();
    public void realmSet$rowIndex(int value);
    public int realmGet$sortOrder();
    public void realmSet$sortOrder(int value);
    public boolean realmGet$displaySubCategory();
    public void realmSet$displaySubCategory(boolean value);
    public boolean realmGet$displaySubNumber();
    public void realmSet$displaySubNumber(boolean value);
}
