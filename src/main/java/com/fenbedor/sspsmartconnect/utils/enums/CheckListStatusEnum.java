package com.fenbedor.sspsmartconnect.utils.enums;

/**
 * Status filters of the checklist list, as sent in getAllCheckListTemplate's filterCompleted.
 * An empty filter (the in-progress tab) is not a constant here.
 */
public enum CheckListStatusEnum {
    COMPLETED("1");

    private final String typeValue;

    CheckListStatusEnum(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTypeValue() {
        return typeValue;
    }
}
