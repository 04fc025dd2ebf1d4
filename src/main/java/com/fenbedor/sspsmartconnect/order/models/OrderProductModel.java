/*
 * Describes an order by its id, name, dates, comment, type, related system and description; Realm
 * stores it and Gson fills it. A product list rides along in memory only. A nested response type
 * pairs the products of an order with an OrderModel header from the same reply.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.List;

public class OrderProductModel extends RealmObject implements Serializable {

    /**
     * This field has no SerializedName, nor do inventoryDate, orderType and relatedToSystem, so
     * Gson uses the field names themselves as JSON keys.
     */
    private int userId;
    @SerializedName("OrderID")
    private int orderId;
    @SerializedName("OrderName")
    private String orderName;
    /**
     * Dates are kept as strings, and nothing here parses or checks their format.
     */
    private String inventoryDate;
    @SerializedName("OrderDate")
    private String orderDate;
    @SerializedName("DeliveryDate")
    private String deliveryDate;
    @SerializedName("Comment")
    private String comment;
    private int orderType;
    private String relatedToSystem;
    @SerializedName("Description")
    private String description;
    /**
     * Realm does not store this field, so the product list must be set again with setProductModels
     * after loading from Realm. Gson still maps a productModels key to it.
     */
    @Ignore
    private List<ProductModel> productModels;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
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

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInventoryDate() {
        return inventoryDate;
    }

    public void setInventoryDate(String inventoryDate) {
        this.inventoryDate = inventoryDate;
    }

    public List<ProductModel> getProductModels() {
        return productModels;
    }

    public void setProductModels(List<ProductModel> productModels) {
        this.productModels = productModels;
    }
    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getRelatedToSystem() {
        return relatedToSystem;
    }

    public void setRelatedToSystem(String relatedToSystem) {
        this.relatedToSystem = relatedToSystem;
    }


    /**
     * This is an inner class, so an instance built in code is tied to an enclosing
     * OrderProductModel.
     */
    public class OrderProductResponseData extends BaseResponseParseDataModel {

        /**
         * The reply's Data array holds the products, and its OrderInfo object holds the order
         * header.
         */
        @SerializedName("Data")
        private List<ProductModel> productModels;
        @SerializedName("OrderInfo")
        private OrderModel OrderInfo;

        public List<ProductModel> getProductModels() {
            return productModels;
        }

        public void setProductModels(List<ProductModel> productModels) {
            this.productModels = productModels;
        }

        public OrderModel getOrderInfo() {
            return OrderInfo;
        }

        /**
         * The parameter differs from the field only by case, so no this prefix is needed.
         */
        public void setOrderInfo(OrderModel orderInfo) {
            OrderInfo = orderInfo;
        }
    }
}
