package com.fenbedor.sspsmartconnect.utils.enums;

/**
 * How the products of an order are grouped on step 2: by vendor or by item location.
 */
public enum ViewGroupByEnum {
    VEDER(0, "Vendor", "vendor"),
    LOCATION(1, "Location", "location");

    private final int type;
    private final String typeName;
    private final String typeValueText;

    ViewGroupByEnum(int type, String typeName, String typeValueText) {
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
