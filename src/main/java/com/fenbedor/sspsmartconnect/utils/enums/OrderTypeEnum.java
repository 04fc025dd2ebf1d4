package com.fenbedor.sspsmartconnect.utils.enums;

/**
 * Kind of order: a plain order, or one based on an inventory date. ORDER is 0, the value a new
 * OrderProductModel's orderType starts with.
 */
public enum OrderTypeEnum {
    ORDER(0, "Order", "order"),
    INVENTORY(1, "Inventory", "inventory");

    private final int type;
    private final String typeName;
    private final String typeValueText;

    OrderTypeEnum(int type, String typeName, String typeValueText) {
        this.type = type;
        this.typeName = typeName;
        this.typeValueText = typeValueText;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValueText() {
        return typeValueText;
    }
}
