/*
 * Declares realmGet$/realmSet$ pairs for ten values of an order record. The user id, order id and
 * order type are int, and the other seven, including all three dates, are String.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_order_models_OrderProductModelRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public String realmGet$orderName();
    public void realmSet$orderName(String value);
    public int realmGet$orderType();
    public void realmSet$orderType(int value);
    /**
     * The order, delivery and inventory dates are typed String, so this interface sets no format
     * or range for them.
     */
    public String realmGet$orderDate();
    public void realmSet$orderDate(String value);
    public String realmGet$deliveryDate();
    public void realmSet$deliveryDate(String value);
    public String realmGet$inventoryDate();
    public void realmSet$inventoryDate(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public String realmGet$relatedToSystem();
    public void realmSet$relatedToSystem(String value);
}
