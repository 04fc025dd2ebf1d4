/*
 * Backs InventoryModel objects with rows of the "InventoryModel" table in a Realm database, so
 * every property read or write goes to the stored row instead of to Java fields.
 * InventoryModelColumnInfo resolves the seven column keys once, and each accessor then checks the
 * owning Realm and reads or writes through the ProxyState's Row using those keys. Static helpers
 * bring data in from a JSONObject or a JSON stream, copy unmanaged objects into a Realm,
 * bulk-write them through native table setters, or build detached unmanaged copies. A proxy
 * becomes usable only after realm$injectObjectContext has filled in its column info and ProxyState
 * from the thread-local object context, which newProxyInstance sets just before construction and
 * clears just after. Equality and hashing come from Realm path, table name and object key, never
 * from property values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryModel;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of InventoryModel whose realmGet$/realmSet$ overrides redirect each property to a
 * column of the bound row; the package-private constructor depends on the thread-local object
 * context, so instances are made through newProxyInstance.
 */
public class com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy extends InventoryModel
    implements RealmObjectProxy, com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface {

    /**
     * Holds the native column key of each InventoryModel property for one schema, looked up by
     * name once so that the accessors never resolve columns again.
     */
    static final class InventoryModelColumnInfo extends ColumnInfo {
        long userIdColKey;
        long tenantIdColKey;
        long itemDateColKey;
        long inventoryTypeColKey;
        long modifiedUserNameColKey;
        long itemDateTimeColKey;
        long relatedToColKey;

        /**
         * super(7) sizes the info for exactly the seven persisted properties; each
         * addColumnDetails call maps a Java field name to the same-named column of the
         * "InventoryModel" object schema and returns that column's key.
         */
        InventoryModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InventoryModel");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.tenantIdColKey = addColumnDetails("tenantId", "tenantId", objectSchemaInfo);
            this.itemDateColKey = addColumnDetails("itemDate", "itemDate", objectSchemaInfo);
            this.inventoryTypeColKey = addColumnDetails("inventoryType", "inventoryType", objectSchemaInfo);
            this.modifiedUserNameColKey = addColumnDetails("modifiedUserName", "modifiedUserName", objectSchemaInfo);
            this.itemDateTimeColKey = addColumnDetails("itemDateTime", "itemDateTime", objectSchemaInfo);
            this.relatedToColKey = addColumnDetails("relatedTo", "relatedTo", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then all seven keys are
         * copied over so the new instance starts identical to src.
         */
        InventoryModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InventoryModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to InventoryModelColumnInfo, so this only works between infos of
         * this class; a property added to the schema constructor also needs a line here, or copies
         * keep that key at the long default of 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InventoryModelColumnInfo src = (InventoryModelColumnInfo) rawSrc;
            final InventoryModelColumnInfo dst = (InventoryModelColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.tenantIdColKey = src.tenantIdColKey;
            dst.itemDateColKey = src.itemDateColKey;
            dst.inventoryTypeColKey = src.inventoryTypeColKey;
            dst.modifiedUserNameColKey = src.modifiedUserNameColKey;
            dst.itemDateTimeColKey = src.itemDateTimeColKey;
            dst.relatedToColKey = src.relatedToColKey;
        }
    }

    /**
     * Built once when the class loads and handed to every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor, toString, equals
     * and hashCode dereference them.
     */
    private InventoryModelColumnInfo columnInfo;
    private ProxyState<InventoryModel> proxyState;

    /**
     * The body already uses proxyState, so realm$injectObjectContext must have run before it;
     * marking construction finished closes the window in which the setters treat writes as default
     * values.
     */
    com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from the thread-local
     * object context into a new ProxyState. The early return makes any later call a no-op, so the
     * state bound first is never replaced. It reads whatever the context holds at that moment,
     * which is why newProxyInstance sets the context before constructing.
     */
    @Override
    public void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info, as
        // newProxyInstance does with the schema's info for InventoryModel.
        columnInfo = (InventoryModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<InventoryModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag later decides whether setters called during construction write to the row at
        // all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        // Each getter checks the owning Realm first, so a proxy whose Realm can no longer be used
        // fails here instead of reading through its row.
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer; narrowing to int is exact for any value written
        // through realmSet$userId.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    @Override
    public void realmSet$userId(int value) {
        // While the constructor is still running, writes count as default values: they are dropped
        // unless the context accepted defaults, and the Realm validity check below is not made on
        // this path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // Writes through the Table by the row's object key, passing true as the last argument
            // to mark the value as a default.
            row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
            return;
        }

        // Once construction has finished, every write is checked against the owning Realm and goes
        // straight to the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$tenantId() {
        // Same read path as userId, on the tenantId column.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tenantIdColKey);
    }

    @Override
    public void realmSet$tenantId(int value) {
        // Same default-value rules during construction as realmSet$userId.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tenantIdColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tenantIdColKey, value);
    }

    @Override
    public String realmGet$itemDate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.itemDateColKey);
    }

    @Override
    public void realmSet$itemDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // Nullable column: a null value is stored with setNull and any other value with
            // setString, both here in the construction branch and in the normal branch below.
            if (value == null) {
                row.getTable().setNull(columnInfo.itemDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same null split applies, but through the row rather than the
        // table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemDateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemDateColKey, value);
    }

    @Override
    public String realmGet$inventoryType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.inventoryTypeColKey);
    }

    @Override
    public void realmSet$inventoryType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inventoryTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.inventoryTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inventoryTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.inventoryTypeColKey, value);
    }

    @Override
    public String realmGet$modifiedUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.modifiedUserNameColKey);
    }

    @Override
    public void realmSet$modifiedUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.modifiedUserNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.modifiedUserNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.modifiedUserNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.modifiedUserNameColKey, value);
    }

    @Override
    public Date realmGet$itemDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // A null timestamp is detected and returned as null before getDate is called on the cell.
        if (proxyState.getRow$realm().isNull(columnInfo.itemDateTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.itemDateTimeColKey);
    }

    @Override
    public void realmSet$itemDateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = proxyState.getRow$realm();
            // A null Date is stored with setNull; a non-null one with setDate, again flagged as a
            // default while under construction.
            if (value == null) {
                row.getTable().setNull(columnInfo.itemDateTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.itemDateTimeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.itemDateTimeColKey, value);
    }

    @Override
    public String realmGet$relatedTo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.relatedToColKey);
    }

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
     * Declares the shape the table must have: seven persisted properties and no computed ones. The
     * three booleans per property are primary key, indexed and required, so no column is a primary
     * key or indexed, userId and tenantId are required integers, and the four strings and the date
     * may be null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InventoryModel", 7, 0);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tenantId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("itemDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("inventoryType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("modifiedUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("itemDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("relatedTo", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so repeated calls share one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema; the returned info carries that schema's column keys for the
     * accessors.
     */
    public static InventoryModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InventoryModelColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name used for the table in the schema builder and in ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "InventoryModel";
    }

    /**
     * Exposes the internal table name as a compile-time constant, matching the name in
     * createExpectedObjectSchemaInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InventoryModel";
    }

    /**
     * Creates the managed object first, with default values accepted and no excluded fields, then
     * applies only the keys present in json, so absent keys keep whatever value the constructor
     * set.
     */
    @SuppressWarnings("cast")
    public static InventoryModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The row exists before any key is read, so an exception from a later key leaves it
        // created with only the values set so far.
        InventoryModel obj = realm.createObjectInternal(InventoryModel.class, true, excludeFields);
        final com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) obj;
        if (json.has("userId")) {
            // userId and tenantId are required, so an explicit JSON null throws
            // IllegalArgumentException, while a missing key is simply skipped.
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("tenantId")) {
            if (json.isNull("tenantId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tenantId' to null.");
            } else {
                objProxy.realmSet$tenantId((int) json.getInt("tenantId"));
            }
        }
        // Nullable string fields accept JSON null and store it as null.
        if (json.has("itemDate")) {
            if (json.isNull("itemDate")) {
                objProxy.realmSet$itemDate(null);
            } else {
                objProxy.realmSet$itemDate((String) json.getString("itemDate"));
            }
        }
        if (json.has("inventoryType")) {
            if (json.isNull("inventoryType")) {
                objProxy.realmSet$inventoryType(null);
            } else {
                objProxy.realmSet$inventoryType((String) json.getString("inventoryType"));
            }
        }
        if (json.has("modifiedUserName")) {
            if (json.isNull("modifiedUserName")) {
                objProxy.realmSet$modifiedUserName(null);
            } else {
                objProxy.realmSet$modifiedUserName((String) json.getString("modifiedUserName"));
            }
        }
        if (json.has("itemDateTime")) {
            if (json.isNull("itemDateTime")) {
                objProxy.realmSet$itemDateTime(null);
            } else {
                // Accepts either a string, parsed by JsonUtils.stringToDate, or a number taken as
                // milliseconds since the epoch; for example 0 becomes new Date(0), the epoch
                // itself.
                Object timestamp = json.get("itemDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$itemDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$itemDateTime(new Date(json.getLong("itemDateTime")));
                }
            }
        }
        if (json.has("relatedTo")) {
            if (json.isNull("relatedTo")) {
                objProxy.realmSet$relatedTo(null);
            } else {
                objProxy.realmSet$relatedTo((String) json.getString("relatedTo"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject variant, values are collected on an unmanaged InventoryModel and
     * copied into the Realm only after the whole JSON object has been read, so an exception
     * mid-stream creates no row.
     */
    @SuppressWarnings("cast")
    public static InventoryModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        InventoryModel obj = new InventoryModel();
        final com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) obj;
        // The stream must be positioned at a JSON object; the loop consumes name/value pairs until
        // that object ends.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing so the reader does not stay
                    // positioned on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("tenantId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tenantId' to null.");
                } else {
                    objProxy.realmSet$tenantId((int) reader.nextInt());
                }
            } else if (name.equals("itemDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$itemDate(null);
                } else {
                    objProxy.realmSet$itemDate((String) reader.nextString());
                }
            } else if (name.equals("inventoryType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inventoryType(null);
                } else {
                    objProxy.realmSet$inventoryType((String) reader.nextString());
                }
            } else if (name.equals("modifiedUserName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$modifiedUserName(null);
                } else {
                    objProxy.realmSet$modifiedUserName((String) reader.nextString());
                }
            } else if (name.equals("itemDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$itemDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$itemDateTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$itemDateTime((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("relatedTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relatedTo(null);
                } else {
                    objProxy.realmSet$relatedTo((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value so the loop stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the filled unmanaged object as a new row, and the managed copy it
        // returns is what the caller receives.
        return realm.copyToRealm(obj);
    }

    private static com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because realm$injectObjectContext
        // reads it; the column info comes from this realm's schema rather than from the caller.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InventoryModel.class), false, Collections.<String> emptyList());
        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy obj = new com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy();
        // Cleared right after construction so a later construction on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the argument unchanged when it is already a live proxy of a Realm at the same path,
     * throws when it belongs to a Realm on another thread, returns the cached copy when the object
     * was copied earlier in this operation, and otherwise hands off to copy. Frozen proxies skip
     * the ownership checks and are copied like unmanaged objects.
     */
    public static InventoryModel copyOrUpdate(Realm realm, InventoryModelColumnInfo columnInfo,
        InventoryModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so even an object from the same
                // file must belong to the calling thread.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looked up only after the managed-object checks, so an object already in this Realm is
        // returned as is even when it is also cached.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InventoryModel) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all seven values from newObject through its accessors, writes them to a new row in a
     * single createNewObject call, and wraps that row in a proxy. The cache maps the source to the
     * proxy, so the same source met again in one operation yields the same managed object instead
     * of a second row.
     */
    public static InventoryModel copy(Realm realm, InventoryModelColumnInfo columnInfo,
        InventoryModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InventoryModel) cachedRealmObject;
        }

        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface source = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) newObject;
        Table table = realm.getTable(InventoryModel.class);
        // The import flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, source.realmGet$userId());
        builder.addInteger(columnInfo.tenantIdColKey, source.realmGet$tenantId());
        builder.addString(columnInfo.itemDateColKey, source.realmGet$itemDate());
        builder.addString(columnInfo.inventoryTypeColKey, source.realmGet$inventoryType());
        builder.addString(columnInfo.modifiedUserNameColKey, source.realmGet$modifiedUserName());
        builder.addDate(columnInfo.itemDateTimeColKey, source.realmGet$itemDateTime());
        builder.addString(columnInfo.relatedToColKey, source.realmGet$relatedTo());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, which may be unmanaged, so later lookups with that
        // source find this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Bulk-write path that bypasses proxies and writes straight to native table cells by object
     * key. A proxy already managed by a Realm at the same path is not rewritten; its existing key
     * is returned. Otherwise a new row is created and its key recorded in cache before any value
     * is written. Null strings and dates are not written, so those cells keep whatever value the
     * new row starts with.
     */
    public static long insert(Realm realm, InventoryModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy &&  !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InventoryModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryModelColumnInfo columnInfo = (InventoryModelColumnInfo) realm.getSchema().getColumnInfo(InventoryModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // The final false on each native setter marks the value as an ordinary write, not a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tenantIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$tenantId(), false);
        String realmGet$itemDate = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDate();
        if (realmGet$itemDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDateColKey, objKey, realmGet$itemDate, false);
        }
        String realmGet$inventoryType = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$inventoryType();
        if (realmGet$inventoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, realmGet$inventoryType, false);
        }
        String realmGet$modifiedUserName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$modifiedUserName();
        if (realmGet$modifiedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, realmGet$modifiedUserName, false);
        }
        java.util.Date realmGet$itemDateTime = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDateTime();
        if (realmGet$itemDateTime != null) {
            // Dates are stored as timestamps from getTime(), that is milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, realmGet$itemDateTime.getTime(), false);
        }
        String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$relatedTo();
        if (realmGet$relatedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
        }
        return objKey;
    }

    /**
     * Same per-object steps as the single insert, but the table, native pointer and column info
     * are fetched once for the whole iterator. Objects already in cache are skipped, so an object
     * repeated in the iterator gets one row, and same-Realm proxies are recorded with their
     * existing key instead of getting a new row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InventoryModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryModelColumnInfo columnInfo = (InventoryModelColumnInfo) realm.getSchema().getColumnInfo(InventoryModel.class);
        InventoryModel object = null;
        while (objects.hasNext()) {
            // The cast requires every element to be an InventoryModel; any other RealmModel throws
            // ClassCastException here.
            object = (InventoryModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tenantIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$tenantId(), false);
                String realmGet$itemDate = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDate();
                if (realmGet$itemDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDateColKey, objKey, realmGet$itemDate, false);
                }
                String realmGet$inventoryType = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$inventoryType();
                if (realmGet$inventoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, realmGet$inventoryType, false);
                }
                String realmGet$modifiedUserName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$modifiedUserName();
                if (realmGet$modifiedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, realmGet$modifiedUserName, false);
                }
                java.util.Date realmGet$itemDateTime = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDateTime();
                if (realmGet$itemDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, realmGet$itemDateTime.getTime(), false);
                }
                String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$relatedTo();
                if (realmGet$relatedTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
                }
            }
        }
    }

    /**
     * Differs from the single insert only in null handling: each nullable column gets an explicit
     * nativeSetNull when its value is null, so every column of the new row is written. A new row
     * is created for each object not already managed by a Realm at this path; no existing row is
     * searched for.
     */
    public static long insertOrUpdate(Realm realm, InventoryModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InventoryModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryModelColumnInfo columnInfo = (InventoryModelColumnInfo) realm.getSchema().getColumnInfo(InventoryModel.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tenantIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$tenantId(), false);
        String realmGet$itemDate = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDate();
        if (realmGet$itemDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDateColKey, objKey, realmGet$itemDate, false);
        } else {
            // Null is written explicitly here, where insert would leave the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemDateColKey, objKey, false);
        }
        String realmGet$inventoryType = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$inventoryType();
        if (realmGet$inventoryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, realmGet$inventoryType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, false);
        }
        String realmGet$modifiedUserName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$modifiedUserName();
        if (realmGet$modifiedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, realmGet$modifiedUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, false);
        }
        java.util.Date realmGet$itemDateTime = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDateTime();
        if (realmGet$itemDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, realmGet$itemDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, false);
        }
        String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$relatedTo();
        if (realmGet$relatedTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.relatedToColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache rules as the bulk insert: cached objects are
     * skipped and same-Realm proxies keep their existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(InventoryModel.class);
        long tableNativePtr = table.getNativePtr();
        InventoryModelColumnInfo columnInfo = (InventoryModelColumnInfo) realm.getSchema().getColumnInfo(InventoryModel.class);
        InventoryModel object = null;
        while (objects.hasNext()) {
            object = (InventoryModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.tenantIdColKey, objKey, ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$tenantId(), false);
                String realmGet$itemDate = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDate();
                if (realmGet$itemDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDateColKey, objKey, realmGet$itemDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemDateColKey, objKey, false);
                }
                String realmGet$inventoryType = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$inventoryType();
                if (realmGet$inventoryType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, realmGet$inventoryType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inventoryTypeColKey, objKey, false);
                }
                String realmGet$modifiedUserName = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$modifiedUserName();
                if (realmGet$modifiedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, realmGet$modifiedUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.modifiedUserNameColKey, objKey, false);
                }
                java.util.Date realmGet$itemDateTime = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$itemDateTime();
                if (realmGet$itemDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, realmGet$itemDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemDateTimeColKey, objKey, false);
                }
                String realmGet$relatedTo = ((com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) object).realmGet$relatedTo();
                if (realmGet$relatedTo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.relatedToColKey, objKey, realmGet$relatedTo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.relatedToColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged InventoryModel holding the values of realmObject, returning null when
     * realmObject is null or currentDepth exceeds maxDepth. The cache maps each source to its copy
     * and the smallest depth it was reached at; a source seen before at the same or a smaller
     * depth returns the existing copy, while one now reached at a smaller depth has its copy
     * refilled and minDepth lowered. For example, cached at depth 2 and met again at depth 1, the
     * copy is refilled and minDepth becomes 1.
     */
    public static InventoryModel createDetachedCopy(InventoryModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InventoryModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InventoryModel();
            // The new copy is registered at the current depth before any value is set on it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (InventoryModel) cachedObject.object;
            }
            unmanagedObject = (InventoryModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface unmanagedCopy = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) unmanagedObject;
        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface realmSource = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxyInterface) realmObject;
        // All seven properties are plain values, so copying them needs no recursion and
        // currentDepth plays no further part.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$tenantId(realmSource.realmGet$tenantId());
        unmanagedCopy.realmSet$itemDate(realmSource.realmGet$itemDate());
        unmanagedCopy.realmSet$inventoryType(realmSource.realmGet$inventoryType());
        unmanagedCopy.realmSet$modifiedUserName(realmSource.realmGet$modifiedUserName());
        unmanagedCopy.realmSet$itemDateTime(realmSource.realmGet$itemDateTime());
        unmanagedCopy.realmSet$relatedTo(realmSource.realmGet$relatedTo());

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" for a proxy that RealmObject.isValid rejects instead of reading
        // through its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists every property in schema order, for example InventoryModel =
        // proxy[{userId:3},{tenantId:1},{itemDate:null},...], with null values shown as the text
        // null.
        StringBuilder stringBuilder = new StringBuilder("InventoryModel = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tenantId:");
        stringBuilder.append(realmGet$tenantId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDate:");
        stringBuilder.append(realmGet$itemDate() != null ? realmGet$itemDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inventoryType:");
        stringBuilder.append(realmGet$inventoryType() != null ? realmGet$inventoryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedUserName:");
        stringBuilder.append(realmGet$modifiedUserName() != null ? realmGet$modifiedUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDateTime:");
        // A non-null date is appended through Date.toString.
        stringBuilder.append(realmGet$itemDateTime() != null ? realmGet$itemDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relatedTo:");
        stringBuilder.append(realmGet$relatedTo() != null ? realmGet$relatedTo() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; it is null before that call.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes only the Realm path, table name and object key with the 17/31 scheme, so the result
     * does not change when property values change. The 64-bit key is folded into an int by XOR of
     * its high and low halves; for example key 5 contributes 5, and key 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, their Realms share path, frozen
     * state and version, and they point at the same table and object key. So a frozen and a live
     * proxy of one row differ, as do proxies from Realms at different versions, and property
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy aInventoryModel = (com_fenbedor_sspsmartconnect_inventory_models_InventoryModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aInventoryModel.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared with null treated as equal only to null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read from different versions of the same Realm file are not equal even when they
        // point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aInventoryModel.proxyState.getRow$realm().getTable().getName();
        // Table names get the same null-tolerant comparison as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key identifies the row within its table, so equal keys in the same table,
        // Realm and version mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aInventoryModel.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
