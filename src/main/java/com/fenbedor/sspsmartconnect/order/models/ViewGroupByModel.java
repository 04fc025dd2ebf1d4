package com.fenbedor.sspsmartconnect.order.models;

/**
 * One entry of the grouping spinner on step 2 (see ViewGroupByEnum).
 */
public class ViewGroupByModel {
    private final int typeId;
    private final String typeName;
    private final String typeValueText;

    public ViewGroupByModel(int typeId, String typeName, String typeValueText) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeValueText = typeValueText;
    }

    public int getTypeId() {
        return typeId;
    }

    @Override
    public String toString() {
        return typeName;
    }
}
