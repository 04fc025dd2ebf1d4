/*
 * Represents a vendor's purchase order in memory. The outer object carries the order id, vendor,
 * notification and placed flags, and a total cost, with its line items as OrderListModel under the
 * OrderList key. OrderDetailResponse is the parsed form of an order-detail reply: it bundles an
 * order header, the same line-item type and two category-total lists of PurchaseAllotmentModel.
 * None of these types extend RealmObject, so Realm does not persist them. On the outer class, only
 * orderList has an @SerializedName, and callers fill the rest through setters.
 */
package com.fenbedor.sspsmartconnect.order.models;

import com.google.gson.annotations.SerializedName;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.models.BaseResponseParseDataModel;

import java.util.List;

public class PurchaseOrderModel {

    private long orderId;

    private long venderId;

    private String venderName;

    /**
     * This field is public, so it can be written directly as well as through setSendNotification;
     * both paths reach the same value.
     */
    public boolean sendNotification;

    private boolean orderPlacedFlg;

    private boolean vendorNotification;

    @SerializedName("OrderList")
    private List<OrderListModel> orderList;

    /**
     * This class does not compute it from orderList. Callers set it, and it defaults to 0.0.
     */
    private double totalCostOfOrders;

    public PurchaseOrderModel() {

    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getVenderId() {
        return venderId;
    }

    public void setVenderId(long venderId) {
        this.venderId = venderId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public boolean isVendorNotification() {
        return vendorNotification;
    }

    public void setVendorNotification(boolean vendorNotification) {
        this.vendorNotification = vendorNotification;
    }

    public void setOrderList(List<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public List<OrderListModel> getOrderList() {
        return orderList;
    }

    /**
     * Passes the raw total to ParseData.doubleToStringFormatThreeDecimal, so the display text
     * follows that helper while getTotalCostOfOrders keeps the exact double.
     */
    public String getTotalCostOfOrdersDisplay() {
        return ParseData.doubleToStringFormatThreeDecimal(totalCostOfOrders);
    }

    public double getTotalCostOfOrders() {
        return totalCostOfOrders;
    }

    public void setTotalCostOfOrders(double totalCostOfOrders) {
        this.totalCostOfOrders = totalCostOfOrders;
    }

    public boolean isOrderPlacedFlg() {
        return orderPlacedFlg;
    }

    public void setOrderPlacedFlg(boolean orderPlacedFlg) {
        this.orderPlacedFlg = orderPlacedFlg;
    }

    public boolean isSendNotification() {
        return sendNotification;
    }

    public void setSendNotification(boolean sendNotification) {
        this.sendNotification = sendNotification;
    }

    /**
     * One order line, keyed by OrderItemID, carrying its vendor, quantity, pack size, unit price
     * and total price. Its notification and placed flags are per line and are separate fields from
     * the outer object's flags of the same names.
     */
    public class OrderListModel {

        @SerializedName("OrderItemID")
        private long orderItemId;

        @SerializedName("VendorID")
        private long vendorId;

        @SerializedName("TenantID")
        private int tenantId;

        @SerializedName("VendorName")
        private String vendorName;

        @SerializedName("VendorNotification")
        private boolean vendorNotification;

        @SerializedName("IsSendNotification")
        private boolean sendNotification;

        /**
         * Kept as a String, unlike the numeric ids around it, so values containing letters or
         * leading zeros pass through unchanged.
         */
        @SerializedName("VendorProductID")
        private String vendorProductId;

        @SerializedName("ProductName")
        private String productName;

        /**
         * A float here, while ProductModel keeps OrderQuantity as a double, so copying across
         * narrows the value. For example, 1.1 becomes about 1.10000002.
         */
        @SerializedName("OrderQuantity")
        private float orderQuantity;

        @SerializedName("PackSize")
        private String packSize;

        /**
         * price and totalPrice are both read from JSON; nothing here ties totalPrice to price
         * times orderQuantity.
         */
        @SerializedName("Price")
        private double price;

        @SerializedName("TotalPrice")
        private double totalPrice;

        @SerializedName("OrderPlacedFlg")
        private boolean orderPlacedFlg;

        public int getTenantId() {
            return tenantId;
        }

        public void setTenantId(int tenantId) {
            this.tenantId = tenantId;
        }

        public long getOrderItemId() {
            return orderItemId;
        }

        public void setOrderItemId(long orderItemId) {
            this.orderItemId = orderItemId;
        }

        public long getVendorId() {
            return vendorId;
        }

        public void setVendorId(long vendorId) {
            this.vendorId = vendorId;
        }

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public boolean isVendorNotification() {
            return vendorNotification;
        }

        public void setVendorNotification(boolean vendorNotification) {
            this.vendorNotification = vendorNotification;
        }

        public boolean isSendNotification() {
            return sendNotification;
        }

        public void setSendNotification(boolean sendNotification) {
            this.sendNotification = sendNotification;
        }

        public String getVendorProductId() {
            return vendorProductId;
        }

        public void setVendorProductId(String vendorProductId) {
            this.vendorProductId = vendorProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public float getOrderQuantity() {
            return orderQuantity;
        }

        public void setOrderQuantity(float orderQuantity) {
            this.orderQuantity = orderQuantity;
        }

        public String getPackSize() {
            return packSize;
        }

        public void setPackSize(String packSize) {
            this.packSize = packSize;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public boolean isOrderPlacedFlg() {
            return orderPlacedFlg;
        }

        public void setOrderPlacedFlg(boolean orderPlacedFlg) {
            this.orderPlacedFlg = orderPlacedFlg;
        }

    }

    /**
     * Reply shape for an order detail. It adds four JSON-mapped parts to
     * BaseResponseParseDataModel and offers only getters, so Gson's reflection is the only writer.
     * Each part is null when its key is missing from the reply.
     */
    public class OrderDetailResponse extends BaseResponseParseDataModel {
        @SerializedName("OrderInfo")
        private OrderModel orderInfo;

        @SerializedName("OrderList")
        private List<OrderListModel> orderList;

        /**
         * PurchaseAllotment and Summary both parse into PurchaseAllotmentModel, so every entry in
         * either list has a category id, a name, a total and a formatted total.
         */
        @SerializedName("PurchaseAllotment")
        private List<PurchaseAllotmentModel> purchaseAllotments;

        @SerializedName("Summary")
        private List<PurchaseAllotmentModel> summary;

        public List<OrderListModel> getOrderList() {
            return orderList;
        }

        public OrderModel getOrderInfo() {
            return orderInfo;
        }

        public List<PurchaseAllotmentModel> getPurchaseAllotments() {
            return purchaseAllotments;
        }

        public List<PurchaseAllotmentModel> getSummary() {
            return summary;
        }
    }
}
