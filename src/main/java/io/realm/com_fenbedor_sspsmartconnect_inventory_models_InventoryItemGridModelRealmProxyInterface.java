/*
 * Accessor contract that Realm's generated proxy implements for the inventory item grid model.
 * Every stored field has a realmGet$ and realmSet$ pair. The fields cover item identity, three
 * prices with their matching measure names, category and location data, a count, display flags and
 * a sync marker.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface {
    /**
     * BasePresenter filters on this field, together with syncUpdateStatus, to find one user's
     * unsynced inventory rows.
     */
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public long realmGet$refId();
    public void realmSet$refId(long value);
    public long realmGet$itemId();
    public void realmSet$itemId(long value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * The uu, pu and su prices pair with the uuMeasureName, puMeasureName and suMeasureName fields
     * further down.
     */
    public double realmGet$uuPrice();
    public void realmSet$uuPrice(double value);
    public double realmGet$puPrice();
    public void realmSet$puPrice(double value);
    public double realmGet$suPrice();
    public void realmSet$suPrice(double value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public String realmGet$categoryId();
    public void realmSet$categoryId(String value);
    public String realmGet$subCategory();
    public void realmSet$subCategory(String value);
    public String realmGet$pack();
    public void realmSet$pack(String value);
    public String realmGet$relatedTo();
    public void realmSet$relatedTo(String value);
    public String realmGet$storageUnit();
    public void realmSet$storageUnit(String value);
    public String realmGet$suMeasureName();
    public void realmSet$suMeasureName(String value);
    public String realmGet$uuMeasureName();
    public void realmSet$uuMeasureName(String value);
    public String realmGet$puMeasureName();
    public void realmSet$puMeasureName(String value);
    public String realmGet$itemName();
    public void realmSet$itemName(String value);
    public String realmGet$portionDesc();
    public void realmSet$portionDesc(String value);
    public String realmGet$yield();
    public void realmSet$yield(String value);
    public String realmGet$storageDesc();
    public void realmSet$storageDesc(String value);
    public String realmGet$batchDesc();
    public void realmSet$batchDesc(String value);
    public long realmGet$itemLocationId();
    public void realmSet$itemLocationId(long value);
    public String realmGet$itemLocationName();
    public void realmSet$itemLocationName(String value);
    public int realmGet$itemLocationSortOrder();
    public void realmSet$itemLocationSortOrder(int value);
    public int realmGet$rowIndex();
    public void realmSet$rowIndex(int value);
    /**
     * Count is a boxed Double, unlike the primitive prices, so a stored row can hold null here.
     */
    public Double realmGet$count();
    public void realmSet$count(Double value);
    public String realmGet$productItemLocationStorageUnit();
    public void realmSet$productItemLocationStorageUnit(String value);
    /**
     * The location index is a boxed Integer, so it can also be null.
     */
    public Integer realmGet$productItemLocationIndex();
    public void realmSet$productItemLocationIndex(Integer value);
    public boolean realmGet$displaySubCategory();
    public void realmSet$displaySubCategory(boolean value);
    public boolean realmGet$displaySubNumber();
    public void realmSet$displaySubNumber(boolean value);
    public String realmGet$subNumber();
    public void realmSet$subNumber(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    /**
     * BasePresenter treats a row whose value here is true as one that has not yet been saved to
     * the server.
     */
    public boolean realmGet$syncUpdateStatus();
    public void realmSet$syncUpdateStatus(boolean value);
}
