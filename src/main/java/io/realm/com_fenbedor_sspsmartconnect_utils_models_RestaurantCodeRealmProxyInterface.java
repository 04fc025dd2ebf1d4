/*
 * Declares Realm accessor pairs for a stored RestaurantCode object's two String fields, restCode
 * and restName.
 */
package io.realm;

public interface com_fenbedor_sspsmartconnect_utils_models_RestaurantCodeRealmProxyInterface {
    public String realmGet$restCode();
    public void realmSet$restCode(String value);
    public String realmGet$restName();
    public void realmSet$restName(String value);
}
