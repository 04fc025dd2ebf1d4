/*
 * Mutable holder for one inventory item's values (id, counted and added amounts, extesion, price,
 * pack and type) with plain getters and setters. Its one piece of logic maps the pack label to a
 * short storage unit code, and the code set it uses depends on whether type is "product".
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import android.text.TextUtils;

public class InventoryItemUpdateModel {
    private long itemId;
    private double count;
    private double add;
    private double extesion;
    private String pack;
    private String packSizeProduct;
    private String type;
    private double price;
    private String productItemLocationStorageUnit;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public double getAdd() {
        return add;
    }

    public void setAdd(double add) {
        this.add = add;
    }

    public double getExtesion() {
        return extesion;
    }

    public void setExtesion(double extesion) {
        this.extesion = extesion;
    }

    public String getPack() {
        return pack;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public String getPackSizeProduct() {
        return packSizeProduct;
    }

    public void setPackSizeProduct(String packSizeProduct) {
        this.packSizeProduct = packSizeProduct;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Works the result out from type and pack on each call and ignores the stored field. pack must
     * be non-null, because a switch on a null String throws NullPointerException.
     */
    public String getProductItemLocationStorageUnit() {

        // Product items get abbreviations: for example, pack "Purchase Unit" gives "PU", and any
        // unlisted pack falls back to "SU".
        if (!TextUtils.isEmpty(type) && "product".equals(type)) {
            switch (pack) {
                case "Storage Unit":
                    return "SU";
                case "Purchase Unit":
                    return "PU";
                case "Usage Unit":
                    return "UU";
                default:
                    return "SU";
            }
        }

        // Every other type lands here, null included: "Portion" stays "Portion", while an unlisted
        // pack such as "Case" falls back to "Batch".
        switch (pack) {
            case "Storage Unit":
                return "Storage";
            case "Portion":
                return "Portion";
            case "Batch":
                return "Batch";
            default:
                return "Batch";
        }
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
