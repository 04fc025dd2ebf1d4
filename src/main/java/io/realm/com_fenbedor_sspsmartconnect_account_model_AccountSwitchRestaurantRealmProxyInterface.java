/*
 * Accessor contract for the Realm proxy of the account switch model, with a get/set pair for
 * userId and one for typeOrderSystem.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_account_model_AccountSwitchRestaurantRealmProxyInterface {
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$typeOrderSystem();
    public void realmSet$typeOrderSystem(int value);
}
