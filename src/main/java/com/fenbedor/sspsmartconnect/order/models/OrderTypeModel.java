package com.fenbedor.sspsmartconnect.order.models;

/**
 * One entry of the order type spinner on step 1 (see OrderTypeEnum).
 */
public class OrderTypeModel {
    private final int orderTypeId;
    private final String typeName;
    private final String typeValueText;

    public OrderTypeModel(int orderTypeId, String typeName, String typeValueText) {
        this.orderTypeId = orderTypeId;
        this.typeName = typeName;
        this.typeValueText = typeValueText;
    }

    public int getOrderTypeId() {
        return orderTypeId;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
