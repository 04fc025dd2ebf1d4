/*
 * Deletes cached inventory and order product records from the default Realm and clears the
 * matching sync keys held by SharedPreferencesUtils. Each delete method opens its own default
 * Realm in try-with-resources, so it is closed on return, and runs all its deletes in one
 * synchronous executeTransaction that Realm cancels as a whole if the lambda throws. Preference
 * removals come last in the lambda, so they run only after every delete succeeded, but they are
 * committed to their own file and are not undone if the Realm commit then fails.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryIndexModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventorySync;
import com.fenbedor.sspsmartconnect.inventory.models.ItemCategoryModel;
import com.fenbedor.sspsmartconnect.order.models.GroupPleacedModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;
import com.fenbedor.sspsmartconnect.order.models.VendorPleacedModel;
import com.fenbedor.sspsmartconnect.utils.models.RestaurantCode;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RealmUtils {

    //region Inventory
    public static void deleteInvLocationCache(final Context contexts,final int userId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Integer.MIN_VALUE selects every user and clears whole tables; any other value
            // deletes only rows whose userId field equals it.
            if(userId == Integer.MIN_VALUE){
                // Execute a transaction to delete data
                realm.executeTransaction(r -> {
                    r.delete(ItemCategoryModel.class);
                    r.delete(InventoryIndexModel.class);
                    r.delete(InventoryItemGridModel.class);
                    r.delete(InventorySync.class);

                    //remove shared preferences
                    SharedPreferencesUtils.removeDateSyncInventory(contexts);
                    SharedPreferencesUtils.removeRelateToSyncInventory(contexts);
                });
            }else{
                // Execute a transaction to delete data
                realm.executeTransaction(r -> {

                    // The same userId filter applies to all four types, but the sync date and
                    // relate-to keys are not per user, so this branch still removes them for
                    // everyone.
                    r.where(ItemCategoryModel.class)
                            .equalTo("userId", userId)
                            .findAll().deleteAllFromRealm();

                    r.where(InventoryIndexModel.class)
                            .equalTo("userId", userId)
                            .findAll().deleteAllFromRealm();

                    r.where(InventoryItemGridModel.class)
                            .equalTo("userId", userId)
                            .findAll().deleteAllFromRealm();

                    r.where(InventorySync.class)
                            .equalTo("userId", userId)
                            .findAll().deleteAllFromRealm();
                    //remove shared preferences
                    SharedPreferencesUtils.removeDateSyncInventory(contexts);
                    SharedPreferencesUtils.removeRelateToSyncInventory(contexts);

                });
            }
        }
    }
    //endregion

    //region order product
    /**
     * Remove data in ALL
     */
    public static void removeCacheOrderProductToLocalDataBase(final Context context) {
        // Clears all five order product types with no filter, then the three order product sync
        // keys, including the saved order id.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Execute a transaction to delete data
            realm.executeTransaction(r -> {
                r.delete(OrderProductModel.class);
                r.delete(ProductModel.class);
                r.delete(VendorPleacedModel.class);
                r.delete(GroupPleacedModel.class);
                r.delete(PurchaseUnitModel.class);

                //remove shared preferences
                SharedPreferencesUtils.removeRelateToSyncOrderProduct(context);
                SharedPreferencesUtils.removeDateSyncOrderProduct(context);
                SharedPreferencesUtils.removeOrderIdSyncOrderProduct(context);
            });
        }
    }

    /**
     * Remove data in OrderProductModel, ProductModel, PurchaseUnitModel by orderId and userId
     */
    public static void removeCacheOrderProductByOrderIdToLocalDataBase(final Context context, final long orderId, final int userId){
        // Rows must match both orderId and userId; VendorPleacedModel, GroupPleacedModel and the
        // sync keys are left in place. No matching rows simply deletes nothing.
        try (Realm realm = Realm.getDefaultInstance()) {
            // Execute a transaction to delete data
            realm.executeTransaction(r -> {
                r.where(OrderProductModel.class)
                        .equalTo("orderId", orderId)
                        .and()
                        .equalTo("userId", userId)
                        .findAll().deleteAllFromRealm();

                r.where(ProductModel.class)
                        .equalTo("orderId", orderId)
                        .and()
                        .equalTo("userId", userId)
                        .findAll().deleteAllFromRealm();

                r.where(PurchaseUnitModel.class)
                        .equalTo("orderId", orderId)
                        .and()
                        .equalTo("userId", userId)
                        .findAll().deleteAllFromRealm();
            });
        }
    }
    //region end order product


    /**
     * Get list restaurant code is saved in Realm Database
     */
    public static List<String> getListRestaurantCodes(Realm realm){
        // The caller owns and closes the Realm. Codes are copied into a plain ArrayList, which
        // unlike RealmResults stays readable after the Realm closes; duplicates are kept and no
        // rows give an empty list.
        RealmResults<RestaurantCode> realmResults = realm.where(RestaurantCode.class).findAll();
        List<String> listRestCodes = new ArrayList<>();
        for(RestaurantCode restCode : realmResults) {
            listRestCodes.add(restCode.getRestCode());
        }
        return listRestCodes;
    }
}
