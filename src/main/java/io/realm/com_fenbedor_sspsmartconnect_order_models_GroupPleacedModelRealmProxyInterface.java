/*
 * Declares getter and setter pairs for the four values of a placed group: a long group id with its
 * name, and a long vendor id with its name.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_order_models_GroupPleacedModelRealmProxyInterface {
    public long realmGet$groupId();
    public void realmSet$groupId(long value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public long realmGet$vendorId();
    public void realmSet$vendorId(long value);
    public String realmGet$vendorName();
    public void realmSet$vendorName(String value);
}
