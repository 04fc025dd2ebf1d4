package com.fenbedor.sspsmartconnect.inventory.models;

/**
 * A unit an inventory count can be taken in. unitValue is the text the server uses for the
 * item's pack; unitName is what the spinner shows.
 */
public class InventoryUnitModel {
    private final String unitName;
    private final String unitValue;

    public InventoryUnitModel(String unitName, String unitValue) {
        this.unitName = unitName;
        this.unitValue = unitValue;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitValue() {
        return unitValue;
    }

    @Override
    public String toString() {
        return unitName;
    }
}
