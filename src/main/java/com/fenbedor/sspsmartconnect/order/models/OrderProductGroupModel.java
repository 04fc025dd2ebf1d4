package com.fenbedor.sspsmartconnect.order.models;

import java.util.List;

/**
 * Products of one order gathered under one vendor or one item location (the group), as listed on
 * step 2 of the order form. The spinner shows it by its group name.
 */
public class OrderProductGroupModel {
    private int orderId;
    /**
     * The vendor id or the item location id, by grouping mode; 0 for the "all" entry.
     */
    private long groupId;
    private String groupName;
    private List<ProductModel> productModels;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ProductModel> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<ProductModel> productModels) {
        this.productModels = productModels;
    }

    @Override
    public String toString() {
        return groupName;
    }
}
