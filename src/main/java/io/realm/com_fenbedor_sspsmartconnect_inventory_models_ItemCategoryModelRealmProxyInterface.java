package io.realm;

/**
 * Realm accessors for ItemCategoryModel: the owning userId and the category id and name.
 */
public interface com_fenbedor_sspsmartconnect_inventory_models_ItemCategoryModelRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$categoryId();
    public void realmSet$categoryId(String value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
}
