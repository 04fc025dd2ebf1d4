/*
 * Binds the InventoryItemGridModel entity to Realm storage. InventoryItemGridModelColumnInfo
 * resolves the 34 column keys from the schema once, and each proxy instance keeps those keys
 * together with a ProxyState that holds its Realm and row. Reads and writes on a managed object go
 * straight to that row. The static methods build the expected schema, parse JSON into new objects,
 * copy unmanaged objects in through OsObjectBuilder, bulk-insert through native table setters, and
 * make detached copies. A proxy gets its state in realm$injectObjectContext, from the thread-local
 * context that newProxyInstance fills just before construction and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed object can be used wherever an InventoryItemGridModel is
 * expected. Each realmGet$/realmSet$ accessor is overridden to work on the database row rather
 * than on any field of the base class. RealmObjectProxy lets the Realm runtime reach the
 * ProxyState of the object.
 */
@SuppressWarnings("all")
public class com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy extends InventoryItemGridModel
    implements RealmObjectProxy, com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface {

    /**
     * Holds one column key per persisted property. Keys are resolved by name against the opened
     * schema, so nothing here depends on column order. Proxies and static methods read these
     * cached keys instead of looking up names on each call.
     */
    static final class InventoryItemGridModelColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per property, in the same order the schema builder lists them. Each one
         * is set only by the schema constructor or by copy, so a new property needs a line in both
         * places.
         */
        long userIdColKey;
        long itemIdColKey;
        long rowIndexColKey;
        long itemNameColKey;
        long productItemLocationStorageUnitColKey;
        long countColKey;
        long packColKey;
        long itemLocationNameColKey;
        long itemLocationIdColKey;
        long itemLocationSortOrderColKey;
        long puMeasureNameColKey;
        long suMeasureNameColKey;
        long uuMeasureNameColKey;
        long storageUnitColKey;
        long categoryIdColKey;
        long productItemLocationIndexColKey;
        long relatedToColKey;
        long typeColKey;
        long puPriceColKey;
        long suPriceColKey;
        long uuPriceColKey;
        long yieldColKey;
        long groupIdColKey;
        long groupNameColKey;
        long batchDescColKey;
        long storageDescColKey;
        long portionDescColKey;
        long descriptionColKey;
        long subCategoryColKey;
        long subNumberColKey;
        long refIdColKey;
        long displaySubCategoryColKey;
        long displaySubNumberColKey;
        long syncUpdateStatusColKey;

        /**
         * Builds the key table from an opened schema. The 34 passed to super matches both the
         * number of addColumnDetails calls below and the property count given to the schema
         * builder.
         */
        InventoryItemGridModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(34);
            // Looks up the stored class by its internal name, which must equal the name used in
            // createExpectedObjectSchemaInfo and in ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InventoryItemGridModel");
            // addColumnDetails takes the Java field name and the stored column name, which are
            // identical here. It records the mapping and returns the key that the accessors later
            // pass to Row and Table.
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.itemIdColKey = addColumnDetails("itemId", "itemId", objectSchemaInfo);
            this.rowIndexColKey = addColumnDetails("rowIndex", "rowIndex", objectSchemaInfo);
            this.itemNameColKey = addColumnDetails("itemName", "itemName", objectSchemaInfo);
            this.productItemLocationStorageUnitColKey = addColumnDetails("productItemLocationStorageUnit", "productItemLocationStorageUnit", objectSchemaInfo);
            this.countColKey = addColumnDetails("count", "count", objectSchemaInfo);
            this.packColKey = addColumnDetails("pack", "pack", objectSchemaInfo);
            this.itemLocationNameColKey = addColumnDetails("itemLocationName", "itemLocationName", objectSchemaInfo);
            this.itemLocationIdColKey = addColumnDetails("itemLocationId", "itemLocationId", objectSchemaInfo);
            this.itemLocationSortOrderColKey = addColumnDetails("itemLocationSortOrder", "itemLocationSortOrder", objectSchemaInfo);
            this.puMeasureNameColKey = addColumnDetails("puMeasureName", "puMeasureName", objectSchemaInfo);
            this.suMeasureNameColKey = addColumnDetails("suMeasureName", "suMeasureName", objectSchemaInfo);
            this.uuMeasureNameColKey = addColumnDetails("uuMeasureName", "uuMeasureName", objectSchemaInfo);
            this.storageUnitColKey = addColumnDetails("storageUnit", "storageUnit", objectSchemaInfo);
            this.categoryIdColKey = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.productItemLocationIndexColKey = addColumnDetails("productItemLocationIndex", "productItemLocationIndex", objectSchemaInfo);
            this.relatedToColKey = addColumnDetails("relatedTo", "relatedTo", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.puPriceColKey = addColumnDetails("puPrice", "puPrice", objectSchemaInfo);
            this.suPriceColKey = addColumnDetails("suPrice", "suPrice", objectSchemaInfo);
            this.uuPriceColKey = addColumnDetails("uuPrice", "uuPrice", objectSchemaInfo);
            this.yieldColKey = addColumnDetails("yield", "yield", objectSchemaInfo);
            this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
            this.groupNameColKey = addColumnDetails("groupName", "groupName", objectSchemaInfo);
            this.batchDescColKey = addColumnDetails("batchDesc", "batchDesc", objectSchemaInfo);
            this.storageDescColKey = addColumnDetails("storageDesc", "storageDesc", objectSchemaInfo);
            this.portionDescColKey = addColumnDetails("portionDesc", "portionDesc", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.subCategoryColKey = addColumnDetails("subCategory", "subCategory", objectSchemaInfo);
            this.subNumberColKey = addColumnDetails("subNumber", "subNumber", objectSchemaInfo);
            this.refIdColKey = addColumnDetails("refId", "refId", objectSchemaInfo);
            this.displaySubCategoryColKey = addColumnDetails("displaySubCategory", "displaySubCategory", objectSchemaInfo);
            this.displaySubNumberColKey = addColumnDetails("displaySubNumber", "displaySubNumber", objectSchemaInfo);
            this.syncUpdateStatusColKey = addColumnDetails("syncUpdateStatus", "syncUpdateStatus", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state and the
         * mutability flag; copy(src, this) then fills the key fields, which only this subclass
         * knows about.
         */
        InventoryItemGridModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces an independent key table with the same keys and the requested mutability, by
         * routing through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InventoryItemGridModelColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from one key table to another. Both casts assume instances of
         * this class, and any other ColumnInfo throws ClassCastException. A key field left out
         * here would stay at its default of 0 in the copy instead of holding the real key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InventoryItemGridModelColumnInfo src = (InventoryItemGridModelColumnInfo) rawSrc;
            final InventoryItemGridModelColumnInfo dst = (InventoryItemGridModelColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.itemIdColKey = src.itemIdColKey;
            dst.rowIndexColKey = src.rowIndexColKey;
            dst.itemNameColKey = src.itemNameColKey;
            dst.productItemLocationStorageUnitColKey = src.productItemLocationStorageUnitColKey;
            dst.countColKey = src.countColKey;
            dst.packColKey = src.packColKey;
            dst.itemLocationNameColKey = src.itemLocationNameColKey;
            dst.itemLocationIdColKey = src.itemLocationIdColKey;
            dst.itemLocationSortOrderColKey = src.itemLocationSortOrderColKey;
            dst.puMeasureNameColKey = src.puMeasureNameColKey;
            dst.suMeasureNameColKey = src.suMeasureNameColKey;
            dst.uuMeasureNameColKey = src.uuMeasureNameColKey;
            dst.storageUnitColKey = src.storageUnitColKey;
            dst.categoryIdColKey = src.categoryIdColKey;
            dst.productItemLocationIndexColKey = src.productItemLocationIndexColKey;
            dst.relatedToColKey = src.relatedToColKey;
            dst.typeColKey = src.typeColKey;
            dst.puPriceColKey = src.puPriceColKey;
            dst.suPriceColKey = src.suPriceColKey;
            dst.uuPriceColKey = src.uuPriceColKey;
            dst.yieldColKey = src.yieldColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.groupNameColKey = src.groupNameColKey;
            dst.batchDescColKey = src.batchDescColKey;
            dst.storageDescColKey = src.storageDescColKey;
            dst.portionDescColKey = src.portionDescColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.subCategoryColKey = src.subCategoryColKey;
            dst.subNumberColKey = src.subNumberColKey;
            dst.refIdColKey = src.refIdColKey;
            dst.displaySubCategoryColKey = src.displaySubCategoryColKey;
            dst.displaySubNumberColKey = src.displaySubNumberColKey;
            dst.syncUpdateStatusColKey = src.syncUpdateStatusColKey;
        }
    }

    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Key table for this instance's Realm. It is taken from the thread-local context in
     * realm$injectObjectContext and is null until then.
     */
    private InventoryItemGridModelColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this object. Every accessor reads
     * through it, so it has to be set before any accessor runs.
     */
    private ProxyState<InventoryItemGridModel> proxyState;

    /**
     * Constructor for the Realm runtime. It calls setConstructionFinished on proxyState, so
     * proxyState must already be set when this body runs, which means realm$injectObjectContext
     * has run first under the context that newProxyInstance prepares. Once construction is
     * finished, setters stop treating writes as default values.
     */
    @SuppressWarnings("unused")
    com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the Realm, row and column info for this proxy out of the thread-local context.
     */
    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing state that is already set, so
        // repeated calls do no harm.
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled by objectContext.set before this runs, as
        // newProxyInstance does. Otherwise the Realm, row and column info read here would not
        // belong to this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InventoryItemGridModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InventoryItemGridModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the default-value flag and the excluded fields from the context. The flag decides
        // whether setters called during construction store their value as a default or drop it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the required INTEGER column userId. The row stores 64 bits and the cast keeps only
     * the low 32, so a stored 4294967301 would read as 5.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$userId() {
        // Validates the owning Realm before the row is touched. A closed Realm, or one used from a
        // thread it does not belong to, fails here rather than inside native code.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * Writes userId by one of two paths. While the proxy is under construction, the write is
     * either dropped or stored as a default. After construction it goes straight to the row once
     * the Realm passes its validity check.
     */
    @Override
    public void realmSet$userId(int value) {
        // During construction, a setter call comes from the constructor chain rather than from a
        // caller holding the finished object.
        if (proxyState.isUnderConstruction()) {
            // When defaults are refused, as newProxyInstance arranges, the value is thrown away so
            // that data already in the row stays intact.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Goes through the Table with the row's object key, because only that overload takes
            // the trailing flag; true marks this write as a default value.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction, validity is checked before writing. Realm also requires an open
        // write transaction for the row setter to succeed.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    /**
     * Returns itemId, a required INTEGER column, read as a full long with no narrowing.
     */
    @Override
    public long realmGet$itemId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.itemIdColKey);
    }

    /**
     * Stores itemId under the same construction rules as realmSet$userId. Any long fits the 64-bit
     * column.
     */
    @Override
    public void realmSet$itemId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdColKey, value);
    }

    /**
     * Returns rowIndex narrowed from the stored long to int. Values written through
     * realmSet$rowIndex always fit, because that setter only accepts an int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$rowIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rowIndexColKey);
    }

    /**
     * Stores rowIndex, widening the int to the 64-bit column. During construction the
     * default-value rules of realmSet$userId apply.
     */
    @Override
    public void realmSet$rowIndex(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rowIndexColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rowIndexColKey, value);
    }

    /**
     * Returns the optional STRING column itemName. A null cell comes back as null; an empty string
     * is returned as stored.
     */
    @Override
    public String realmGet$itemName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemNameColKey);
    }

    /**
     * Stores itemName. A null argument becomes an explicit setNull on both the construction path
     * and the normal path.
     */
    @Override
    public void realmSet$itemName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The null test comes first, so a construction-time default can itself be null; the
            // true flag still marks it as a default.
            if (value == null) {
                row.getTable().setNull(columnInfo.itemNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Normal path: null clears the column, and any other string, including an empty one, is
        // stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemNameColKey, value);
    }

    /**
     * Returns the optional STRING column productItemLocationStorageUnit. A null cell stays null.
     */
    @Override
    public String realmGet$productItemLocationStorageUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productItemLocationStorageUnitColKey);
    }

    /**
     * Stores productItemLocationStorageUnit. Null clears the column, and construction-time writes
     * follow the default-value rules used by every setter here.
     */
    @Override
    public void realmSet$productItemLocationStorageUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productItemLocationStorageUnitColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.productItemLocationStorageUnitColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productItemLocationStorageUnitColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.productItemLocationStorageUnitColKey, value);
    }

    /**
     * Returns count as a boxed Double. getDouble has no way to signal an empty cell, so the isNull
     * check runs first and turns an empty cell into null.
     */
    @Override
    public Double realmGet$count() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.countColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.countColKey);
    }

    /**
     * Stores count. A null argument clears the optional DOUBLE column, and any other value is
     * unboxed into setDouble.
     */
    @Override
    public void realmSet$count(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countColKey, row.getObjectKey(), true);
                return;
            }
            // During construction a non-null count is unboxed and stored with the default flag.
            row.getTable().setDouble(columnInfo.countColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.countColKey, value);
    }

    /**
     * Returns pack as stored text; nothing is parsed or trimmed.
     */
    @Override
    public String realmGet$pack() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packColKey);
    }

    /**
     * Stores pack with the same null and construction handling as realmSet$itemName.
     */
    @Override
    public void realmSet$pack(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.packColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.packColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.packColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.packColKey, value);
    }

    /**
     * Returns the optional text column itemLocationName, or null when the cell is empty.
     */
    @Override
    public String realmGet$itemLocationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemLocationNameColKey);
    }

    /**
     * Stores itemLocationName. Null clears the cell, and writes during construction count as
     * defaults or are dropped.
     */
    @Override
    public void realmSet$itemLocationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemLocationNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemLocationNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemLocationNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemLocationNameColKey, value);
    }

    /**
     * Returns itemLocationId, a required 64-bit integer read without narrowing.
     */
    @Override
    public long realmGet$itemLocationId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.itemLocationIdColKey);
    }

    /**
     * Stores itemLocationId. The parameter is primitive, so there is no null branch, and zero is
     * stored like any other value.
     */
    @Override
    public void realmSet$itemLocationId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemLocationIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemLocationIdColKey, value);
    }

    /**
     * Returns itemLocationSortOrder narrowed from the stored long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$itemLocationSortOrder() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemLocationSortOrderColKey);
    }

    /**
     * Stores itemLocationSortOrder widened to long. The column is required, so it always holds a
     * number.
     */
    @Override
    public void realmSet$itemLocationSortOrder(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemLocationSortOrderColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemLocationSortOrderColKey, value);
    }

    /**
     * Returns puMeasureName, an optional text column; null means the cell is empty.
     */
    @Override
    public String realmGet$puMeasureName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.puMeasureNameColKey);
    }

    /**
     * Stores puMeasureName. Null maps to setNull, text maps to setString, and both honour the
     * construction rules.
     */
    @Override
    public void realmSet$puMeasureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.puMeasureNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.puMeasureNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.puMeasureNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.puMeasureNameColKey, value);
    }

    /**
     * Returns suMeasureName from its optional text column, or null.
     */
    @Override
    public String realmGet$suMeasureName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.suMeasureNameColKey);
    }

    /**
     * Stores suMeasureName with the same null and default-value handling as the other optional
     * text setters.
     */
    @Override
    public void realmSet$suMeasureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.suMeasureNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.suMeasureNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.suMeasureNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.suMeasureNameColKey, value);
    }

    /**
     * Returns uuMeasureName from its optional text column, or null.
     */
    @Override
    public String realmGet$uuMeasureName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuMeasureNameColKey);
    }

    /**
     * Stores uuMeasureName. A null argument clears the cell rather than storing an empty string.
     */
    @Override
    public void realmSet$uuMeasureName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.uuMeasureNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.uuMeasureNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.uuMeasureNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.uuMeasureNameColKey, value);
    }

    /**
     * Returns storageUnit as optional text.
     */
    @Override
    public String realmGet$storageUnit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storageUnitColKey);
    }

    /**
     * Stores storageUnit. Null clears the column; construction-time writes are stored as defaults
     * only if the context accepts them.
     */
    @Override
    public void realmSet$storageUnit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageUnitColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storageUnitColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageUnitColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storageUnitColKey, value);
    }

    /**
     * Returns categoryId. The column is STRING, not INTEGER, so it can be null like the other
     * optional text fields.
     */
    @Override
    public String realmGet$categoryId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryIdColKey);
    }

    /**
     * Stores categoryId as text. A null argument clears it.
     */
    @Override
    public void realmSet$categoryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryIdColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryIdColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryIdColKey, value);
    }

    /**
     * Returns productItemLocationIndex as a boxed Integer. An empty cell gives null; otherwise the
     * stored long is narrowed to int.
     */
    @Override
    public Integer realmGet$productItemLocationIndex() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked first because getLong cannot report an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.productItemLocationIndexColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.productItemLocationIndexColKey);
    }

    /**
     * Stores the boxed index. Null clears the cell; otherwise intValue unboxes it and the int
     * widens to the 64-bit column, so 7 is stored as 7L.
     */
    @Override
    public void realmSet$productItemLocationIndex(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.productItemLocationIndexColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.productItemLocationIndexColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productItemLocationIndexColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.productItemLocationIndexColKey, value.intValue());
    }

    /**
     * Returns relatedTo as optional text, or null.
     */
    @Override
    public String realmGet$relatedTo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.relatedToColKey);
    }

    /**
     * Stores relatedTo. Null clears the column, and construction-time writes follow the
     * default-value rules.
     */
    @Override
    public void realmSet$relatedTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.relatedToColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.relatedToColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.relatedToColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.relatedToColKey, value);
    }

    /**
     * Returns type as optional text, or null.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Stores type with the standard null handling for optional strings.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * Returns the required DOUBLE column puPrice as a primitive, so there is no null case.
     */
    @Override
    public double realmGet$puPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.puPriceColKey);
    }

    /**
     * Stores puPrice. There is no null branch, and during construction the value is written as a
     * default or dropped.
     */
    @Override
    public void realmSet$puPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.puPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.puPriceColKey, value);
    }

    /**
     * Returns the required DOUBLE column suPrice.
     */
    @Override
    public double realmGet$suPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.suPriceColKey);
    }

    /**
     * Stores suPrice under the same rules as realmSet$puPrice.
     */
    @Override
    public void realmSet$suPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.suPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.suPriceColKey, value);
    }

    /**
     * Returns the required DOUBLE column uuPrice.
     */
    @Override
    public double realmGet$uuPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.uuPriceColKey);
    }

    /**
     * Stores uuPrice under the same rules as realmSet$puPrice.
     */
    @Override
    public void realmSet$uuPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.uuPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.uuPriceColKey, value);
    }

    /**
     * Returns yield, stored as optional text rather than as a number.
     */
    @Override
    public String realmGet$yield() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.yieldColKey);
    }

    /**
     * Stores yield as text. Null clears the column.
     */
    @Override
    public void realmSet$yield(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yieldColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.yieldColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yieldColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yieldColKey, value);
    }

    /**
     * Returns groupId narrowed from the stored long to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
    }

    /**
     * Stores groupId widened to the 64-bit required column.
     */
    @Override
    public void realmSet$groupId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.groupIdColKey, value);
    }

    /**
     * Returns groupName as optional text, or null.
     */
    @Override
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameColKey);
    }

    /**
     * Stores groupName with the standard null handling for optional strings.
     */
    @Override
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.groupNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.groupNameColKey, value);
    }

    /**
     * Returns batchDesc as optional text, or null.
     */
    @Override
    public String realmGet$batchDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.batchDescColKey);
    }

    /**
     * Stores batchDesc. Null clears the column; during construction it is stored as a default or
     * dropped.
     */
    @Override
    public void realmSet$batchDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.batchDescColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.batchDescColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.batchDescColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.batchDescColKey, value);
    }

    /**
     * Returns storageDesc as optional text, or null.
     */
    @Override
    public String realmGet$storageDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storageDescColKey);
    }

    /**
     * Stores storageDesc with the standard null and construction handling.
     */
    @Override
    public void realmSet$storageDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storageDescColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.storageDescColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storageDescColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.storageDescColKey, value);
    }

    /**
     * Returns portionDesc as optional text, or null.
     */
    @Override
    public String realmGet$portionDesc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.portionDescColKey);
    }

    /**
     * Stores portionDesc with the standard null and construction handling.
     */
    @Override
    public void realmSet$portionDesc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.portionDescColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.portionDescColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.portionDescColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.portionDescColKey, value);
    }

    /**
     * Returns description as optional text, or null.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Stores description. A null argument clears the cell.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Returns subCategory as optional text, or null.
     */
    @Override
    public String realmGet$subCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subCategoryColKey);
    }

    /**
     * Stores subCategory with the standard null handling for optional strings.
     */
    @Override
    public void realmSet$subCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subCategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subCategoryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subCategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subCategoryColKey, value);
    }

    /**
     * Returns subNumber. The column is STRING, so the value comes back as text exactly as stored.
     */
    @Override
    public String realmGet$subNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subNumberColKey);
    }

    /**
     * Stores subNumber as text. Null clears it.
     */
    @Override
    public void realmSet$subNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subNumberColKey, value);
    }

    /**
     * Returns refId, a required 64-bit integer read without narrowing.
     */
    @Override
    public long realmGet$refId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.refIdColKey);
    }

    /**
     * Stores refId. It is primitive, so zero is an ordinary value and null is impossible.
     */
    @Override
    public void realmSet$refId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.refIdColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.refIdColKey, value);
    }

    /**
     * Returns the required BOOLEAN column displaySubCategory.
     */
    @Override
    public boolean realmGet$displaySubCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.displaySubCategoryColKey);
    }

    /**
     * Stores displaySubCategory. During construction it is stored as a default only when the
     * context accepts defaults.
     */
    @Override
    public void realmSet$displaySubCategory(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.displaySubCategoryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.displaySubCategoryColKey, value);
    }

    /**
     * Returns the required BOOLEAN column displaySubNumber.
     */
    @Override
    public boolean realmGet$displaySubNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.displaySubNumberColKey);
    }

    /**
     * Stores displaySubNumber under the same construction rules as the other primitive setters.
     */
    @Override
    public void realmSet$displaySubNumber(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.displaySubNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.displaySubNumberColKey, value);
    }

    /**
     * Returns the required BOOLEAN column syncUpdateStatus.
     */
    @Override
    public boolean realmGet$syncUpdateStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncUpdateStatusColKey);
    }

    /**
     * Stores syncUpdateStatus. Outside construction the Realm must be valid and writable.
     */
    @Override
    public void realmSet$syncUpdateStatus(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.syncUpdateStatusColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.syncUpdateStatusColKey, value);
    }

    /**
     * Describes the class as Realm should store it: one persisted property per column key, in the
     * same order and with the same names as the ColumnInfo constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Class name, 34 persisted properties and 0 computed ones; the 34 must match the number of
        // addPersistedProperty calls.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InventoryItemGridModel", 34, 0);
        // The three flags after the type are primary key, indexed and required. No property here
        // is a primary key or indexed. Primitive fields are required, while String, Double and
        // Integer fields are optional, matching which setters accept null.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("rowIndex", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("productItemLocationStorageUnit", RealmFieldType.STRING, false, false, false);
        // count is optional because its accessors use a boxed Double.
        builder.addPersistedProperty("count", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("pack", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemLocationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemLocationId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemLocationSortOrder", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("puMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("suMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("uuMeasureName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storageUnit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("categoryId", RealmFieldType.STRING, false, false, false);
        // productItemLocationIndex is an optional INTEGER, matching its boxed Integer accessors.
        builder.addPersistedProperty("productItemLocationIndex", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("relatedTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        // The three price columns are required doubles, so JSON input that sets them to null is
        // rejected.
        builder.addPersistedProperty("puPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("suPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("uuPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("yield", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("groupName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("batchDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("storageDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("portionDesc", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("subNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("refId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("displaySubCategory", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("displaySubNumber", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("syncUpdateStatus", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single schema description built when the class loads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh key table from an opened schema; each call resolves the keys again.
     */
    public static InventoryItemGridModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InventoryItemGridModelColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "InventoryItemGridModel";
    }

    /**
     * Internal table name. It must match the strings used in createExpectedObjectSchemaInfo and in
     * the ColumnInfo constructor.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InventoryItemGridModel";
    }

    /**
     * Creates a managed object first and then applies each JSON key that is present through the
     * proxy setters. A key missing from the JSON leaves that column at the value it got at
     * creation, and keys that match no property are ignored. Must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static InventoryItemGridModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // acceptDefaultValue true lets the model's initial values land in the row as defaults; the
        // empty list excludes no field.
        final InventoryItemGridModel obj = realm.createObjectInternal(InventoryItemGridModel.class, true, Collections.<String> emptyList());
        final com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) obj;
        // For each required field an explicit JSON null throws IllegalArgumentException. Values
        // already applied for earlier keys remain on the new row, which stays in the open
        // transaction.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                // getInt converts the JSON value by org.json rules and throws JSONException if it
                // cannot.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                // getLong reads the full 64-bit value for itemId.
                objProxy.realmSet$itemId((long) json.getLong("itemId"));
            }
        }
        if (json.has("rowIndex")) {
            if (json.isNull("rowIndex")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rowIndex' to null.");
            } else {
                objProxy.realmSet$rowIndex((int) json.getInt("rowIndex"));
            }
        }
        // Optional fields accept JSON null and clear the column; otherwise getString returns the
        // value as text.
        if (json.has("itemName")) {
            if (json.isNull("itemName")) {
                objProxy.realmSet$itemName(null);
            } else {
                objProxy.realmSet$itemName((String) json.getString("itemName"));
            }
        }
        if (json.has("productItemLocationStorageUnit")) {
            if (json.isNull("productItemLocationStorageUnit")) {
                objProxy.realmSet$productItemLocationStorageUnit(null);
            } else {
                objProxy.realmSet$productItemLocationStorageUnit((String) json.getString("productItemLocationStorageUnit"));
            }
        }
        // count uses the boxed setter: JSON null clears it, and a number is stored as a double.
        if (json.has("count")) {
            if (json.isNull("count")) {
                objProxy.realmSet$count(null);
            } else {
                objProxy.realmSet$count((double) json.getDouble("count"));
            }
        }
        if (json.has("pack")) {
            if (json.isNull("pack")) {
                objProxy.realmSet$pack(null);
            } else {
                objProxy.realmSet$pack((String) json.getString("pack"));
            }
        }
        if (json.has("itemLocationName")) {
            if (json.isNull("itemLocationName")) {
                objProxy.realmSet$itemLocationName(null);
            } else {
                objProxy.realmSet$itemLocationName((String) json.getString("itemLocationName"));
            }
        }
        // Required 64-bit id; null throws and any other value goes through getLong.
        if (json.has("itemLocationId")) {
            if (json.isNull("itemLocationId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationId' to null.");
            } else {
                objProxy.realmSet$itemLocationId((long) json.getLong("itemLocationId"));
            }
        }
        if (json.has("itemLocationSortOrder")) {
            if (json.isNull("itemLocationSortOrder")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationSortOrder' to null.");
            } else {
                objProxy.realmSet$itemLocationSortOrder((int) json.getInt("itemLocationSortOrder"));
            }
        }
        if (json.has("puMeasureName")) {
            if (json.isNull("puMeasureName")) {
                objProxy.realmSet$puMeasureName(null);
            } else {
                objProxy.realmSet$puMeasureName((String) json.getString("puMeasureName"));
            }
        }
        if (json.has("suMeasureName")) {
            if (json.isNull("suMeasureName")) {
                objProxy.realmSet$suMeasureName(null);
            } else {
                objProxy.realmSet$suMeasureName((String) json.getString("suMeasureName"));
            }
        }
        if (json.has("uuMeasureName")) {
            if (json.isNull("uuMeasureName")) {
                objProxy.realmSet$uuMeasureName(null);
            } else {
                objProxy.realmSet$uuMeasureName((String) json.getString("uuMeasureName"));
            }
        }
        if (json.has("storageUnit")) {
            if (json.isNull("storageUnit")) {
                objProxy.realmSet$storageUnit(null);
            } else {
                objProxy.realmSet$storageUnit((String) json.getString("storageUnit"));
            }
        }
        if (json.has("categoryId")) {
            if (json.isNull("categoryId")) {
                objProxy.realmSet$categoryId(null);
            } else {
                objProxy.realmSet$categoryId((String) json.getString("categoryId"));
            }
        }
        // JSON null clears productItemLocationIndex; a number is read with getInt and boxed for
        // the nullable setter.
        if (json.has("productItemLocationIndex")) {
            if (json.isNull("productItemLocationIndex")) {
                objProxy.realmSet$productItemLocationIndex(null);
            } else {
                objProxy.realmSet$productItemLocationIndex((int) json.getInt("productItemLocationIndex"));
            }
        }
        if (json.has("relatedTo")) {
            if (json.isNull("relatedTo")) {
                objProxy.realmSet$relatedTo(null);
            } else {
                objProxy.realmSet$relatedTo((String) json.getString("relatedTo"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // The prices are required doubles, so a JSON null for any of them throws instead of
        // storing zero.
        if (json.has("puPrice")) {
            if (json.isNull("puPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'puPrice' to null.");
            } else {
                objProxy.realmSet$puPrice((double) json.getDouble("puPrice"));
            }
        }
        if (json.has("suPrice")) {
            if (json.isNull("suPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'suPrice' to null.");
            } else {
                objProxy.realmSet$suPrice((double) json.getDouble("suPrice"));
            }
        }
        if (json.has("uuPrice")) {
            if (json.isNull("uuPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uuPrice' to null.");
            } else {
                objProxy.realmSet$uuPrice((double) json.getDouble("uuPrice"));
            }
        }
        if (json.has("yield")) {
            if (json.isNull("yield")) {
                objProxy.realmSet$yield(null);
            } else {
                objProxy.realmSet$yield((String) json.getString("yield"));
            }
        }
        // groupId is required; null throws and other values are read with getInt.
        if (json.has("groupId")) {
            if (json.isNull("groupId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
            } else {
                objProxy.realmSet$groupId((int) json.getInt("groupId"));
            }
        }
        if (json.has("groupName")) {
            if (json.isNull("groupName")) {
                objProxy.realmSet$groupName(null);
            } else {
                objProxy.realmSet$groupName((String) json.getString("groupName"));
            }
        }
        if (json.has("batchDesc")) {
            if (json.isNull("batchDesc")) {
                objProxy.realmSet$batchDesc(null);
            } else {
                objProxy.realmSet$batchDesc((String) json.getString("batchDesc"));
            }
        }
        if (json.has("storageDesc")) {
            if (json.isNull("storageDesc")) {
                objProxy.realmSet$storageDesc(null);
            } else {
                objProxy.realmSet$storageDesc((String) json.getString("storageDesc"));
            }
        }
        if (json.has("portionDesc")) {
            if (json.isNull("portionDesc")) {
                objProxy.realmSet$portionDesc(null);
            } else {
                objProxy.realmSet$portionDesc((String) json.getString("portionDesc"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("subCategory")) {
            if (json.isNull("subCategory")) {
                objProxy.realmSet$subCategory(null);
            } else {
                objProxy.realmSet$subCategory((String) json.getString("subCategory"));
            }
        }
        if (json.has("subNumber")) {
            if (json.isNull("subNumber")) {
                objProxy.realmSet$subNumber(null);
            } else {
                objProxy.realmSet$subNumber((String) json.getString("subNumber"));
            }
        }
        // refId is required; null throws and other values are read with getLong.
        if (json.has("refId")) {
            if (json.isNull("refId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'refId' to null.");
            } else {
                objProxy.realmSet$refId((long) json.getLong("refId"));
            }
        }
        // The three boolean flags are required; null throws and other values are read with
        // getBoolean.
        if (json.has("displaySubCategory")) {
            if (json.isNull("displaySubCategory")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displaySubCategory' to null.");
            } else {
                objProxy.realmSet$displaySubCategory((boolean) json.getBoolean("displaySubCategory"));
            }
        }
        if (json.has("displaySubNumber")) {
            if (json.isNull("displaySubNumber")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displaySubNumber' to null.");
            } else {
                objProxy.realmSet$displaySubNumber((boolean) json.getBoolean("displaySubNumber"));
            }
        }
        if (json.has("syncUpdateStatus")) {
            if (json.isNull("syncUpdateStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'syncUpdateStatus' to null.");
            } else {
                objProxy.realmSet$syncUpdateStatus((boolean) json.getBoolean("syncUpdateStatus"));
            }
        }
        // Returns the managed object, which holds every value applied above.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged InventoryItemGridModel, then copies
     * it into the Realm in one step. No row exists until the whole object has been read, so a
     * failure partway through leaves no partial row.
     */
    @SuppressWarnings("cast")
    public static InventoryItemGridModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged until copyToRealm, so no write happens while parsing.
        final InventoryItemGridModel obj = new InventoryItemGridModel();
        final com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) obj;
        // beginObject requires the next token to open an object; any other token throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched case-sensitively against the property names. A key that appears
            // twice is applied twice, so its last value wins.
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek runs before reading. For a required field a JSON null is consumed with
                // skipValue and then rejected, which leaves the reader past the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    // nextInt throws NumberFormatException for a number with a fraction or one
                    // outside int range, such as 3000000000.
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    objProxy.realmSet$itemId((long) reader.nextLong());
                }
            } else if (name.equals("rowIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rowIndex' to null.");
                } else {
                    objProxy.realmSet$rowIndex((int) reader.nextInt());
                }
            } else if (name.equals("itemName")) {
                // Optional text fields: a non-null value is read with nextString, which also
                // returns a number as its text; a null is skipped and stored as null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$itemName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemName(null);
                }
            } else if (name.equals("productItemLocationStorageUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$productItemLocationStorageUnit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$productItemLocationStorageUnit(null);
                }
            } else if (name.equals("count")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble reads count; a null token is skipped and clears the field.
                    objProxy.realmSet$count((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$count(null);
                }
            } else if (name.equals("pack")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$pack((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$pack(null);
                }
            } else if (name.equals("itemLocationName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$itemLocationName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$itemLocationName(null);
                }
            } else if (name.equals("itemLocationId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationId' to null.");
                } else {
                    objProxy.realmSet$itemLocationId((long) reader.nextLong());
                }
            } else if (name.equals("itemLocationSortOrder")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationSortOrder' to null.");
                } else {
                    objProxy.realmSet$itemLocationSortOrder((int) reader.nextInt());
                }
            } else if (name.equals("puMeasureName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$puMeasureName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$puMeasureName(null);
                }
            } else if (name.equals("suMeasureName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$suMeasureName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$suMeasureName(null);
                }
            } else if (name.equals("uuMeasureName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuMeasureName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuMeasureName(null);
                }
            } else if (name.equals("storageUnit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storageUnit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$storageUnit(null);
                }
            } else if (name.equals("categoryId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$categoryId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$categoryId(null);
                }
            } else if (name.equals("productItemLocationIndex")) {
                if (reader.peek() != JsonToken.NULL) {
                    // A non-null token is read with nextInt and boxed; a null token clears the
                    // index.
                    objProxy.realmSet$productItemLocationIndex((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$productItemLocationIndex(null);
                }
            } else if (name.equals("relatedTo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$relatedTo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$relatedTo(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("puPrice")) {
                // The prices are read with nextDouble; a null is skipped and then rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'puPrice' to null.");
                } else {
                    objProxy.realmSet$puPrice((double) reader.nextDouble());
                }
            } else if (name.equals("suPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'suPrice' to null.");
                } else {
                    objProxy.realmSet$suPrice((double) reader.nextDouble());
                }
            } else if (name.equals("uuPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'uuPrice' to null.");
                } else {
                    objProxy.realmSet$uuPrice((double) reader.nextDouble());
                }
            } else if (name.equals("yield")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$yield((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$yield(null);
                }
            } else if (name.equals("groupId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
                } else {
                    objProxy.realmSet$groupId((int) reader.nextInt());
                }
            } else if (name.equals("groupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupName(null);
                }
            } else if (name.equals("batchDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$batchDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$batchDesc(null);
                }
            } else if (name.equals("storageDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$storageDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$storageDesc(null);
                }
            } else if (name.equals("portionDesc")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$portionDesc((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$portionDesc(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("subCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subCategory(null);
                }
            } else if (name.equals("subNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subNumber(null);
                }
            } else if (name.equals("refId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'refId' to null.");
                } else {
                    objProxy.realmSet$refId((long) reader.nextLong());
                }
            } else if (name.equals("displaySubCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displaySubCategory' to null.");
                } else {
                    // nextBoolean requires a literal true or false here.
                    objProxy.realmSet$displaySubCategory((boolean) reader.nextBoolean());
                }
            } else if (name.equals("displaySubNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'displaySubNumber' to null.");
                } else {
                    objProxy.realmSet$displaySubNumber((boolean) reader.nextBoolean());
                }
            } else if (name.equals("syncUpdateStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'syncUpdateStatus' to null.");
                } else {
                    objProxy.realmSet$syncUpdateStatus((boolean) reader.nextBoolean());
                }
            } else {
                // A key matching no property is skipped together with its whole value, including
                // nested objects or arrays.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace as the next token.
        reader.endObject();
        // copyToRealm inserts the parsed object and returns the managed proxy; it needs an open
        // write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The row and column info go into the thread-local
     * context, the constructor picks them up through realm$injectObjectContext, and the context is
     * then cleared so that a later construction on this thread cannot reuse it.
     */
    private static com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The new proxy does not accept default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the schema's entry for this class; the empty list excludes no
        // field.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InventoryItemGridModel.class), false, Collections.<String> emptyList());
        com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy obj = new io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy();
        // Cleared right after construction, so the context is filled only for this one call.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live proxy from the same Realm file comes back
     * unchanged, an object already copied in this operation comes from the cache, and anything
     * else is copied into a new row.
     */
    public static InventoryItemGridModel copyOrUpdate(Realm realm, InventoryItemGridModelColumnInfo columnInfo, InventoryItemGridModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies are excluded here, so they fall through and get copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live object from a Realm on another thread is rejected before any of its
                // fields are read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path on the same thread means the object already lives here, so no
                // copy is made; a different path falls through to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made earlier in the same operation,
        // so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InventoryItemGridModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all 34 values from the source through its accessors, hands them to an OsObjectBuilder,
     * creates the row in one call and wraps it in a new proxy. The source may be unmanaged or may
     * belong to another Realm file.
     */
    public static InventoryItemGridModel copy(Realm realm, InventoryItemGridModelColumnInfo columnInfo, InventoryItemGridModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here for direct callers, since a second copy of the same source would
        // otherwise create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InventoryItemGridModel) cachedRealmObject;
        }

        com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface realmObjectSource = (com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) newObject;

        Table table = realm.getTable(InventoryItemGridModel.class);
        // The builder collects typed values keyed by column and applies the import flags when
        // createNewObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        builder.addInteger(columnInfo.itemIdColKey, realmObjectSource.realmGet$itemId());
        builder.addInteger(columnInfo.rowIndexColKey, realmObjectSource.realmGet$rowIndex());
        builder.addString(columnInfo.itemNameColKey, realmObjectSource.realmGet$itemName());
        builder.addString(columnInfo.productItemLocationStorageUnitColKey, realmObjectSource.realmGet$productItemLocationStorageUnit());
        // count and productItemLocationIndex arrive boxed, so a null source value becomes an empty
        // cell.
        builder.addDouble(columnInfo.countColKey, realmObjectSource.realmGet$count());
        builder.addString(columnInfo.packColKey, realmObjectSource.realmGet$pack());
        builder.addString(columnInfo.itemLocationNameColKey, realmObjectSource.realmGet$itemLocationName());
        builder.addInteger(columnInfo.itemLocationIdColKey, realmObjectSource.realmGet$itemLocationId());
        builder.addInteger(columnInfo.itemLocationSortOrderColKey, realmObjectSource.realmGet$itemLocationSortOrder());
        builder.addString(columnInfo.puMeasureNameColKey, realmObjectSource.realmGet$puMeasureName());
        builder.addString(columnInfo.suMeasureNameColKey, realmObjectSource.realmGet$suMeasureName());
        builder.addString(columnInfo.uuMeasureNameColKey, realmObjectSource.realmGet$uuMeasureName());
        builder.addString(columnInfo.storageUnitColKey, realmObjectSource.realmGet$storageUnit());
        builder.addString(columnInfo.categoryIdColKey, realmObjectSource.realmGet$categoryId());
        builder.addInteger(columnInfo.productItemLocationIndexColKey, realmObjectSource.realmGet$productItemLocationIndex());
        builder.addString(columnInfo.relatedToColKey, realmObjectSource.realmGet$relatedTo());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.puPriceColKey, realmObjectSource.realmGet$puPrice());
        builder.addDouble(columnInfo.suPriceColKey, realmObjectSource.realmGet$suPrice());
        builder.addDouble(columnInfo.uuPriceColKey, realmObjectSource.realmGet$uuPrice());
        builder.addString(columnInfo.yieldColKey, realmObjectSource.realmGet$yield());
        builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.batchDescColKey, realmObjectSource.realmGet$batchDesc());
        builder.addString(columnInfo.storageDescColKey, realmObjectSource.realmGet$storageDesc());
        builder.addString(columnInfo.portionDescColKey, realmObjectSource.realmGet$portionDesc());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.subCategoryColKey, realmObjectSource.realmGet$subCategory());
        builder.addString(columnInfo.subNumberColKey, realmObjectSource.realmGet$subNumber());
        builder.addInteger(columnInfo.refIdColKey, realmObjectSource.realmGet$refId());
        builder.addBoolean(columnInfo.displaySubCategoryColKey, realmObjectSource.realmGet$displaySubCategory());
        builder.addBoolean(columnInfo.displaySubNumberColKey, realmObjectSource.realmGet$displaySubNumber());
        builder.addBoolean(columnInfo.syncUpdateStatusColKey, realmObjectSource.realmGet$syncUpdateStatus());

        // createNewObject writes the row. newProxyInstance wraps it with defaults refused, so the
        // model's initial values cannot overwrite the copied data.
        com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation so that later references to the same source return this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object through native table setters without building a proxy and returns the new
     * row's object key. A live proxy from the same Realm file is not inserted again; its existing
     * key is returned instead.
     */
    public static long insert(Realm realm, InventoryItemGridModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Matches on file path only; a different path, or a proxy with no Realm, falls through
            // to a new row.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InventoryItemGridModel.class);
        // The native table pointer is fetched once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        InventoryItemGridModelColumnInfo columnInfo = (InventoryItemGridModelColumnInfo) realm.getSchema().getColumnInfo(InventoryItemGridModel.class);
        // The row is created empty and then filled column by column; every write here needs an
        // open write transaction.
        long objKey = OsObject.createRow(table);
        // Cached right after the row is created, so a caller inserting several objects can map
        // this one to its key.
        cache.put(object, objKey);
        // The final false on each native setter marks the value as an ordinary write rather than a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$rowIndex(), false);
        // Each nullable value is read once into a local. A null is skipped, so that column keeps
        // the value the new row started with.
        String realmGet$itemName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameColKey, objKey, realmGet$itemName, false);
        }
        String realmGet$productItemLocationStorageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationStorageUnit();
        if (realmGet$productItemLocationStorageUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, realmGet$productItemLocationStorageUnit, false);
        }
        Double realmGet$count = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$count();
        if (realmGet$count != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.countColKey, objKey, realmGet$count, false);
        }
        String realmGet$pack = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$pack();
        if (realmGet$pack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
        }
        String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationName();
        if (realmGet$itemLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationSortOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationSortOrder(), false);
        String realmGet$puMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puMeasureName();
        if (realmGet$puMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, realmGet$puMeasureName, false);
        }
        String realmGet$suMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suMeasureName();
        if (realmGet$suMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, realmGet$suMeasureName, false);
        }
        String realmGet$uuMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuMeasureName();
        if (realmGet$uuMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, realmGet$uuMeasureName, false);
        }
        String realmGet$storageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageUnit();
        if (realmGet$storageUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageUnitColKey, objKey, realmGet$storageUnit, false);
        }
        String realmGet$categoryId = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$categoryId();
        if (realmGet$categoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIdColKey, objKey, realmGet$categoryId, false);
        }
        // Read as a Number so that the boxed Integer converts through longValue for the 64-bit
        // column.
        Number realmGet$productItemLocationIndex = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationIndex();
        if (realmGet$productItemLocationIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, realmGet$productItemLocationIndex.longValue(), false);
        }
        String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$relatedTo();
        if (realmGet$relatedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
        }
        String realmGet$type = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        }
        // Required doubles, longs and booleans are written unconditionally, because their getters
        // return primitives.
        Table.nativeSetDouble(tableNativePtr, columnInfo.puPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.suPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.uuPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuPrice(), false);
        String realmGet$yield = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$yield();
        if (realmGet$yield != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yieldColKey, objKey, realmGet$yield, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$groupName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
        }
        String realmGet$batchDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$batchDesc();
        if (realmGet$batchDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchDescColKey, objKey, realmGet$batchDesc, false);
        }
        String realmGet$storageDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageDesc();
        if (realmGet$storageDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageDescColKey, objKey, realmGet$storageDesc, false);
        }
        String realmGet$portionDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$portionDesc();
        if (realmGet$portionDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.portionDescColKey, objKey, realmGet$portionDesc, false);
        }
        String realmGet$description = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        }
        String realmGet$subCategory = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subCategory();
        if (realmGet$subCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subCategoryColKey, objKey, realmGet$subCategory, false);
        }
        String realmGet$subNumber = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subNumber();
        if (realmGet$subNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subNumberColKey, objKey, realmGet$subNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.refIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$refId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubCategoryColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubCategory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubNumberColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);
        return objKey;
    }

    /**
     * Inserts many objects in one pass; the table, native pointer and column info are fetched once
     * for the whole iterator. The cache skips objects already handled, in this call or in an
     * earlier one sharing the map, and records a key for every object processed.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InventoryItemGridModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryItemGridModelColumnInfo columnInfo = (InventoryItemGridModelColumnInfo) realm.getSchema().getColumnInfo(InventoryItemGridModel.class);
        InventoryItemGridModel object = null;
        while (objects.hasNext()) {
            // Every element must be an InventoryItemGridModel, or the cast throws
            // ClassCastException.
            object = (InventoryItemGridModel) objects.next();
            // An object already in the cache has been written or mapped before, so a repeated
            // element still yields one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of this file is recorded with its existing key instead of being
                // inserted again.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here on the steps match the single-object insert, and null optional values are
            // left unset.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$rowIndex(), false);
            String realmGet$itemName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemName();
            if (realmGet$itemName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemNameColKey, objKey, realmGet$itemName, false);
            }
            String realmGet$productItemLocationStorageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationStorageUnit();
            if (realmGet$productItemLocationStorageUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, realmGet$productItemLocationStorageUnit, false);
            }
            Double realmGet$count = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$count();
            if (realmGet$count != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.countColKey, objKey, realmGet$count, false);
            }
            String realmGet$pack = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$pack();
            if (realmGet$pack != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
            }
            String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationName();
            if (realmGet$itemLocationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationSortOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationSortOrder(), false);
            String realmGet$puMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puMeasureName();
            if (realmGet$puMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, realmGet$puMeasureName, false);
            }
            String realmGet$suMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suMeasureName();
            if (realmGet$suMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, realmGet$suMeasureName, false);
            }
            String realmGet$uuMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuMeasureName();
            if (realmGet$uuMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, realmGet$uuMeasureName, false);
            }
            String realmGet$storageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageUnit();
            if (realmGet$storageUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageUnitColKey, objKey, realmGet$storageUnit, false);
            }
            String realmGet$categoryId = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$categoryId();
            if (realmGet$categoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIdColKey, objKey, realmGet$categoryId, false);
            }
            Number realmGet$productItemLocationIndex = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationIndex();
            if (realmGet$productItemLocationIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, realmGet$productItemLocationIndex.longValue(), false);
            }
            String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$relatedTo();
            if (realmGet$relatedTo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
            }
            String realmGet$type = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.puPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.suPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.uuPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuPrice(), false);
            String realmGet$yield = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$yield();
            if (realmGet$yield != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.yieldColKey, objKey, realmGet$yield, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$groupName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
            }
            String realmGet$batchDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$batchDesc();
            if (realmGet$batchDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchDescColKey, objKey, realmGet$batchDesc, false);
            }
            String realmGet$storageDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageDesc();
            if (realmGet$storageDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageDescColKey, objKey, realmGet$storageDesc, false);
            }
            String realmGet$portionDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$portionDesc();
            if (realmGet$portionDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.portionDescColKey, objKey, realmGet$portionDesc, false);
            }
            String realmGet$description = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            }
            String realmGet$subCategory = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subCategory();
            if (realmGet$subCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subCategoryColKey, objKey, realmGet$subCategory, false);
            }
            String realmGet$subNumber = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subNumber();
            if (realmGet$subNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subNumberColKey, objKey, realmGet$subNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.refIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$refId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubCategoryColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubCategory(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubNumberColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubNumber(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);
        }
    }

    /**
     * Works like insert, except that a null optional value is written as an explicit null instead
     * of being skipped. No property is declared a primary key, so there is no existing row to
     * match, and each object not already managed in this file gets a new row.
     */
    public static long insertOrUpdate(Realm realm, InventoryItemGridModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy of the same file returns its own key, and nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InventoryItemGridModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryItemGridModelColumnInfo columnInfo = (InventoryItemGridModelColumnInfo) realm.getSchema().getColumnInfo(InventoryItemGridModel.class);
        // Row creation and caching happen before any field is written, as in insert.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$rowIndex(), false);
        String realmGet$itemName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameColKey, objKey, realmGet$itemName, false);
        } else {
            // The null is written explicitly, so the cell matches the source even where insert
            // would leave it untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameColKey, objKey, false);
        }
        String realmGet$productItemLocationStorageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationStorageUnit();
        if (realmGet$productItemLocationStorageUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, realmGet$productItemLocationStorageUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, false);
        }
        Double realmGet$count = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$count();
        if (realmGet$count != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.countColKey, objKey, realmGet$count, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countColKey, objKey, false);
        }
        String realmGet$pack = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$pack();
        if (realmGet$pack != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.packColKey, objKey, false);
        }
        String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationName();
        if (realmGet$itemLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationSortOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationSortOrder(), false);
        String realmGet$puMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puMeasureName();
        if (realmGet$puMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, realmGet$puMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, false);
        }
        String realmGet$suMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suMeasureName();
        if (realmGet$suMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, realmGet$suMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, false);
        }
        String realmGet$uuMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuMeasureName();
        if (realmGet$uuMeasureName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, realmGet$uuMeasureName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, false);
        }
        String realmGet$storageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageUnit();
        if (realmGet$storageUnit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageUnitColKey, objKey, realmGet$storageUnit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageUnitColKey, objKey, false);
        }
        String realmGet$categoryId = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$categoryId();
        if (realmGet$categoryId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryIdColKey, objKey, realmGet$categoryId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdColKey, objKey, false);
        }
        Number realmGet$productItemLocationIndex = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationIndex();
        if (realmGet$productItemLocationIndex != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, realmGet$productItemLocationIndex.longValue(), false);
        } else {
            // An empty index is written as null rather than as 0.
            Table.nativeSetNull(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, false);
        }
        String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$relatedTo();
        if (realmGet$relatedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedToColKey, objKey, false);
        }
        String realmGet$type = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.puPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.suPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.uuPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuPrice(), false);
        String realmGet$yield = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$yield();
        if (realmGet$yield != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yieldColKey, objKey, realmGet$yield, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yieldColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupId(), false);
        String realmGet$groupName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
        }
        String realmGet$batchDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$batchDesc();
        if (realmGet$batchDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.batchDescColKey, objKey, realmGet$batchDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.batchDescColKey, objKey, false);
        }
        String realmGet$storageDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageDesc();
        if (realmGet$storageDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storageDescColKey, objKey, realmGet$storageDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storageDescColKey, objKey, false);
        }
        String realmGet$portionDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$portionDesc();
        if (realmGet$portionDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.portionDescColKey, objKey, realmGet$portionDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.portionDescColKey, objKey, false);
        }
        String realmGet$description = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
        }
        String realmGet$subCategory = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subCategory();
        if (realmGet$subCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subCategoryColKey, objKey, realmGet$subCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryColKey, objKey, false);
        }
        String realmGet$subNumber = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subNumber();
        if (realmGet$subNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subNumberColKey, objKey, realmGet$subNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subNumberColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.refIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$refId(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubCategoryColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubCategory(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubNumberColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubNumber(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache and same-file checks as the batch
     * insert, and writes explicit nulls for optional values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InventoryItemGridModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryItemGridModelColumnInfo columnInfo = (InventoryItemGridModelColumnInfo) realm.getSchema().getColumnInfo(InventoryItemGridModel.class);
        InventoryItemGridModel object = null;
        while (objects.hasNext()) {
            object = (InventoryItemGridModel) objects.next();
            // A repeated element is skipped once it has a key in the cache.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A live proxy of this file is mapped to its existing key and not written.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row is created for each remaining object, and its key is cached before the
            // fields are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$userId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.itemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.rowIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$rowIndex(), false);
            String realmGet$itemName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemName();
            if (realmGet$itemName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemNameColKey, objKey, realmGet$itemName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemNameColKey, objKey, false);
            }
            String realmGet$productItemLocationStorageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationStorageUnit();
            if (realmGet$productItemLocationStorageUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, realmGet$productItemLocationStorageUnit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productItemLocationStorageUnitColKey, objKey, false);
            }
            Double realmGet$count = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$count();
            if (realmGet$count != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.countColKey, objKey, realmGet$count, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.countColKey, objKey, false);
            }
            String realmGet$pack = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$pack();
            if (realmGet$pack != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.packColKey, objKey, false);
            }
            String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationName();
            if (realmGet$itemLocationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationSortOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$itemLocationSortOrder(), false);
            String realmGet$puMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puMeasureName();
            if (realmGet$puMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, realmGet$puMeasureName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.puMeasureNameColKey, objKey, false);
            }
            String realmGet$suMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suMeasureName();
            if (realmGet$suMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, realmGet$suMeasureName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suMeasureNameColKey, objKey, false);
            }
            String realmGet$uuMeasureName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuMeasureName();
            if (realmGet$uuMeasureName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, realmGet$uuMeasureName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.uuMeasureNameColKey, objKey, false);
            }
            String realmGet$storageUnit = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageUnit();
            if (realmGet$storageUnit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageUnitColKey, objKey, realmGet$storageUnit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageUnitColKey, objKey, false);
            }
            String realmGet$categoryId = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$categoryId();
            if (realmGet$categoryId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.categoryIdColKey, objKey, realmGet$categoryId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.categoryIdColKey, objKey, false);
            }
            Number realmGet$productItemLocationIndex = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$productItemLocationIndex();
            if (realmGet$productItemLocationIndex != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, realmGet$productItemLocationIndex.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.productItemLocationIndexColKey, objKey, false);
            }
            String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$relatedTo();
            if (realmGet$relatedTo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.relatedToColKey, objKey, false);
            }
            String realmGet$type = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$type();
            if (realmGet$type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, objKey, realmGet$type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.puPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$puPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.suPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$suPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.uuPriceColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$uuPrice(), false);
            String realmGet$yield = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$yield();
            if (realmGet$yield != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.yieldColKey, objKey, realmGet$yield, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.yieldColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupId(), false);
            String realmGet$groupName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
            }
            String realmGet$batchDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$batchDesc();
            if (realmGet$batchDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.batchDescColKey, objKey, realmGet$batchDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.batchDescColKey, objKey, false);
            }
            String realmGet$storageDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$storageDesc();
            if (realmGet$storageDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.storageDescColKey, objKey, realmGet$storageDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.storageDescColKey, objKey, false);
            }
            String realmGet$portionDesc = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$portionDesc();
            if (realmGet$portionDesc != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.portionDescColKey, objKey, realmGet$portionDesc, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.portionDescColKey, objKey, false);
            }
            String realmGet$description = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, objKey, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, objKey, false);
            }
            String realmGet$subCategory = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subCategory();
            if (realmGet$subCategory != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subCategoryColKey, objKey, realmGet$subCategory, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subCategoryColKey, objKey, false);
            }
            String realmGet$subNumber = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$subNumber();
            if (realmGet$subNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subNumberColKey, objKey, realmGet$subNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subNumberColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.refIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$refId(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubCategoryColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubCategory(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.displaySubNumberColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$displaySubNumber(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by copying all 34 values through the accessors.
     * It returns null beyond maxDepth or for a null input. The cache keeps one copy per source
     * along with the smallest depth at which that source was reached.
     */
    public static InventoryItemGridModel createDetachedCopy(InventoryItemGridModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies the object and any call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InventoryItemGridModel unmanagedObject;
        if (cachedObject == null) {
            // A new unmanaged instance is cached before its fields are copied, so a later path
            // back to the same source finds it.
            unmanagedObject = new InventoryItemGridModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the object was cached at a depth no greater than the current one, for example
            // cached at 1 and reached at 2, the existing copy is returned as is. Reached at 0
            // instead, the copy is refilled and minDepth drops to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (InventoryItemGridModel) cachedObject.object;
            }
            unmanagedObject = (InventoryItemGridModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface unmanagedCopy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) unmanagedObject;
        com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface realmSource = (com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxyInterface) realmObject;
        // Every getter runs on the managed source, so the source's Realm must stay valid for the
        // whole copy.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$itemId(realmSource.realmGet$itemId());
        unmanagedCopy.realmSet$rowIndex(realmSource.realmGet$rowIndex());
        unmanagedCopy.realmSet$itemName(realmSource.realmGet$itemName());
        unmanagedCopy.realmSet$productItemLocationStorageUnit(realmSource.realmGet$productItemLocationStorageUnit());
        unmanagedCopy.realmSet$count(realmSource.realmGet$count());
        unmanagedCopy.realmSet$pack(realmSource.realmGet$pack());
        unmanagedCopy.realmSet$itemLocationName(realmSource.realmGet$itemLocationName());
        unmanagedCopy.realmSet$itemLocationId(realmSource.realmGet$itemLocationId());
        unmanagedCopy.realmSet$itemLocationSortOrder(realmSource.realmGet$itemLocationSortOrder());
        unmanagedCopy.realmSet$puMeasureName(realmSource.realmGet$puMeasureName());
        unmanagedCopy.realmSet$suMeasureName(realmSource.realmGet$suMeasureName());
        unmanagedCopy.realmSet$uuMeasureName(realmSource.realmGet$uuMeasureName());
        unmanagedCopy.realmSet$storageUnit(realmSource.realmGet$storageUnit());
        unmanagedCopy.realmSet$categoryId(realmSource.realmGet$categoryId());
        unmanagedCopy.realmSet$productItemLocationIndex(realmSource.realmGet$productItemLocationIndex());
        unmanagedCopy.realmSet$relatedTo(realmSource.realmGet$relatedTo());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$puPrice(realmSource.realmGet$puPrice());
        unmanagedCopy.realmSet$suPrice(realmSource.realmGet$suPrice());
        unmanagedCopy.realmSet$uuPrice(realmSource.realmGet$uuPrice());
        unmanagedCopy.realmSet$yield(realmSource.realmGet$yield());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
        unmanagedCopy.realmSet$batchDesc(realmSource.realmGet$batchDesc());
        unmanagedCopy.realmSet$storageDesc(realmSource.realmGet$storageDesc());
        unmanagedCopy.realmSet$portionDesc(realmSource.realmGet$portionDesc());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$subCategory(realmSource.realmGet$subCategory());
        unmanagedCopy.realmSet$subNumber(realmSource.realmGet$subNumber());
        unmanagedCopy.realmSet$refId(realmSource.realmGet$refId());
        unmanagedCopy.realmSet$displaySubCategory(realmSource.realmGet$displaySubCategory());
        unmanagedCopy.realmSet$displaySubNumber(realmSource.realmGet$displaySubNumber());
        unmanagedCopy.realmSet$syncUpdateStatus(realmSource.realmGet$syncUpdateStatus());

        return unmanagedObject;
    }

    /**
     * Renders each field as {name:value}, joined by commas inside "InventoryItemGridModel =
     * proxy[...]", for example proxy[{userId:5},{itemId:7},...]. Nullable fields print the word
     * null.
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm yields "Invalid object" instead of failing inside a
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InventoryItemGridModel = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowIndex:");
        stringBuilder.append(realmGet$rowIndex());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        // Each nullable getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$itemName() != null ? realmGet$itemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productItemLocationStorageUnit:");
        stringBuilder.append(realmGet$productItemLocationStorageUnit() != null ? realmGet$productItemLocationStorageUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        // A non-null count prints through Double's string form, for example 2.5.
        stringBuilder.append(realmGet$count() != null ? realmGet$count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pack:");
        stringBuilder.append(realmGet$pack() != null ? realmGet$pack() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemLocationName:");
        stringBuilder.append(realmGet$itemLocationName() != null ? realmGet$itemLocationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemLocationId:");
        stringBuilder.append(realmGet$itemLocationId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemLocationSortOrder:");
        stringBuilder.append(realmGet$itemLocationSortOrder());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{puMeasureName:");
        stringBuilder.append(realmGet$puMeasureName() != null ? realmGet$puMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suMeasureName:");
        stringBuilder.append(realmGet$suMeasureName() != null ? realmGet$suMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuMeasureName:");
        stringBuilder.append(realmGet$uuMeasureName() != null ? realmGet$uuMeasureName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageUnit:");
        stringBuilder.append(realmGet$storageUnit() != null ? realmGet$storageUnit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId() != null ? realmGet$categoryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productItemLocationIndex:");
        stringBuilder.append(realmGet$productItemLocationIndex() != null ? realmGet$productItemLocationIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedTo:");
        stringBuilder.append(realmGet$relatedTo() != null ? realmGet$relatedTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{puPrice:");
        stringBuilder.append(realmGet$puPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{suPrice:");
        stringBuilder.append(realmGet$suPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuPrice:");
        stringBuilder.append(realmGet$uuPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yield:");
        stringBuilder.append(realmGet$yield() != null ? realmGet$yield() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupId:");
        stringBuilder.append(realmGet$groupId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groupName:");
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{batchDesc:");
        stringBuilder.append(realmGet$batchDesc() != null ? realmGet$batchDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storageDesc:");
        stringBuilder.append(realmGet$storageDesc() != null ? realmGet$storageDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{portionDesc:");
        stringBuilder.append(realmGet$portionDesc() != null ? realmGet$portionDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subCategory:");
        stringBuilder.append(realmGet$subCategory() != null ? realmGet$subCategory() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subNumber:");
        stringBuilder.append(realmGet$subNumber() != null ? realmGet$subNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refId:");
        stringBuilder.append(realmGet$refId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displaySubCategory:");
        stringBuilder.append(realmGet$displaySubCategory());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displaySubNumber:");
        stringBuilder.append(realmGet$displaySubNumber());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncUpdateStatus:");
        stringBuilder.append(realmGet$syncUpdateStatus());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this object's state to the Realm runtime; it is null until realm$injectObjectContext
     * has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the row, not its contents: the Realm file path, table name and object
     * key, combined with the usual 17 and 31 scheme. Two proxies for the same row therefore hash
     * alike even when they are different Java objects.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its two halves. For example, key 4294967297
        // gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of the same class and point at the same row of the
     * same table in the same Realm file, with the same frozen state and the same version. Field
     * values are not compared. These conditions cover everything hashCode uses, so equal objects
     * hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses a getClass comparison rather than instanceof, so an unmanaged
        // InventoryItemGridModel never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy aInventoryItemGridModel = (io.realm.com_fenbedor_sspsmartconnect_inventory_models_InventoryItemGridModelRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aInventoryItemGridModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Keeps a frozen snapshot and a live object of the same row apart.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version IDs must match, so the same row seen at two different versions compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInventoryItemGridModel.proxyState.getRow$realm().getTable().getName();
        // Table names are compared null-safely in the same way as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last check is the object key within the table.
        if (proxyState.getRow$realm().getObjectKey() != aInventoryItemGridModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
