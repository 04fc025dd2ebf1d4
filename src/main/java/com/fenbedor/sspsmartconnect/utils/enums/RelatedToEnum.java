package com.fenbedor.sspsmartconnect.utils.enums;

import android.text.TextUtils;

/**
 * The three systems an inventory or an order belongs to. The declaration order is the spinner
 * order (positions 0, 1, 2); relatedTo is the code sent to the server as "relatedTo".
 */
public enum RelatedToEnum {
    FOOD(0, "Food", "F"),
    BEVERAGE(1, "Beverage", "B"),
    RETAIL(2, "Retail", "R");

    private final int type;
    private final String typeName;
    private final String relatedTo;

    RelatedToEnum(int type, String typeName, String relatedTo) {
        this.type = type;
        this.typeName = typeName;
        this.relatedTo = relatedTo;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    /**
     * Display name for a relatedTo code, ignoring case; "" for null, empty or unknown codes.
     */
    public static String getTypeNameByRelatedTo(String relatedTo) {
        if (TextUtils.isEmpty(relatedTo)) return "";
        for (RelatedToEnum item : values()) {
            if (item.relatedTo.equalsIgnoreCase(relatedTo)) return item.typeName;
        }
        return "";
    }
}
