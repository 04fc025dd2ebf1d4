package io.realm;

/**
 * Realm accessors for InventorySync: the userId, itemDate and relatedTo fields.
 */
public interface com_fenbedor_sspsmartconnect_inventory_models_InventorySyncRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$itemDate();
    public void realmSet$itemDate(String value);
    public String realmGet$relatedTo();
    public void realmSet$relatedTo(String value);
}
