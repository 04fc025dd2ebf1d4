/*
 * Declares getter and setter pairs for a purchase unit's six values: int user and order ids, long
 * product and unit ids, and unit and pack text.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    /**
     * orderId is int here, while the product interface holds it as long.
     */
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public long realmGet$productId();
    public void realmSet$productId(long value);
    public long realmGet$purchaseUnitId();
    public void realmSet$purchaseUnitId(long value);
    public String realmGet$purchaseUnit();
    public void realmSet$purchaseUnit(String value);
    public String realmGet$pack();
    public void realmSet$pack(String value);
}
