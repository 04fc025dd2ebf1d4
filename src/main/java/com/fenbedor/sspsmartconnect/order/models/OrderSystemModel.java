package com.fenbedor.sspsmartconnect.order.models;

/**
 * An order system (food, beverage or retail) as shown in the order list's toolbar spinner.
 * relatedTo is the code sent to the server.
 */
public class OrderSystemModel {
    private final int type;
    private final String typeName;
    private final String relatedTo;

    public OrderSystemModel(int type, String typeName, String relatedTo) {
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
