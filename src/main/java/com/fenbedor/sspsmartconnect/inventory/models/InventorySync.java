/*
 * Realm record of a userId, itemDate and relatedTo triple, the same three values InventoryModel
 * holds, but with no JSON key annotations. Access follows the same pattern: public getters and
 * setters delegate to realmGet$ and realmSet$, which a managed proxy overrides.
 */
package com.fenbedor.sspsmartconnect.inventory.models;

import io.realm.RealmObject;
import io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventorySyncRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class InventorySync extends RealmObject
        implements com_fenbedor_sspsmartconnect_inventory_models_InventorySyncRealmProxyInterface {

    private int userId;
    private String itemDate;
    private String relatedTo;

    /**
     * No-argument form that Realm uses when it creates instances itself.
     */
    public InventorySync() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Convenience constructor. The context injection must come before the three realmSet$ calls,
     * because on a proxy those calls need the context to reach the database.
     */
    public InventorySync(int userId, String itemDate, String relatedTo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Calls realmSet$ directly; the public setters only delegate here, so the result is the
        // same.
        realmSet$userId(userId);
        realmSet$itemDate(itemDate);
        realmSet$relatedTo(relatedTo);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getItemDate() {
        return realmGet$itemDate();
    }

    public void setItemDate(String itemDate) {
        realmSet$itemDate(itemDate);
    }

    public String getRelatedTo() {
        return realmGet$relatedTo();
    }

    public void setRelatedTo(String relatedTo) {
        realmSet$relatedTo(relatedTo);
    }

    @Override
    public String realmGet$itemDate() {
        return itemDate;
    }

    @Override
    public String realmGet$relatedTo() {
        return relatedTo;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$itemDate(String itemDate) {
        this.itemDate = itemDate;
    }

    @Override
    public void realmSet$relatedTo(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
