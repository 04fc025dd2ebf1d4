package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * Header of one order as the server lists it. It travels between screens as JSON under
 * "order_model_key".
 */
public class OrderModel implements Serializable {

    @SerializedName("OrderID")
    private int orderId;
    @SerializedName("OrderName")
    private String orderName;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("DeliveryDate")
    private String deliveryDate;
    @SerializedName("Comment")
    private String comment;
    @SerializedName("Description")
    private String description;
    /**
     * Empty or null for a plain order; set for an order based on an inventory.
     */
    @SerializedName("InventoryDate")
    private String inventoryDate;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getComment() {
        return comment;
    }

    public String getDescription() {
        return description;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    /**
     * Response of the order list request; the orders arrive under "Data".
     */
    public class OrderResponseData extends BaseResponseParseDataModel {

        @SerializedName("Data")
        private List<OrderModel> orderModels;

        public List<OrderModel> getOrderModels() {
            return orderModels;
        }
    }
}
