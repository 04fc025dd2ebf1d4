package com.fenbedor.sspsmartconnect.inventory.models;

/**
 * An inventory type (food, beverage or retail) as shown in the inventory list's toolbar
 * spinner. relatedTo is the code sent to the server.
 */
public class InventoryTypeModel {
    private final int type;
    private final String typeName;
    private final String relatedTo;

    public InventoryTypeModel(int type, String typeName, String relatedTo) {
        this.type = type;
        this.typeName = typeName;
        this.relatedTo = relatedTo;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
