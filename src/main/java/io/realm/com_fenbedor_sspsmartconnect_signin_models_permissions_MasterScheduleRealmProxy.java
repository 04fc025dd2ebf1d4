/*
 * Backs the MasterSchedule model with a database row: each proxy reads and writes four integer
 * columns, masterScheduleId as primary key plus three int values, through a ProxyState holding the
 * owning Realm and Row. Static methods build the expected schema and column keys, then turn
 * unmanaged objects, JSON objects and JSON streams into rows by copying, by updating the row found
 * by primary key, or by writing straight through native table calls. A thread-local object context
 * carries realm, row and column info into the constructor, so it is set before each proxy is built
 * and cleared after. Identity maps passed in by the caller keep one row per source object within a
 * single operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;

import io.realm.exceptions.RealmException;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one MasterSchedule row; every getter and setter goes to the row instead of to
 * fields inherited from MasterSchedule, and identity is by realm path, table and object key.
 */
public class com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy extends MasterSchedule
        implements RealmObjectProxy, com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface {

    /**
     * Caches the four column keys of the MasterSchedule table so accessors can hit the row without
     * a name lookup on each call.
     */
    static final class MasterScheduleColumnInfo extends ColumnInfo {
        long masterScheduleIdColKey;
        long viewMasterScheduleColKey;
        long editMasterScheduleColKey;
        long viewStarRatingColKey;

        MasterScheduleColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed up is the number of columns this class registers below; it must
            // match the four addColumnDetails calls.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MasterSchedule");
            // Each key is resolved by its name in the schema's "MasterSchedule" object schema, so
            // renaming a field means changing both names here and the property names in
            // createExpectedObjectSchemaInfo.
            this.masterScheduleIdColKey = addColumnDetails("masterScheduleId", "masterScheduleId", objectSchemaInfo);
            this.viewMasterScheduleColKey = addColumnDetails("viewMasterSchedule", "viewMasterSchedule", objectSchemaInfo);
            this.editMasterScheduleColKey = addColumnDetails("editMasterSchedule", "editMasterSchedule", objectSchemaInfo);
            this.viewStarRatingColKey = addColumnDetails("viewStarRating", "viewStarRating", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutability flag, then copy moves the four
         * keys across so the new instance points at the same columns.
         */
        MasterScheduleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MasterScheduleColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MasterScheduleColumnInfo src = (MasterScheduleColumnInfo) rawSrc;
            final MasterScheduleColumnInfo dst = (MasterScheduleColumnInfo) rawDst;
            dst.masterScheduleIdColKey = src.masterScheduleIdColKey;
            dst.viewMasterScheduleColKey = src.viewMasterScheduleColKey;
            dst.editMasterScheduleColKey = src.editMasterScheduleColKey;
            dst.viewStarRatingColKey = src.viewStarRatingColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext from the thread-local context; null until then, and
     * every accessor dereferences it.
     */
    private MasterScheduleColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the default-value flag and the excluded fields; non-null after
     * injection, which is also the guard that makes injection run once.
     */
    private ProxyState<MasterSchedule> proxyState;

    com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run by this line or this throws NullPointerException; callers therefore fill
        // BaseRealm.objectContext before each construction. Marking construction finished switches
        // the setters from the default-value path to the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Already injected: leave the existing state alone so a second call cannot rebind the
        // proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread last put in the object context; a caller that has not
        // called objectContext.set first leaves this proxy bound to stale or empty values.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MasterScheduleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MasterSchedule>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public long realmGet$masterScheduleId() {
        // checkIfValid runs before any row access so a closed Realm or wrong thread fails with a
        // Realm error rather than a native one.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.masterScheduleIdColKey);
    }

    /**
     * The primary key can never change on a managed object: during construction the incoming value
     * is dropped and the key chosen at row creation stays, and afterwards any call throws.
     */
    public void realmSet$masterScheduleId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // Validity is checked first so a call on a closed Realm reports that instead of the
            // primary key message.
            proxyState.getRealm$realm().checkIfValid();
            // Primary key fields can only be set before object is managed
            throw new RealmException("Primary key field 'masterScheduleId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$viewMasterSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long; the int value written by the setter is read back and narrowed
        // to int.
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewMasterScheduleColKey);
    }

    public void realmSet$viewMasterSchedule(int value) {
        // While under construction, values written by the model's own field initialisers arrive
        // here; they are stored only when the context allows defaults, and then with the default
        // flag set to true.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, as for proxies wrapping an existing row, the
            // initialiser value is ignored so it cannot overwrite data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the table with the object key and the default flag, because the row's
            // own setter has no way to mark a value as a default.
            row.getTable().setLong(columnInfo.viewMasterScheduleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Normal path after construction: the int is widened to long and written into the live
            // row, which needs an open write transaction.
            proxyState.getRow$realm().setLong(columnInfo.viewMasterScheduleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$editMasterSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.editMasterScheduleColKey);
    }

    public void realmSet$editMasterSchedule(int value) {
        // Same construction rule as viewMasterSchedule: drop the value unless defaults are
        // accepted, then store it flagged as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.editMasterScheduleColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Widens the int to long and writes it into the row of this proxy.
            proxyState.getRow$realm().setLong(columnInfo.editMasterScheduleColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$viewStarRating() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.viewStarRatingColKey);
    }

    public void realmSet$viewStarRating(int value) {
        // Same construction rule as the other int setters: initialiser values are kept only when
        // defaults are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.viewStarRatingColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // Widens the int to long and writes it into the row of this proxy.
            proxyState.getRow$realm().setLong(columnInfo.viewStarRatingColKey, value);
        }
    }

    /**
     * Describes the table Realm expects: four persisted properties and no computed ones. All four
     * are INTEGER and required; only masterScheduleId is marked as primary key and indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MasterSchedule", 4, 0);
        builder.addPersistedProperty("masterScheduleId", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("viewMasterSchedule", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("editMasterSchedule", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("viewStarRating", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema actually opened, which is why it needs
     * OsSchemaInfo rather than the expected schema.
     */
    public static MasterScheduleColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MasterScheduleColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the table's internal name in a constant; getSimpleClassName returns it.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MasterSchedule";
    }

    /**
     * Builds or reuses a row from a JSONObject. With update set, a non-null masterScheduleId is
     * looked up first and, if a row has it, a proxy over that row is made with defaults ignored.
     * Otherwise a new row is created with the JSON key, accepting default values. Fields missing
     * from the JSON are left as they are; null for any int field throws IllegalArgumentException.
     */
    public static MasterSchedule createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(MasterSchedule.class);
            long pkColumnKey = ((MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class)).masterScheduleIdColKey;
            long colIndex = Table.NO_MATCH;
            // A JSON null key skips the lookup, so colIndex stays NO_MATCH and the code falls
            // through to creation.
            if (!json.isNull("masterScheduleId"))  {
                colIndex = table.findFirstLong(pkColumnKey, json.getLong("masterScheduleId"));
            }
            if (colIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled just before the constructor reads it and cleared in
                    // finally, so a failure cannot leave this row in the thread-local context for
                    // the next proxy.
                    objectContext.set(realm, table.getUncheckedRow(colIndex), realm.getSchema().getColumnInfo(MasterSchedule.class), false, Collections.<String> emptyList());
                    obj = new com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Only checked when no existing row was found; for example {"viewStarRating":3} with
            // no key throws here even when update is true.
            if (!json.has("masterScheduleId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'masterScheduleId'.");
            }
            if (json.isNull("masterScheduleId")) {
                // A JSON null key is handed on as a null primary key for createObjectInternal to
                // handle.
                obj = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy) realm.createObjectInternal(MasterSchedule.class, null, true, excludeFields);
            } else {
                // The fourth argument lets field initialisers of the new object be stored as
                // defaults.
                obj = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy) realm.createObjectInternal(MasterSchedule.class, json.getLong("masterScheduleId"), true, excludeFields);
            }
        }
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) obj;
        // Each field is written only if its key is present, so on update an absent field keeps its
        // stored value; for example {"masterScheduleId":4,"viewStarRating":5} changes only
        // viewStarRating on row 4.
        if (json.has("viewMasterSchedule")) {
            if (json.isNull("viewMasterSchedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewMasterSchedule' to null.");
            } else {
                // json.getInt throws JSONException for a value it cannot read as a number, before
                // anything is written for this field.
                objProxy.realmSet$viewMasterSchedule((int) json.getInt("viewMasterSchedule"));
            }
        }
        if (json.has("editMasterSchedule")) {
            if (json.isNull("editMasterSchedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'editMasterSchedule' to null.");
            } else {
                objProxy.realmSet$editMasterSchedule((int) json.getInt("editMasterSchedule"));
            }
        }
        if (json.has("viewStarRating")) {
            if (json.isNull("viewStarRating")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'viewStarRating' to null.");
            } else {
                objProxy.realmSet$viewStarRating((int) json.getInt("viewStarRating"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain MasterSchedule, then copies it into the
     * Realm. Unknown names are skipped; a null for any known field throws, and the reader has
     * already consumed that value.
     */
    public static MasterSchedule createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Filled as an unmanaged object first, since the primary key is known only once the whole
        // object has been read and must exist before a row can be created.
        MasterSchedule obj = new MasterSchedule();
        final com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) obj;
        reader.beginObject();
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("masterScheduleId")) {
                // peek before reading, because nextLong would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'masterScheduleId' to null.");
                } else {
                    objProxy.realmSet$masterScheduleId((long) reader.nextLong());
                }
                // Set only after a non-null key was read; a null key throws before this point.
                foundPrimaryKey = true;
            } else if (name.equals("viewMasterSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'viewMasterSchedule' to null.");
                } else {
                    objProxy.realmSet$viewMasterSchedule((int) reader.nextInt());
                }
            } else if (name.equals("editMasterSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'editMasterSchedule' to null.");
                } else {
                    objProxy.realmSet$editMasterSchedule((int) reader.nextInt());
                }
            } else if (name.equals("viewStarRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'viewStarRating' to null.");
                } else {
                    objProxy.realmSet$viewStarRating((int) reader.nextInt());
                }
            } else {
                // Unknown names, nested values included, are skipped whole so the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        // endObject must match the beginObject above; extra trailing data after this object is
        // left for the caller.
        reader.endObject();
        // The key may appear anywhere in the object, so its absence can only be known after the
        // loop ends.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'masterScheduleId'.");
        }
        // copyToRealm creates the row with the collected primary key; a key already present in the
        // table is handled by that call, not here.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy; the context is set just before the constructor, which
     * reads it through realm$injectObjectContext, and cleared right after.
     */
    private static com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        //noinspection unchecked
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MasterSchedule.class), false, Collections.<String>emptyList());
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy obj = new com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy();
        objectContext.clear();
        return obj;
    }
    /**
     * Returns a managed MasterSchedule for the given object. A live proxy from the same Realm file
     * is returned as is; one from another thread throws. Otherwise the cache is checked, then with
     * update the primary key is looked up and an existing row is overwritten through update, else
     * a new row is made through copy.
     */
    public static MasterSchedule copyOrUpdate(Realm realm, MasterScheduleColumnInfo columnInfo, MasterSchedule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and fall through to be copied like unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and thread means the object already lives here, so no copy is made; a
                // proxy of another file is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so one
        // source object met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MasterSchedule) cachedRealmObject;
        }

        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MasterSchedule.class);
            long pkColumnKey = columnInfo.masterScheduleIdColKey;
            // realmGet$masterScheduleId reads the field of an unmanaged object or the row of a
            // managed one from another file; either way its value decides which row is updated.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
            if (rowIndex == Table.NO_MATCH) {
                // No row holds this key, so the call falls back to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy();
                    // Cached before update runs so the same source object reached again maps to
                    // this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the source object's four values and returns a proxy over it, caching
     * it under the source object.
     */
    public static MasterSchedule copy(Realm realm, MasterScheduleColumnInfo columnInfo, MasterSchedule newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MasterSchedule) cachedRealmObject;
        }

        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface unmanagedSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) newObject;

        Table table = realm.getTable(MasterSchedule.class);
        // OsObjectBuilder gathers values by column key and creates the object in one native call;
        // the flags passed in go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.masterScheduleIdColKey, unmanagedSource.realmGet$masterScheduleId());
        builder.addInteger(columnInfo.viewMasterScheduleColKey, unmanagedSource.realmGet$viewMasterSchedule());
        builder.addInteger(columnInfo.editMasterScheduleColKey, unmanagedSource.realmGet$editMasterSchedule());
        builder.addInteger(columnInfo.viewStarRatingColKey, unmanagedSource.realmGet$viewStarRating());

        // Create the underlying object and cache it
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObject);

        return realmObject;
    }

    /**
     * Writes one object straight to the table without building a proxy and returns its object key.
     * Objects already in this Realm file return their key. A new key gets a new row; a key already
     * in the table throws through throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, MasterSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Returns the object key of the existing row; nothing is written and the cache is
                // not touched.
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MasterSchedule.class);
        // The native pointer lets the three writes below go straight to the table without a Row
        // object.
        long nativePtr = table.getNativePtr();
        MasterScheduleColumnInfo columnInfo = (MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class);
        long pkColumnKey = columnInfo.masterScheduleIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId();
        if (primaryKeyValue != null) {
            // nativeFindFirstInt returns the object key of the first row whose primary key
            // matches, or NO_MATCH.
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key set and returns its object key,
            // used for the writes below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written so the caller can map this object to its row.
        cache.put(object, rowIndex);
        // The last argument false marks each write as a real value, not a default.
        Table.nativeSetLong(nativePtr, columnInfo.viewMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewMasterSchedule(), false);
        Table.nativeSetLong(nativePtr, columnInfo.editMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$editMasterSchedule(), false);
        Table.nativeSetLong(nativePtr, columnInfo.viewStarRatingColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewStarRating(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insert over an iterator; all objects share one table lookup and column info.
     * Objects already in the cache are skipped, and a duplicate primary key throws, leaving rows
     * written earlier in the loop in place.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MasterSchedule.class);
        long nativePtr = table.getNativePtr();
        MasterScheduleColumnInfo columnInfo = (MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class);
        long pkColumnKey = columnInfo.masterScheduleIdColKey;
        MasterSchedule object = null;
        while (objects.hasNext()) {
            object = (MasterSchedule) objects.next();
            // Skips an object seen earlier in the same call, so one instance listed twice is
            // written once rather than raising a duplicate key error.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects of this file are recorded with their existing key and
                        // nothing is written for them.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
                } else {
                    // Reached when the key is already in the table, including one written earlier
                    // in this same loop by a different object with the same id.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(nativePtr, columnInfo.viewMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewMasterSchedule(), false);
                Table.nativeSetLong(nativePtr, columnInfo.editMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$editMasterSchedule(), false);
                Table.nativeSetLong(nativePtr, columnInfo.viewStarRatingColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewStarRating(), false);
            }
        }
    }

    /**
     * Like insert, but a key already in the table reuses that row and overwrites its three value
     * columns instead of throwing; returns the object key written.
     */
    public static long insertOrUpdate(Realm realm, MasterSchedule object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MasterSchedule.class);
        long nativePtr = table.getNativePtr();
        MasterScheduleColumnInfo columnInfo = (MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class);
        long pkColumnKey = columnInfo.masterScheduleIdColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
        }
        // Only missing keys create a row; an existing key falls through and is overwritten. For
        // example inserting id 9 twice with viewStarRating 1 then 2 leaves one row holding 2.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
        }
        cache.put(object, rowIndex);
        // All three value columns are always written, so a field left at its Java default on the
        // source object overwrites the stored value.
        Table.nativeSetLong(nativePtr, columnInfo.viewMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewMasterSchedule(), false);
        Table.nativeSetLong(nativePtr, columnInfo.editMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$editMasterSchedule(), false);
        Table.nativeSetLong(nativePtr, columnInfo.viewStarRatingColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewStarRating(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate; objects in the cache are skipped, managed objects of this file
     * just record their key, and the rest create or overwrite rows by primary key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MasterSchedule.class);
        long nativePtr = table.getNativePtr();
        MasterScheduleColumnInfo columnInfo = (MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class);
        long pkColumnKey = columnInfo.masterScheduleIdColKey;
        MasterSchedule object = null;
        while (objects.hasNext()) {
            object = (MasterSchedule) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
                }
                // Missing keys create a row; a found key keeps its row and the writes below
                // replace its values.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$masterScheduleId());
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(nativePtr, columnInfo.viewMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewMasterSchedule(), false);
                Table.nativeSetLong(nativePtr, columnInfo.editMasterScheduleColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$editMasterSchedule(), false);
                Table.nativeSetLong(nativePtr, columnInfo.viewStarRatingColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) object).realmGet$viewStarRating(), false);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object. Past maxDepth, or for null, it returns null.
     * The cache records the smallest depth at which each object was met, so a deeper visit reuses
     * the copy while a shallower one refills it.
     */
    public static MasterSchedule createDetachedCopy(MasterSchedule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example currentDepth 3 with maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MasterSchedule unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MasterSchedule();
            // The new copy is cached before its fields are filled, so a cycle that leads back to
            // this object gets the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Met before at the same or a lower depth, for example first at 1 and now at 2:
                // the existing copy is returned as is.
                return (MasterSchedule) cachedObject.object;
            }
            unmanagedObject = (MasterSchedule) cachedObject.object;
            // Met before only deeper, for example first at 2 and now at 1: the same instance is
            // refilled and the recorded depth drops to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface unmanagedCopy = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) unmanagedObject;
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface realmSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) realmObject;
        // The target is a plain object, so this setter stores the key field directly instead of
        // taking the managed throwing path.
        unmanagedCopy.realmSet$masterScheduleId(realmSource.realmGet$masterScheduleId());
        unmanagedCopy.realmSet$viewMasterSchedule(realmSource.realmGet$viewMasterSchedule());
        unmanagedCopy.realmSet$editMasterSchedule(realmSource.realmGet$editMasterSchedule());
        unmanagedCopy.realmSet$viewStarRating(realmSource.realmGet$viewStarRating());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject and returns realmObject.
     * The primary key is written too; it equals the stored one because copyOrUpdate found the row
     * by it.
     */
    static MasterSchedule update(Realm realm, MasterScheduleColumnInfo columnInfo, MasterSchedule realmObject, MasterSchedule newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface realmObjectTarget = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) realmObject;
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface realmObjectSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxyInterface) newObject;
        Table table = realm.getTable(MasterSchedule.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.masterScheduleIdColKey, realmObjectSource.realmGet$masterScheduleId());
        builder.addInteger(columnInfo.viewMasterScheduleColKey, realmObjectSource.realmGet$viewMasterSchedule());
        builder.addInteger(columnInfo.editMasterScheduleColKey, realmObjectSource.realmGet$editMasterSchedule());
        builder.addInteger(columnInfo.viewStarRatingColKey, realmObjectSource.realmGet$viewStarRating());

        // updateExistingObject writes the gathered values into the row with the same primary key
        // rather than creating one.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // A deleted object or a closed Realm gives a fixed text instead of throwing from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like MasterSchedule =
        // proxy[{masterScheduleId:7},{viewMasterSchedule:1},{editMasterSchedule:0},{viewStarRating:5}].
        StringBuilder stringBuilder = new StringBuilder("MasterSchedule = proxy[");
        stringBuilder.append("{masterScheduleId:");
        stringBuilder.append(realmGet$masterScheduleId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewMasterSchedule:");
        stringBuilder.append(realmGet$viewMasterSchedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editMasterSchedule:");
        stringBuilder.append(realmGet$editMasterSchedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewStarRating:");
        stringBuilder.append(realmGet$viewStarRating());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same things equals compares, so equal
     * proxies get equal hashes; field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves; a key of 5 adds 5, a key of
        // 4294967301 adds 4 XOR 1, which is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared exactly, so a plain MasterSchedule with the same values is never
        // equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy aMasterSchedule = (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy)o;

        BaseRealm otherRealm = aMasterSchedule.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different Realm files mean different objects even when table and key match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        boolean isFrozen1 = thisRealm.isFrozen();
        boolean isFrozen2 = otherRealm.isFrozen();
        // A frozen proxy never equals a live one, even for the same row.
        if (isFrozen1 != isFrozen2) return false;
        // Both Realms must also be at the same version, so two frozen snapshots of one row taken
        // at different versions are not equal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aMasterSchedule.proxyState.getRow$realm().getTable().getName();
        if (tableName1 == null ? tableName2 != null : !tableName1.equals(tableName2)) return false;

        // Last check: the same table in the same file at the same version, and the same object
        // key, means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aMasterSchedule.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
