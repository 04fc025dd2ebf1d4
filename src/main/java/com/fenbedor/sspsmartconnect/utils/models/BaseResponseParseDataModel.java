package com.fenbedor.sspsmartconnect.utils.models;

import com.google.gson.annotations.SerializedName;

/**
 * The fields every backend reply carries: whether the call succeeded, a message, and (for order
 * saves) the id of the order. Subclasses add their own "Data".
 */
public class BaseResponseParseDataModel {

    @SerializedName("Status")
    private boolean status;

    @SerializedName("Message")
    private String message;

    @SerializedName("OrderID")
    private int orderId;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOrderId() {
        return orderId;
    }
}
