/*
 * Declares realmGet$/realmSet$ pairs for one order line of a product. The line carries its vendor
 * and group, the product's name, brand and pack, and its purchase unit and storage location. It
 * also holds stock and order amounts, display ordering, and sync and row-state flags. One pair
 * handles a RealmList of purchase units in place of a single value.
 */
package io.realm;

import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;

public interface com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface {
    /**
     * Most ids in this interface are long, but userId stays int, matching the int userId in the
     * order and purchase-unit interfaces.
     */
    public long realmGet$orderItemId();
    public void realmSet$orderItemId(long value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public long realmGet$vendorId();
    public void realmSet$vendorId(long value);
    public String realmGet$vendorName();
    public void realmSet$vendorName(String value);
    /**
     * vendorIsPleaced and groupIsPleaced are booleans kept beside the vendor and group fields they
     * refer to.
     */
    public boolean realmGet$vendorIsPleaced();
    public void realmSet$vendorIsPleaced(boolean value);
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public boolean realmGet$groupIsPleaced();
    public void realmSet$groupIsPleaced(boolean value);
    /**
     * Unlike the two flags before it, warningMessageIsPleaced holds a String, not a boolean.
     */
    public String realmGet$warningMessageIsPleaced();
    public void realmSet$warningMessageIsPleaced(String value);
    public long realmGet$productId();
    public void realmSet$productId(long value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$Brand();
    public void realmSet$Brand(String value);
    /**
     * par is a float, while onHand and orderQuantity below are double, so mixing them in
     * arithmetic widens par to double.
     */
    public float realmGet$par();
    public void realmSet$par(float value);
    public String realmGet$pack();
    public void realmSet$pack(String value);
    /**
     * orderId is long here but int in the order and purchase-unit interfaces, so a value copied
     * from here to there must fit in an int.
     */
    public long realmGet$orderId();
    public void realmSet$orderId(long value);
    public long realmGet$purchaseUnitId();
    public void realmSet$purchaseUnitId(long value);
    public String realmGet$purchaseUnit();
    public void realmSet$purchaseUnit(String value);
    public int realmGet$purchaseUnitNum();
    public void realmSet$purchaseUnitNum(int value);
    public long realmGet$itemLocationId();
    public void realmSet$itemLocationId(long value);
    public String realmGet$itemLocationName();
    public void realmSet$itemLocationName(String value);
    public long realmGet$itemLocationOrder();
    public void realmSet$itemLocationOrder(long value);
    public double realmGet$onHand();
    public void realmSet$onHand(double value);
    public double realmGet$orderQuantity();
    public void realmSet$orderQuantity(double value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public String realmGet$groupType();
    public void realmSet$groupType(String value);
    public boolean realmGet$isCatchWeight();
    public void realmSet$isCatchWeight(boolean value);
    public int realmGet$locationIndex();
    public void realmSet$locationIndex(int value);
    /**
     * locationIndex and seqNo are int, while itemLocationOrder above is long.
     */
    public int realmGet$seqNo();
    public void realmSet$seqNo(int value);
    public boolean realmGet$syncUpdateStatus();
    public void realmSet$syncUpdateStatus(boolean value);
    public boolean realmGet$disabledRow();
    public void realmSet$disabledRow(boolean value);
    /**
     * The list accessors take and return a RealmList of PurchaseUnitModel, so one product line can
     * hold several purchase units.
     */
    public RealmList<PurchaseUnitModel> realmGet$purchaseUnitModels();
    public void realmSet$purchaseUnitModels(RealmList<PurchaseUnitModel> value);
}
