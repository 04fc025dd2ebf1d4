/*
 * Plain holder for one location entry: its name, string id, checked flag and index, plus storage
 * unit type and value strings kept separately for product and recipe. It carries no serialization
 * or persistence annotations and no logic beyond its getters and setters.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

public class InventoryItemSubModel {

    private String locationName;
    private String locationID;
    /**
     * The field is named isCheckLocation, but the isCheckLocation/setCheckLocation accessor pair
     * exposes it as a boolean property called checkLocation.
     */
    private boolean isCheckLocation;
    private int locationIndex;
    /**
     * Product and recipe each get their own storage unit type, with matching value fields below,
     * so setting one leaves the other untouched.
     */
    private String storageUnitTypeProduct;
    private String storageUnitTypeRecipe;

    private String storageValProduct;
    private String storageValRecipe;

    public boolean isCheckLocation() {
        return isCheckLocation;
    }

    public void setCheckLocation(boolean checkLocation) {
        isCheckLocation = checkLocation;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationIndex() {
        return locationIndex;
    }

    public void setLocationIndex(int locationIndex) {
        this.locationIndex = locationIndex;
    }

    public String getStorageUnitTypeProduct() {
        return storageUnitTypeProduct;
    }

    public void setStorageUnitTypeProduct(String storageUnitTypeProduct) {
        this.storageUnitTypeProduct = storageUnitTypeProduct;
    }

    public String getStorageUnitTypeRecipe() {
        return storageUnitTypeRecipe;
    }

    public void setStorageUnitTypeRecipe(String storageUnitTypeRecipe) {
        this.storageUnitTypeRecipe = storageUnitTypeRecipe;
    }

    public String getStorageValProduct() {
        return storageValProduct;
    }

    public void setStorageValProduct(String storageValProduct) {
        this.storageValProduct = storageValProduct;
    }

    public String getStorageValRecipe() {
        return storageValRecipe;
    }

    public void setStorageValRecipe(String storageValRecipe) {
        this.storageValRecipe = storageValRecipe;
    }
}
