/*
 * Stores and reads sync markers, the notification switch, the device registration token and the
 * access token as keys in one private preferences file, "ssp_smart_connect_pref". Each call
 * fetches the file afresh; most go through getApplicationContext and a few use the given context,
 * but the shared name makes both reach the same file. Writes use commit(), which writes to disk
 * synchronously on the calling thread, and its boolean result is ignored. Getters return "", 0 or
 * true for an absent key, indistinguishable from a stored value equal to that default.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Use shared preferences to manage credentials and default settings for user<br/>
 * Shared preferences keys:
 * <ul>
 *     <li>"SYNC_INVENTORY_DATE_PRE": latest date synced inventory location</li>
 *     <li>"SYNC_INVENTORY_RELATE_TO_PRE": inventory relates to sync</li>
 * </ul>
 */
public class SharedPreferencesUtils {

    //region Inventory management
    /**
     * Save date synced inventory location at the latest
     */
    public static void saveDateSyncInventory(Context context, String dateSync){
        // SharedPreferences treats putString with a null value as remove, so a null dateSync makes
        // the getter return "".
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putString("SYNC_INVENTORY_DATE_PRE", dateSync);
        editor.commit();
    }

    public static String getDateSyncInventory(Context context) {
        // The literal 0 equals Context.MODE_PRIVATE, so readers and writers open the file in the
        // same mode.
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getString("SYNC_INVENTORY_DATE_PRE", "");
    }

    /**
     * RealmUtils.deleteInvLocationCache calls this and removeRelateToSyncInventory inside its
     * Realm transaction.
     */
    public static void removeDateSyncInventory(Context context){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("SYNC_INVENTORY_DATE_PRE");
        editor.commit();
    }

    /**
     * Overwrites any earlier relate-to value; the getter returns "" once it is removed.
     */
    public static void saveRelateToSyncInventory(Context context, String relateTo){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putString("SYNC_INVENTORY_RELATE_TO_PRE", relateTo);
        editor.commit();
    }

    public static String getRelateToSyncInventory(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getString("SYNC_INVENTORY_RELATE_TO_PRE", "");
    }

    public static void removeRelateToSyncInventory(Context context){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("SYNC_INVENTORY_RELATE_TO_PRE");
        editor.commit();
    }

    /**
     * Defaults to true, so notifications show until false is stored, and removing the key turns
     * them back on.
     */
    public static boolean getDisplayNotificationSettings(Context context) {
        SharedPreferences pref = context.getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getBoolean("DISPLAY_NOTIFICATION_PRE", true);
    }

    public static void setDisplayNotificationSettings(Context context, boolean isActivate) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ssp_smart_connect_pref", Context.MODE_PRIVATE).edit();
        editor.putBoolean("DISPLAY_NOTIFICATION_PRE", isActivate);
        editor.commit();
    }

    public static void removeDisplayNotificationSettings(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("DISPLAY_NOTIFICATION_PRE");
        editor.commit();
    }
    //endregion Inventory management

    //region Order product
    public static void saveDateSyncOrderProduct(Context context, String value){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putString("SYNC_ORDER_PRODUCT_DATE_PRE", value);
        editor.commit();
    }

    public static String getDateSyncOrderProduct(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getString("SYNC_ORDER_PRODUCT_DATE_PRE", "");
    }

    /**
     * RealmUtils.removeCacheOrderProductToLocalDataBase removes this, the relate-to key and the
     * order id key together.
     */
    public static void removeDateSyncOrderProduct(Context context){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("SYNC_ORDER_PRODUCT_DATE_PRE");
        editor.commit();
    }

    public static void saveRelateToSyncOrderProduct(Context context, String value){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putString("SYNC_ORDER_PRODUCT_RELATE_TO_PRE", value);
        editor.commit();
    }

    public static String getRelateToSyncOrderProduct(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getString("SYNC_ORDER_PRODUCT_RELATE_TO_PRE", "");
    }

    public static void removeRelateToSyncOrderProduct(Context context) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("SYNC_ORDER_PRODUCT_RELATE_TO_PRE");
        editor.commit();
    }

    /**
     * Stored with putLong, so the key must be read with getLong; reading it as another type throws
     * ClassCastException.
     */
    public static void saveOrderIdSyncOrderProduct(Context context, long orderId){
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putLong("SYNC_ORDER_PRODUCT_ORDER_ID_PRE", orderId);
        editor.commit();
    }

    /**
     * Returns 0 when no order id is saved.
     */
    public static long getOrderIdSyncOrderProduct(Context context) {
        SharedPreferences pref = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getLong("SYNC_ORDER_PRODUCT_ORDER_ID_PRE", 0);
    }

    public static void removeOrderIdSyncOrderProduct(Context context) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.remove("SYNC_ORDER_PRODUCT_ORDER_ID_PRE");
        editor.commit();
    }
    //endregion order product

    //region Device registration token
    public static String getDeviceRegistrationToken(Context context) {
        // Returns "" when the key is absent.
        SharedPreferences pref = context.getSharedPreferences("ssp_smart_connect_pref", 0); // 0 - for private mode
        return pref.getString("REGISTRATION_TOKENS", "");
    }
    //endregion Device registration token

    //region Data user login
    public static void saveAccessToken(Context context, String accessToken){
        SharedPreferences.Editor editor = context.getSharedPreferences("ssp_smart_connect_pref",
                Context.MODE_PRIVATE).edit();
        editor.putString("HEADER_TOKEN", accessToken);
        editor.commit();
    }
    //endregion Data user login
}
