/*
 * Maps SystemPermissions objects onto a Realm table that has a long primary key userId, an int
 * column manager and four link lists to MenuNavigation, MasterSchedule, Schedule and Messaging
 * rows. Each proxy instance wraps one row. It keeps that row in proxyState and reads its column
 * keys from columnInfo, and both are filled from a thread-local object context that callers set
 * just before construction and clear just after. The static methods build the expected schema,
 * resolve column keys, and write data into the table from JSON objects, JSON streams or unmanaged
 * objects, either through copyOrUpdate, copy and update or through the lower-level insert and
 * insertOrUpdate. The copy, update and insert paths pass an identity cache down through their
 * recursive calls into the four element proxies, so an object reached twice, or through a cycle,
 * maps to one row. createDetachedCopy goes the other way and builds unmanaged copies up to a depth
 * limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fenbedor.sspsmartconnect.signin.models.permissions.MasterSchedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.MenuNavigation;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Messaging;
import com.fenbedor.sspsmartconnect.signin.models.permissions.Schedule;
import com.fenbedor.sspsmartconnect.signin.models.permissions.SystemPermissions;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one SystemPermissions row. Every accessor reads or writes the row held in
 * proxyState through the keys in columnInfo. equals and hashCode go by row identity rather than
 * field values.
 */
public class com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy extends SystemPermissions
        implements RealmObjectProxy, com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface {

    /**
     * Holds the column keys of the SystemPermissions table, one for each persisted field. They are
     * resolved by name once for a schema, so the accessors below use the stored keys and never
     * look columns up by name.
     */
    static final class SystemPermissionsColumnInfo extends ColumnInfo {
        /**
         * The two scalar columns come first and the four link-list columns follow, in the same
         * order as in createExpectedObjectSchemaInfo.
         */
        long userIdColKey;
        long managerColKey;
        long realmListMenuNavigationColKey;
        long realmListMasterScheduleColKey;
        long realmListScheduleColKey;
        long realmListMessagingColKey;

        /**
         * Reads the keys from the live schema. super(6) sizes the base class for six columns. Each
         * addColumnDetails call finds the column by its internal name and records it under the
         * Java field name; here the two names are always the same. These strings must stay in step
         * with the names given in createExpectedObjectSchemaInfo.
         */
        SystemPermissionsColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SystemPermissions");
            this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.managerColKey = addColumnDetails("manager", "manager", objectSchemaInfo);
            this.realmListMenuNavigationColKey = addColumnDetails("realmListMenuNavigation", "realmListMenuNavigation", objectSchemaInfo);
            this.realmListMasterScheduleColKey = addColumnDetails("realmListMasterSchedule", "realmListMasterSchedule", objectSchemaInfo);
            this.realmListScheduleColKey = addColumnDetails("realmListSchedule", "realmListSchedule", objectSchemaInfo);
            this.realmListMessagingColKey = addColumnDetails("realmListMessaging", "realmListMessaging", objectSchemaInfo);
        }

        /**
         * Takes another instance's keys and passes the mutable flag on to the base class. The
         * casts inside copy(ColumnInfo, ColumnInfo) mean that src must really be a
         * SystemPermissionsColumnInfo.
         */
        SystemPermissionsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance that carries the same six keys, with the mutability that was
         * asked for.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SystemPermissionsColumnInfo(this, mutable);
        }

        /**
         * Copies all six keys one field at a time. A column added to this class must also be
         * copied here; otherwise copies keep the field's default zero for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SystemPermissionsColumnInfo src = (SystemPermissionsColumnInfo) rawSrc;
            final SystemPermissionsColumnInfo dst = (SystemPermissionsColumnInfo) rawDst;
            dst.userIdColKey = src.userIdColKey;
            dst.managerColKey = src.managerColKey;
            dst.realmListMenuNavigationColKey = src.realmListMenuNavigationColKey;
            dst.realmListMasterScheduleColKey = src.realmListMasterScheduleColKey;
            dst.realmListScheduleColKey = src.realmListScheduleColKey;
            dst.realmListMessagingColKey = src.realmListMessagingColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo. It describes
     * the table shape this proxy expects; the keys themselves come from the schema given to
     * createColumnInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table. They are taken from the object context in
     * realm$injectObjectContext and stay null until then.
     */
    @SuppressWarnings("unused")
    private SystemPermissionsColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It also carries the construction state, the
     * default-value flag and the excluded field names that the setters consult.
     */
    @SuppressWarnings("unused")
    private ProxyState<SystemPermissions> proxyState;
    /**
     * Wrappers around the native link lists, created lazily, one for each list column. Once a
     * wrapper is built, every later get returns that same RealmList instance.
     */
    private RealmList<MenuNavigation> realmListMenuNavigationRealmList;
    private RealmList<MasterSchedule> realmListMasterScheduleRealmList;
    private RealmList<Schedule> realmListScheduleRealmList;
    private RealmList<Messaging> realmListMessagingRealmList;

    /**
     * proxyState must already be set by realm$injectObjectContext from the thread's object context
     * when this body runs, because the body dereferences it. Marking construction as finished
     * moves the setters out of their default-value branch and into normal validated writes.
     */
    com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column keys, default-value flag and excluded fields that
     * the caller put into the thread-local object context. newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set that context right before they construct a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs only once. A second call keeps the existing binding, so a context set later cannot
        // move the proxy to another row.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so the values read here are the ones the constructing code on
        // this thread stored just before calling new.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SystemPermissionsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SystemPermissions>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. checkIfValid runs first and throws if the Realm
     * is closed or is used from the wrong thread.
     */
    @SuppressWarnings("cast")
    public long realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
    }

    /**
     * The primary key cannot change once the object exists. During construction the call is
     * ignored, so the key given at creation stays. After construction it checks that the Realm is
     * valid and then always throws RealmException.
     */
    public void realmSet$userId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    /**
     * The column holds a long, and the int cast keeps only its low 32 bits. For example, a stored
     * 4294967301 reads back as 5.
     */
    @SuppressWarnings("cast")
    public int realmGet$manager() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.managerColKey);
    }

    /**
     * During construction the value is written only when the context accepts default values. That
     * write goes through the table with the row's object key. After construction the call is a
     * validated write to the row.
     */
    public void realmSet$manager(int value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the value is dropped, so whatever the creating
            // code wrote stays in place.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.managerColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.managerColKey, value);
    }

    /**
     * Returns the cached wrapper if there is one. Otherwise it wraps this row's native list for
     * the column and caches the wrapper, so two calls in a row return the same RealmList.
     */
    public RealmList<MenuNavigation> realmGet$realmListMenuNavigation() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (realmListMenuNavigationRealmList != null) {
            return realmListMenuNavigationRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMenuNavigationColKey);
            realmListMenuNavigationRealmList = new RealmList<MenuNavigation>(MenuNavigation.class, osList, proxyState.getRealm$realm());
            return realmListMenuNavigationRealmList;
        }
    }

    /**
     * Replaces the contents of the link list with value. During construction it returns early if
     * default values are off or if this field is excluded. createOrUpdateUsingJsonObject relies on
     * the exclusion to keep lists it fills from the JSON from being written here first.
     */
    public void realmSet$realmListMenuNavigation(RealmList<MenuNavigation> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realmListMenuNavigation")) {
                return;
            }
            // An unmanaged list is rebuilt before writing. Null items and items that are already
            // managed are kept as they are; every other item is copied in with copyToRealm. For
            // example, [managedA, newB] becomes [managedA, managed copy of newB].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MenuNavigation> original = value;
                value = new RealmList<MenuNavigation>();
                for (MenuNavigation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The write goes to the native list directly. value can be the cached wrapper of this same
        // column, and that is why the equal-size branch below never clears the list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMenuNavigationColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            // Same length: each position is overwritten in place. For a stored list of 3 and a
            // value of 3, this makes three setRow calls and removes nothing, so assigning a list
            // to itself keeps every entry.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MenuNavigation linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Lengths differ or value is null: the stored list is emptied first and then refilled
            // in order. A null value therefore leaves the column as an empty list rather than
            // leaving it unchanged.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MenuNavigation linkedObject = value.get(i);
                // checkValidObject rejects items that are not valid managed objects of this Realm.
                // That lets the next line cast to RealmObjectProxy and take the item's object key.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Follows the same caching pattern as realmGet$realmListMenuNavigation, for the MasterSchedule
     * list column.
     */
    public RealmList<MasterSchedule> realmGet$realmListMasterSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (realmListMasterScheduleRealmList != null) {
            return realmListMasterScheduleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMasterScheduleColKey);
            realmListMasterScheduleRealmList = new RealmList<MasterSchedule>(MasterSchedule.class, osList, proxyState.getRealm$realm());
            return realmListMasterScheduleRealmList;
        }
    }

    /**
     * Applies the same steps as realmSet$realmListMenuNavigation to the MasterSchedule column: the
     * default and exclusion checks during construction, copying of unmanaged items, then an
     * in-place overwrite for equal sizes or clear-and-append otherwise.
     */
    public void realmSet$realmListMasterSchedule(RealmList<MasterSchedule> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realmListMasterSchedule")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MasterSchedule> original = value;
                value = new RealmList<MasterSchedule>();
                for (MasterSchedule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMasterScheduleColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MasterSchedule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // With null the list is cleared and the method stops here. An empty value also ends
            // empty: if the stored list has 0 entries it goes through the equal-size branch with
            // no iterations; if it has 2, it is cleared here and nothing is appended.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MasterSchedule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper for the Schedule list column, built on first access.
     */
    public RealmList<Schedule> realmGet$realmListSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (realmListScheduleRealmList != null) {
            return realmListScheduleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListScheduleColKey);
            realmListScheduleRealmList = new RealmList<Schedule>(Schedule.class, osList, proxyState.getRealm$realm());
            return realmListScheduleRealmList;
        }
    }

    /**
     * Schedule version of the list setter. If an item in the middle of the equal-size loop fails
     * checkValidObject, the positions before it keep their new values.
     */
    public void realmSet$realmListSchedule(RealmList<Schedule> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realmListSchedule")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Schedule> original = value;
                value = new RealmList<Schedule>();
                for (Schedule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListScheduleColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Schedule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value clears the Schedule list; any other length mismatch, such as 4 stored
            // against 1 given, ends with exactly the given items.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Schedule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Cached wrapper for the Messaging list column, created from the row's native list on first
     * use.
     */
    public RealmList<Messaging> realmGet$realmListMessaging() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (realmListMessagingRealmList != null) {
            return realmListMessagingRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMessagingColKey);
            realmListMessagingRealmList = new RealmList<Messaging>(Messaging.class, osList, proxyState.getRealm$realm());
            return realmListMessagingRealmList;
        }
    }

    /**
     * Messaging version of the list setter, with the same construction-time filtering and the same
     * choice between overwrite and rebuild.
     */
    public void realmSet$realmListMessaging(RealmList<Messaging> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realmListMessaging")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Messaging> original = value;
                value = new RealmList<Messaging>();
                for (Messaging item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.realmListMessagingColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Messaging linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // The Messaging list is emptied before appending. Items are appended in the source
            // order, so position i of value becomes position i of the stored list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Messaging linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Describes the table this class expects: six persisted properties and no computed ones.
     * userId is the primary key, manager is an integer, and there are four list links, each naming
     * its target class. The property names must match the ones used in
     * SystemPermissionsColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SystemPermissions", 6, 0);
        // flags: primary key, indexed, required
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, true, true, true);
        // manager is neither a primary key nor indexed, but it is required, so it cannot hold
        // null. Both JSON readers enforce this with their own exceptions.
        builder.addPersistedProperty("manager", RealmFieldType.INTEGER, false, false, true);
        // Each list link names its target by internal class name, so MenuNavigation,
        // MasterSchedule, Schedule and Messaging must all be part of the same schema.
        builder.addPersistedLinkProperty("realmListMenuNavigation", RealmFieldType.LIST, "MenuNavigation");
        builder.addPersistedLinkProperty("realmListMasterSchedule", RealmFieldType.LIST, "MasterSchedule");
        builder.addPersistedLinkProperty("realmListSchedule", RealmFieldType.LIST, "Schedule");
        builder.addPersistedLinkProperty("realmListMessaging", RealmFieldType.LIST, "Messaging");
        return builder.build();
    }

    /**
     * Returns the instance built when the class loaded; every caller shares it.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema, which must contain a SystemPermissions
     * class.
     */
    public static SystemPermissionsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SystemPermissionsColumnInfo(schemaInfo);
    }

    /**
     * Internal class name. It is the same string used in the schema builder, in the column info
     * and in ClassNameHelper, and all of them must stay equal.
     */
    public static String getSimpleClassName() {
        return "SystemPermissions";
    }

    /**
     * Exposes the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SystemPermissions";
    }

    /**
     * Creates or updates one SystemPermissions from a JSON object and returns the managed result.
     * With update set, an existing row with the same userId is reused. Otherwise a new row is
     * created from userId, and a JSON object without that key throws. Only keys present in the
     * JSON are applied afterwards, so absent fields keep their stored or default values. For
     * example, updating row 7 with {userId: 7, manager: 2} changes manager and leaves all four
     * lists as they were.
     */
    public static SystemPermissions createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the list keys that the JSON will supply. The capacity of 4 matches the four
        // list columns.
        final List<String> excludeFields = new ArrayList<String>(4);
        SystemPermissions obj = null;
        // Update path: look up the row by primary key. A missing or null userId counts as null for
        // isNull, so rowIndex stays NO_MATCH and a new object is created below.
        if (update) {
            Table table = realm.getTable(SystemPermissions.class);
            SystemPermissionsColumnInfo columnInfo = (SystemPermissionsColumnInfo) realm.getSchema().getColumnInfo(SystemPermissions.class);
            long pkColumnKey = columnInfo.userIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("userId")) {
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("userId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The constructor reads its binding from the thread's object context. The
                    // context is therefore set with the found row, with default values off and no
                    // exclusions, and the finally block clears it even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SystemPermissions.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Create path: list keys present in the JSON are excluded from default values. The new
        // object's list setters then skip those fields, and the JSON content applied below becomes
        // their only source.
        if (obj == null) {
            if (json.has("realmListMenuNavigation")) {
                excludeFields.add("realmListMenuNavigation");
            }
            if (json.has("realmListMasterSchedule")) {
                excludeFields.add("realmListMasterSchedule");
            }
            if (json.has("realmListSchedule")) {
                excludeFields.add("realmListSchedule");
            }
            if (json.has("realmListMessaging")) {
                excludeFields.add("realmListMessaging");
            }
            // A present userId becomes the primary key of the new row. A JSON null is passed on as
            // a null key.
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    obj = (io.realm.com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy) realm.createObjectInternal(SystemPermissions.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy) realm.createObjectInternal(SystemPermissions.class, json.getLong("userId"), true, excludeFields);
                }
            } else {
                // Without a userId key there is nothing to identify the row, so nothing is
                // created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }

        // All later writes go through the interface accessors, and on this managed object they
        // write to the row.
        final com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) obj;
        // manager is written only when the key is present. A JSON null throws because the column
        // is required; manager: 2 stores 2.
        if (json.has("manager")) {
            if (json.isNull("manager")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'manager' to null.");
            } else {
                objProxy.realmSet$manager((int) json.getInt("manager"));
            }
        }
        // A JSON null for the list calls the setter with null, which empties the stored list. An
        // array replaces the contents: the list is cleared, then each element object is created or
        // updated in turn and appended, keeping the array order.
        if (json.has("realmListMenuNavigation")) {
            if (json.isNull("realmListMenuNavigation")) {
                objProxy.realmSet$realmListMenuNavigation(null);
            } else {
                objProxy.realmGet$realmListMenuNavigation().clear();
                JSONArray array = json.getJSONArray("realmListMenuNavigation");
                for (int i = 0; i < array.length(); i++) {
                    // Each element goes through MenuNavigation's own JSON import with the same
                    // update flag as the parent.
                    MenuNavigation item = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$realmListMenuNavigation().add(item);
                }
            }
        }
        // Follows the same null-or-replace rule for MasterSchedule. An empty array leaves the list
        // cleared with no elements.
        if (json.has("realmListMasterSchedule")) {
            if (json.isNull("realmListMasterSchedule")) {
                objProxy.realmSet$realmListMasterSchedule(null);
            } else {
                objProxy.realmGet$realmListMasterSchedule().clear();
                JSONArray array = json.getJSONArray("realmListMasterSchedule");
                for (int i = 0; i < array.length(); i++) {
                    MasterSchedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$realmListMasterSchedule().add(item);
                }
            }
        }
        // Schedule list from JSON: null empties it; otherwise it is cleared and rebuilt from the
        // array elements in order.
        if (json.has("realmListSchedule")) {
            if (json.isNull("realmListSchedule")) {
                objProxy.realmSet$realmListSchedule(null);
            } else {
                objProxy.realmGet$realmListSchedule().clear();
                JSONArray array = json.getJSONArray("realmListSchedule");
                for (int i = 0; i < array.length(); i++) {
                    Schedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$realmListSchedule().add(item);
                }
            }
        }
        // Messaging list from JSON, handled the same way. The getter returns its cached wrapper on
        // each call, so every add lands in the same list.
        if (json.has("realmListMessaging")) {
            if (json.isNull("realmListMessaging")) {
                objProxy.realmSet$realmListMessaging(null);
            } else {
                objProxy.realmGet$realmListMessaging().clear();
                JSONArray array = json.getJSONArray("realmListMessaging");
                for (int i = 0; i < array.length(); i++) {
                    Messaging item = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$realmListMessaging().add(item);
                }
            }
        }
        // For an update this is the proxy over the row that was found; otherwise it is the object
        // returned by createObjectInternal.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged SystemPermissions and then copies it
     * into the Realm. Tokens are consumed in order, unknown names are skipped, and a name that
     * appears twice is applied again when it repeats.
     */
    @SuppressWarnings("cast")
    public static SystemPermissions createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The parent's fields are collected on an unmanaged instance and written to the Realm only
        // by copyToRealm at the end.
        SystemPermissions obj = new SystemPermissions();
        final com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // A null for a required field is consumed with skipValue before the throw, so the
                // reader is left past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    // Stores the key on the unmanaged object. jsonHasPrimaryKey is set only after
                    // a non-null value has been read.
                    objProxy.realmSet$userId((long) reader.nextLong());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("manager")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'manager' to null.");
                } else {
                    objProxy.realmSet$manager((int) reader.nextInt());
                }
            } else if (name.equals("realmListMenuNavigation")) {
                // A null list is stored as null on the unmanaged object. copy later skips a null
                // list, so the new row's list stays empty.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realmListMenuNavigation(null);
                } else {
                    // An array starts a fresh list. Each element object is then read by the
                    // element class's stream reader and appended in array order until the array
                    // ends.
                    objProxy.realmSet$realmListMenuNavigation(new RealmList<MenuNavigation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MenuNavigation item = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$realmListMenuNavigation().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("realmListMasterSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realmListMasterSchedule(null);
                } else {
                    // Same array handling for MasterSchedule; the list is replaced before reading,
                    // so an empty array gives an empty list.
                    objProxy.realmSet$realmListMasterSchedule(new RealmList<MasterSchedule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MasterSchedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$realmListMasterSchedule().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("realmListSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realmListSchedule(null);
                } else {
                    // Schedule array: a new list is attached first, then filled element by element
                    // from the stream.
                    objProxy.realmSet$realmListSchedule(new RealmList<Schedule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Schedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$realmListSchedule().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("realmListMessaging")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realmListMessaging(null);
                } else {
                    // Messaging array, read the same way; endArray below must follow the last
                    // element, or the reader throws.
                    objProxy.realmSet$realmListMessaging(new RealmList<Messaging>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Messaging item = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$realmListMessaging().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unrecognised name has its whole value skipped, however deeply that value is
                // nested.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so JSON without userId is still
        // consumed completely before the exception.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // copyToRealm turns the unmanaged object and its lists into managed rows and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The row and column keys go into the thread's object
     * context for the constructor to pick up, with default values off and no exclusions, and the
     * context is cleared right after.
     */
    private static com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap the given row in a proxy without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SystemPermissions.class), false, Collections.<String> emptyList());
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy obj = new com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for bringing an object into realm. A live managed object in the same Realm file
     * comes back unchanged, and one from a Realm on another thread is rejected. Otherwise a cached
     * result wins. With update set and a row with the same userId found, that row is overwritten
     * through update; in every other case copy creates a new row.
     */
    public static SystemPermissions copyOrUpdate(Realm realm, SystemPermissionsColumnInfo columnInfo, SystemPermissions object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)cachedRealmObject).realmGet$proxyState().getRealm$realm();
                // Managed objects cannot be passed between threads, so a thread mismatch throws
                // before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here. Frozen objects skip this
                // whole shortcut and are copied instead.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed counterparts for this one operation. An
        // object reached twice, for example through two lists, is therefore written only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SystemPermissions) cachedRealmObject;
        }

        SystemPermissions realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as the caller's flag and is turned off when no row has the key, which
        // sends the object to copy.
        if (canUpdate) {
            Table table = realm.getTable(SystemPermissions.class);
            long pkColumnKey = columnInfo.userIdColKey;
            // Looks up the source object's userId in the primary key column. For userId 42 with no
            // stored row the result is NO_MATCH, and the call becomes a plain copy.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The same context handshake as in newProxyInstance, inside a try so the
                    // context is cleared even on failure.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy();
                    // The existing row is cached before update runs, so a list item that points
                    // back to this object resolves to this same proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one and passes the original update
        // flag on to the list elements.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row for an object that has none yet. The scalars go through OsObjectBuilder so
     * that the row is created together with its primary key. The new proxy is cached at once, and
     * then each list is filled with managed counterparts of the source items.
     */
    public static SystemPermissions copy(Realm realm, SystemPermissionsColumnInfo columnInfo, SystemPermissions newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied earlier in this operation returns its first copy, which keeps
        // shared references shared.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SystemPermissions) cachedRealmObject;
        }

        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface unmanagedSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject;

        Table table = realm.getTable(SystemPermissions.class);
        // The import flags go to the builder along with the target table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, unmanagedSource.realmGet$userId());
        builder.addInteger(columnInfo.managerColKey, unmanagedSource.realmGet$manager());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the new row without applying default values.
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching here, before any list is touched, lets an item that refers back to newObject
        // find this copy instead of recursing without end.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<MenuNavigation> realmListMenuNavigationList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject).realmGet$realmListMenuNavigation();
        // A null source list is skipped and the new row's list stays empty. A non-null list is
        // cleared and then filled in order, with each item taken from the cache or passed through
        // MenuNavigation's copyOrUpdate using the same update flag.
        if (realmListMenuNavigationList != null) {
            RealmList<MenuNavigation> realmListMenuNavigationManagedCopy = realmObjectCopy.realmGet$realmListMenuNavigation();
            realmListMenuNavigationManagedCopy.clear();
            for (int i = 0; i < realmListMenuNavigationList.size(); i++) {
                MenuNavigation realmListMenuNavigationItem = realmListMenuNavigationList.get(i);
                MenuNavigation cache_realmListMenuNavigation = (MenuNavigation) cache.get(realmListMenuNavigationItem);
                if (cache_realmListMenuNavigation != null) {
                    realmListMenuNavigationManagedCopy.add(cache_realmListMenuNavigation);
                } else {
                    realmListMenuNavigationManagedCopy.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.MenuNavigationColumnInfo) realm.getSchema().getColumnInfo(MenuNavigation.class), realmListMenuNavigationItem, update, cache, flags));
                }
            }
        }

        // MasterSchedule list: the same fill rule, resolving items through the cache or
        // MasterSchedule's copyOrUpdate.
        RealmList<MasterSchedule> realmListMasterScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject).realmGet$realmListMasterSchedule();
        if (realmListMasterScheduleList != null) {
            RealmList<MasterSchedule> realmListMasterScheduleManagedCopy = realmObjectCopy.realmGet$realmListMasterSchedule();
            realmListMasterScheduleManagedCopy.clear();
            for (int i = 0; i < realmListMasterScheduleList.size(); i++) {
                MasterSchedule realmListMasterScheduleItem = realmListMasterScheduleList.get(i);
                MasterSchedule cache_realmListMasterSchedule = (MasterSchedule) cache.get(realmListMasterScheduleItem);
                if (cache_realmListMasterSchedule != null) {
                    realmListMasterScheduleManagedCopy.add(cache_realmListMasterSchedule);
                } else {
                    realmListMasterScheduleManagedCopy.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class), realmListMasterScheduleItem, update, cache, flags));
                }
            }
        }

        // Schedule list, copied item by item in source order into the new row's list.
        RealmList<Schedule> realmListScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject).realmGet$realmListSchedule();
        if (realmListScheduleList != null) {
            RealmList<Schedule> realmListScheduleManagedCopy = realmObjectCopy.realmGet$realmListSchedule();
            realmListScheduleManagedCopy.clear();
            for (int i = 0; i < realmListScheduleList.size(); i++) {
                Schedule realmListScheduleItem = realmListScheduleList.get(i);
                Schedule cache_realmListSchedule = (Schedule) cache.get(realmListScheduleItem);
                if (cache_realmListSchedule != null) {
                    realmListScheduleManagedCopy.add(cache_realmListSchedule);
                } else {
                    realmListScheduleManagedCopy.add(com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.ScheduleColumnInfo) realm.getSchema().getColumnInfo(Schedule.class), realmListScheduleItem, update, cache, flags));
                }
            }
        }

        // Messaging list; after this, every list on the new row mirrors the source's non-null
        // lists.
        RealmList<Messaging> realmListMessagingList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject).realmGet$realmListMessaging();
        if (realmListMessagingList != null) {
            RealmList<Messaging> realmListMessagingManagedCopy = realmObjectCopy.realmGet$realmListMessaging();
            realmListMessagingManagedCopy.clear();
            for (int i = 0; i < realmListMessagingList.size(); i++) {
                Messaging realmListMessagingItem = realmListMessagingList.get(i);
                Messaging cache_realmListMessaging = (Messaging) cache.get(realmListMessagingItem);
                if (cache_realmListMessaging != null) {
                    realmListMessagingManagedCopy.add(cache_realmListMessaging);
                } else {
                    realmListMessagingManagedCopy.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.MessagingColumnInfo) realm.getSchema().getColumnInfo(Messaging.class), realmListMessagingItem, update, cache, flags));
                }
            }
        }

        // The proxy created above, which is also the value now cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Single-object insert for an object that has no row yet. It writes straight to the native
     * table, builds no proxy, and returns the row's key. A managed object of this Realm returns
     * its own key without writing, and a userId that is already stored throws a duplicate key
     * error.
     */
    public static long insert(Realm realm, SystemPermissions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if ((cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SystemPermissions.class);
        long tableNativePtr = table.getNativePtr();
        SystemPermissionsColumnInfo columnInfo = (SystemPermissionsColumnInfo) realm.getSchema().getColumnInfo(SystemPermissions.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            // Searches the primary key column for the object's userId. If userId 42 is already
            // stored, rowIndex becomes that row and the next branch throws.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row and sets its primary key in one step.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the lists are written, so a list item that links back to this object gets
        // this key instead of inserting it again.
        cache.put(object, rowIndex);
        // manager is written as a long, and the int value widens without loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.managerColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$manager(), false);

        RealmList<MenuNavigation> realmListMenuNavigationList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMenuNavigation();
        // A null list is left alone. Otherwise every item is appended to the new row's list, using
        // its cached key if it was already written in this call, or else inserting it through
        // MenuNavigation's insert.
        if (realmListMenuNavigationList != null) {
            OsList realmListMenuNavigationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMenuNavigationColKey);
            for (MenuNavigation realmListMenuNavigationItem : realmListMenuNavigationList) {
                Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                if (cacheItemIndexrealmListMenuNavigation == null) {
                    cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insert(realm, realmListMenuNavigationItem, cache);
                }
                realmListMenuNavigationOsList.addRow(cacheItemIndexrealmListMenuNavigation);
            }
        }

        // MasterSchedule items are appended the same way, inserted on first sight and reused from
        // the cache afterwards.
        RealmList<MasterSchedule> realmListMasterScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMasterSchedule();
        if (realmListMasterScheduleList != null) {
            OsList realmListMasterScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMasterScheduleColKey);
            for (MasterSchedule realmListMasterScheduleItem : realmListMasterScheduleList) {
                Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                if (cacheItemIndexrealmListMasterSchedule == null) {
                    cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insert(realm, realmListMasterScheduleItem, cache);
                }
                realmListMasterScheduleOsList.addRow(cacheItemIndexrealmListMasterSchedule);
            }
        }

        // Schedule items, appended in iteration order of the source list.
        RealmList<Schedule> realmListScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListSchedule();
        if (realmListScheduleList != null) {
            OsList realmListScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListScheduleColKey);
            for (Schedule realmListScheduleItem : realmListScheduleList) {
                Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                if (cacheItemIndexrealmListSchedule == null) {
                    cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insert(realm, realmListScheduleItem, cache);
                }
                realmListScheduleOsList.addRow(cacheItemIndexrealmListSchedule);
            }
        }

        // Messaging items, with the same cache-then-insert lookup.
        RealmList<Messaging> realmListMessagingList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMessaging();
        if (realmListMessagingList != null) {
            OsList realmListMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMessagingColKey);
            for (Messaging realmListMessagingItem : realmListMessagingList) {
                Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                if (cacheItemIndexrealmListMessaging == null) {
                    cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insert(realm, realmListMessagingItem, cache);
                }
                realmListMessagingOsList.addRow(cacheItemIndexrealmListMessaging);
            }
        }

        // Callers receive the same value that was stored in the cache for object.
        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, native pointer and column keys are resolved once. Each
     * object from the iterator is then handled as in the single insert, except that objects
     * already in the cache are skipped and managed objects of this Realm are only recorded in the
     * cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemPermissions.class);
        long tableNativePtr = table.getNativePtr();
        SystemPermissionsColumnInfo columnInfo = (SystemPermissionsColumnInfo) realm.getSchema().getColumnInfo(SystemPermissions.class);
        long pkColumnKey = columnInfo.userIdColKey;
        SystemPermissions object = null;
        while (objects.hasNext()) {
            object = (SystemPermissions) objects.next();
            // Skips objects written earlier in this batch, for example as an item in a previous
            // object's list.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                if ((cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the managed object's own key lets later list items point to it
                    // without writing anything.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
            } else {
                // A userId that is already present throws at this object; rows written for earlier
                // objects in the iterator are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the lists, as in the single insert, so back references inside this
            // batch resolve to this row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.managerColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$manager(), false);

            // The list handling matches the single insert: only non-null lists are written, and
            // only by appending to the new row's empty list.
            RealmList<MenuNavigation> realmListMenuNavigationList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMenuNavigation();
            if (realmListMenuNavigationList != null) {
                OsList realmListMenuNavigationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMenuNavigationColKey);
                for (MenuNavigation realmListMenuNavigationItem : realmListMenuNavigationList) {
                    Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                    if (cacheItemIndexrealmListMenuNavigation == null) {
                        cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insert(realm, realmListMenuNavigationItem, cache);
                    }
                    realmListMenuNavigationOsList.addRow(cacheItemIndexrealmListMenuNavigation);
                }
            }

            RealmList<MasterSchedule> realmListMasterScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMasterSchedule();
            if (realmListMasterScheduleList != null) {
                OsList realmListMasterScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMasterScheduleColKey);
                for (MasterSchedule realmListMasterScheduleItem : realmListMasterScheduleList) {
                    Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                    if (cacheItemIndexrealmListMasterSchedule == null) {
                        cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insert(realm, realmListMasterScheduleItem, cache);
                    }
                    realmListMasterScheduleOsList.addRow(cacheItemIndexrealmListMasterSchedule);
                }
            }

            RealmList<Schedule> realmListScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListSchedule();
            if (realmListScheduleList != null) {
                OsList realmListScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListScheduleColKey);
                for (Schedule realmListScheduleItem : realmListScheduleList) {
                    Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                    if (cacheItemIndexrealmListSchedule == null) {
                        cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insert(realm, realmListScheduleItem, cache);
                    }
                    realmListScheduleOsList.addRow(cacheItemIndexrealmListSchedule);
                }
            }

            RealmList<Messaging> realmListMessagingList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMessaging();
            if (realmListMessagingList != null) {
                OsList realmListMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMessagingColKey);
                for (Messaging realmListMessagingItem : realmListMessagingList) {
                    Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                    if (cacheItemIndexrealmListMessaging == null) {
                        cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insert(realm, realmListMessagingItem, cache);
                    }
                    realmListMessagingOsList.addRow(cacheItemIndexrealmListMessaging);
                }
            }

        }
    }

    /**
     * Works like insert, but a row with the same userId is reused instead of rejected. Every list
     * column is replaced to match the object, so a null list empties the stored list. Returns the
     * key of the row that was written.
     */
    public static long insertOrUpdate(Realm realm, SystemPermissions object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if ((cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SystemPermissions.class);
        long tableNativePtr = table.getNativePtr();
        SystemPermissionsColumnInfo columnInfo = (SystemPermissionsColumnInfo) realm.getSchema().getColumnInfo(SystemPermissions.class);
        long pkColumnKey = columnInfo.userIdColKey;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
        }
        // Only a missing key creates a row; a row that is found is overwritten field by field
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
        }
        // Cached before the lists, so cycles back to this object reuse this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.managerColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$manager(), false);

        // The native list is opened before the source is read so that their sizes can be compared.
        OsList realmListMenuNavigationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMenuNavigationColKey);
        RealmList<MenuNavigation> realmListMenuNavigationList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMenuNavigation();
        // Same length: overwrite position by position, resolving each item through the cache or
        // MenuNavigation.insertOrUpdate. With 2 stored and 2 given, positions 0 and 1 are set and
        // nothing is removed.
        if (realmListMenuNavigationList != null && realmListMenuNavigationList.size() == realmListMenuNavigationOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmListMenuNavigationList.size();
            for (int i = 0; i < objects; i++) {
                MenuNavigation realmListMenuNavigationItem = realmListMenuNavigationList.get(i);
                Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                if (cacheItemIndexrealmListMenuNavigation == null) {
                    cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insertOrUpdate(realm, realmListMenuNavigationItem, cache);
                }
                realmListMenuNavigationOsList.setRow(i, cacheItemIndexrealmListMenuNavigation);
            }
        } else {
            // Otherwise the stored list is emptied, and it is refilled in order only when the
            // source list is not null.
            realmListMenuNavigationOsList.removeAll();
            if (realmListMenuNavigationList != null) {
                for (MenuNavigation realmListMenuNavigationItem : realmListMenuNavigationList) {
                    Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                    if (cacheItemIndexrealmListMenuNavigation == null) {
                        cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insertOrUpdate(realm, realmListMenuNavigationItem, cache);
                    }
                    realmListMenuNavigationOsList.addRow(cacheItemIndexrealmListMenuNavigation);
                }
            }
        }

        // MasterSchedule list, replaced with the same overwrite-or-rebuild choice.
        OsList realmListMasterScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMasterScheduleColKey);
        RealmList<MasterSchedule> realmListMasterScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMasterSchedule();
        if (realmListMasterScheduleList != null && realmListMasterScheduleList.size() == realmListMasterScheduleOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmListMasterScheduleList.size();
            for (int i = 0; i < objects; i++) {
                MasterSchedule realmListMasterScheduleItem = realmListMasterScheduleList.get(i);
                Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                if (cacheItemIndexrealmListMasterSchedule == null) {
                    cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insertOrUpdate(realm, realmListMasterScheduleItem, cache);
                }
                realmListMasterScheduleOsList.setRow(i, cacheItemIndexrealmListMasterSchedule);
            }
        } else {
            realmListMasterScheduleOsList.removeAll();
            if (realmListMasterScheduleList != null) {
                for (MasterSchedule realmListMasterScheduleItem : realmListMasterScheduleList) {
                    Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                    if (cacheItemIndexrealmListMasterSchedule == null) {
                        cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insertOrUpdate(realm, realmListMasterScheduleItem, cache);
                    }
                    realmListMasterScheduleOsList.addRow(cacheItemIndexrealmListMasterSchedule);
                }
            }
        }

        // Schedule list: for 3 stored against 5 given, it is cleared and 5 keys are appended.
        OsList realmListScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListScheduleColKey);
        RealmList<Schedule> realmListScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListSchedule();
        if (realmListScheduleList != null && realmListScheduleList.size() == realmListScheduleOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmListScheduleList.size();
            for (int i = 0; i < objects; i++) {
                Schedule realmListScheduleItem = realmListScheduleList.get(i);
                Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                if (cacheItemIndexrealmListSchedule == null) {
                    cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insertOrUpdate(realm, realmListScheduleItem, cache);
                }
                realmListScheduleOsList.setRow(i, cacheItemIndexrealmListSchedule);
            }
        } else {
            realmListScheduleOsList.removeAll();
            if (realmListScheduleList != null) {
                for (Schedule realmListScheduleItem : realmListScheduleList) {
                    Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                    if (cacheItemIndexrealmListSchedule == null) {
                        cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insertOrUpdate(realm, realmListScheduleItem, cache);
                    }
                    realmListScheduleOsList.addRow(cacheItemIndexrealmListSchedule);
                }
            }
        }

        // Messaging list; after this step all four stored lists match the object exactly.
        OsList realmListMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMessagingColKey);
        RealmList<Messaging> realmListMessagingList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMessaging();
        if (realmListMessagingList != null && realmListMessagingList.size() == realmListMessagingOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = realmListMessagingList.size();
            for (int i = 0; i < objects; i++) {
                Messaging realmListMessagingItem = realmListMessagingList.get(i);
                Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                if (cacheItemIndexrealmListMessaging == null) {
                    cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insertOrUpdate(realm, realmListMessagingItem, cache);
                }
                realmListMessagingOsList.setRow(i, cacheItemIndexrealmListMessaging);
            }
        } else {
            realmListMessagingOsList.removeAll();
            if (realmListMessagingList != null) {
                for (Messaging realmListMessagingItem : realmListMessagingList) {
                    Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                    if (cacheItemIndexrealmListMessaging == null) {
                        cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insertOrUpdate(realm, realmListMessagingItem, cache);
                    }
                    realmListMessagingOsList.addRow(cacheItemIndexrealmListMessaging);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate. It resolves the table once and skips objects already cached. Managed
     * objects of this Realm are recorded by key. For the rest, it reuses or creates the row by
     * userId and replaces all four lists as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SystemPermissions.class);
        long tableNativePtr = table.getNativePtr();
        SystemPermissionsColumnInfo columnInfo = (SystemPermissionsColumnInfo) realm.getSchema().getColumnInfo(SystemPermissions.class);
        long pkColumnKey = columnInfo.userIdColKey;
        SystemPermissions object = null;
        while (objects.hasNext()) {
            object = (SystemPermissions) objects.next();
            // An object already handled in this batch is not written a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
                if ((cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Long primaryKeyValue = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
            }
            // A found row is kept and overwritten, so two objects with the same userId in one
            // batch both write to one row, the later one last.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$userId());
            }
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.managerColKey, rowIndex, ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$manager(), false);

            OsList realmListMenuNavigationOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMenuNavigationColKey);
            RealmList<MenuNavigation> realmListMenuNavigationList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMenuNavigation();
            // The count is named objectsCount because objects already names the iterator in this
            // method.
            if (realmListMenuNavigationList != null && realmListMenuNavigationList.size() == realmListMenuNavigationOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsCount = realmListMenuNavigationList.size();
                for (int i = 0; i < objectsCount; i++) {
                    MenuNavigation realmListMenuNavigationItem = realmListMenuNavigationList.get(i);
                    Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                    if (cacheItemIndexrealmListMenuNavigation == null) {
                        cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insertOrUpdate(realm, realmListMenuNavigationItem, cache);
                    }
                    realmListMenuNavigationOsList.setRow(i, cacheItemIndexrealmListMenuNavigation);
                }
            } else {
                realmListMenuNavigationOsList.removeAll();
                if (realmListMenuNavigationList != null) {
                    for (MenuNavigation realmListMenuNavigationItem : realmListMenuNavigationList) {
                        Long cacheItemIndexrealmListMenuNavigation = cache.get(realmListMenuNavigationItem);
                        if (cacheItemIndexrealmListMenuNavigation == null) {
                            cacheItemIndexrealmListMenuNavigation = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.insertOrUpdate(realm, realmListMenuNavigationItem, cache);
                        }
                        realmListMenuNavigationOsList.addRow(cacheItemIndexrealmListMenuNavigation);
                    }
                }
            }

            // MasterSchedule list for this object, replaced in place or rebuilt.
            OsList realmListMasterScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMasterScheduleColKey);
            RealmList<MasterSchedule> realmListMasterScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMasterSchedule();
            if (realmListMasterScheduleList != null && realmListMasterScheduleList.size() == realmListMasterScheduleOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsCount = realmListMasterScheduleList.size();
                for (int i = 0; i < objectsCount; i++) {
                    MasterSchedule realmListMasterScheduleItem = realmListMasterScheduleList.get(i);
                    Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                    if (cacheItemIndexrealmListMasterSchedule == null) {
                        cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insertOrUpdate(realm, realmListMasterScheduleItem, cache);
                    }
                    realmListMasterScheduleOsList.setRow(i, cacheItemIndexrealmListMasterSchedule);
                }
            } else {
                realmListMasterScheduleOsList.removeAll();
                if (realmListMasterScheduleList != null) {
                    for (MasterSchedule realmListMasterScheduleItem : realmListMasterScheduleList) {
                        Long cacheItemIndexrealmListMasterSchedule = cache.get(realmListMasterScheduleItem);
                        if (cacheItemIndexrealmListMasterSchedule == null) {
                            cacheItemIndexrealmListMasterSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.insertOrUpdate(realm, realmListMasterScheduleItem, cache);
                        }
                        realmListMasterScheduleOsList.addRow(cacheItemIndexrealmListMasterSchedule);
                    }
                }
            }

            // Schedule list for this object, resolved through the shared cache across the whole
            // batch.
            OsList realmListScheduleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListScheduleColKey);
            RealmList<Schedule> realmListScheduleList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListSchedule();
            if (realmListScheduleList != null && realmListScheduleList.size() == realmListScheduleOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsCount = realmListScheduleList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Schedule realmListScheduleItem = realmListScheduleList.get(i);
                    Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                    if (cacheItemIndexrealmListSchedule == null) {
                        cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insertOrUpdate(realm, realmListScheduleItem, cache);
                    }
                    realmListScheduleOsList.setRow(i, cacheItemIndexrealmListSchedule);
                }
            } else {
                realmListScheduleOsList.removeAll();
                if (realmListScheduleList != null) {
                    for (Schedule realmListScheduleItem : realmListScheduleList) {
                        Long cacheItemIndexrealmListSchedule = cache.get(realmListScheduleItem);
                        if (cacheItemIndexrealmListSchedule == null) {
                            cacheItemIndexrealmListSchedule = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.insertOrUpdate(realm, realmListScheduleItem, cache);
                        }
                        realmListScheduleOsList.addRow(cacheItemIndexrealmListSchedule);
                    }
                }
            }

            // Messaging list; the cache keeps one key per element object for the entire iteration.
            OsList realmListMessagingOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.realmListMessagingColKey);
            RealmList<Messaging> realmListMessagingList = ((com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) object).realmGet$realmListMessaging();
            if (realmListMessagingList != null && realmListMessagingList.size() == realmListMessagingOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                int objectsCount = realmListMessagingList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Messaging realmListMessagingItem = realmListMessagingList.get(i);
                    Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                    if (cacheItemIndexrealmListMessaging == null) {
                        cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insertOrUpdate(realm, realmListMessagingItem, cache);
                    }
                    realmListMessagingOsList.setRow(i, cacheItemIndexrealmListMessaging);
                }
            } else {
                realmListMessagingOsList.removeAll();
                if (realmListMessagingList != null) {
                    for (Messaging realmListMessagingItem : realmListMessagingList) {
                        Long cacheItemIndexrealmListMessaging = cache.get(realmListMessagingItem);
                        if (cacheItemIndexrealmListMessaging == null) {
                            cacheItemIndexrealmListMessaging = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.insertOrUpdate(realm, realmListMessagingItem, cache);
                        }
                        realmListMessagingOsList.addRow(cacheItemIndexrealmListMessaging);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following list links up to maxDepth. The cache
     * maps each managed object to its copy and to the shallowest depth at which it was filled, so
     * a shared object gets one copy and cycles end.
     */
    public static SystemPermissions createDetachedCopy(SystemPermissions realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SystemPermissions unmanagedObject;
        // First visit: create the copy and cache it with the current depth before filling it, so a
        // cycle back to this object returns this same instance.
        if (cachedObject == null) {
            unmanagedObject = new SystemPermissions();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, so the cached copy already has at
                // least as many levels. For example, if it was first reached at depth 1 and is met
                // again at depth 2, the cached copy is returned.
                return (SystemPermissions) cachedObject.object;
            }
            // Seen before only at a deeper level: the same copy is refilled from this shallower
            // depth so that it gains levels. For example, first at depth 2 and now at depth 1, so
            // minDepth becomes 1 and the lists are rebuilt.
            unmanagedObject = (SystemPermissions) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface unmanagedCopy = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) unmanagedObject;
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface realmSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) realmObject;
        // The scalars are copied on every fill, including a refill.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$manager(realmSource.realmGet$manager());

        // Deep copy of realmListMenuNavigation
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null rather than to an empty list; with maxDepth 0,
            // the top object comes back with all four lists null.
            unmanagedCopy.realmSet$realmListMenuNavigation(null);
        } else {
            RealmList<MenuNavigation> managedrealmListMenuNavigationList = realmSource.realmGet$realmListMenuNavigation();
            RealmList<MenuNavigation> unmanagedrealmListMenuNavigationList = new RealmList<MenuNavigation>();
            // A fresh unmanaged list is attached before filling, replacing any list left from an
            // earlier, deeper fill.
            unmanagedCopy.realmSet$realmListMenuNavigation(unmanagedrealmListMenuNavigationList);
            // Items are copied one level deeper. Since currentDepth is below maxDepth here,
            // nextDepth is at most maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedrealmListMenuNavigationList.size();
            for (int i = 0; i < size; i++) {
                MenuNavigation item = com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.createDetachedCopy(managedrealmListMenuNavigationList.get(i), nextDepth, maxDepth, cache);
                unmanagedrealmListMenuNavigationList.add(item);
            }
        }

        // Deep copy of realmListMasterSchedule
        if (currentDepth == maxDepth) {
            // MasterSchedule list, nulled at the limit or deep-copied one level down.
            unmanagedCopy.realmSet$realmListMasterSchedule(null);
        } else {
            RealmList<MasterSchedule> managedrealmListMasterScheduleList = realmSource.realmGet$realmListMasterSchedule();
            RealmList<MasterSchedule> unmanagedrealmListMasterScheduleList = new RealmList<MasterSchedule>();
            unmanagedCopy.realmSet$realmListMasterSchedule(unmanagedrealmListMasterScheduleList);
            int nextDepth = currentDepth + 1;
            int size = managedrealmListMasterScheduleList.size();
            for (int i = 0; i < size; i++) {
                MasterSchedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.createDetachedCopy(managedrealmListMasterScheduleList.get(i), nextDepth, maxDepth, cache);
                unmanagedrealmListMasterScheduleList.add(item);
            }
        }

        // Deep copy of realmListSchedule
        if (currentDepth == maxDepth) {
            // Schedule list, with the same depth rule.
            unmanagedCopy.realmSet$realmListSchedule(null);
        } else {
            RealmList<Schedule> managedrealmListScheduleList = realmSource.realmGet$realmListSchedule();
            RealmList<Schedule> unmanagedrealmListScheduleList = new RealmList<Schedule>();
            unmanagedCopy.realmSet$realmListSchedule(unmanagedrealmListScheduleList);
            int nextDepth = currentDepth + 1;
            int size = managedrealmListScheduleList.size();
            for (int i = 0; i < size; i++) {
                Schedule item = com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.createDetachedCopy(managedrealmListScheduleList.get(i), nextDepth, maxDepth, cache);
                unmanagedrealmListScheduleList.add(item);
            }
        }

        // Deep copy of realmListMessaging
        if (currentDepth == maxDepth) {
            // Messaging list, with the same depth rule; all four lists of one copy therefore share
            // the same cut-off.
            unmanagedCopy.realmSet$realmListMessaging(null);
        } else {
            RealmList<Messaging> managedrealmListMessagingList = realmSource.realmGet$realmListMessaging();
            RealmList<Messaging> unmanagedrealmListMessagingList = new RealmList<Messaging>();
            unmanagedCopy.realmSet$realmListMessaging(unmanagedrealmListMessagingList);
            int nextDepth = currentDepth + 1;
            int size = managedrealmListMessagingList.size();
            for (int i = 0; i < size; i++) {
                Messaging item = com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.createDetachedCopy(managedrealmListMessagingList.get(i), nextDepth, maxDepth, cache);
                unmanagedrealmListMessagingList.add(item);
            }
        }

        // The copy is the same instance that is stored in the cache entry for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with newObject's values. Every scalar and all four lists are
     * staged on an OsObjectBuilder and then written together by updateExistingObject. List items
     * are resolved through the cache or through their class's copyOrUpdate with update set to
     * true.
     */
    static SystemPermissions update(Realm realm, SystemPermissionsColumnInfo columnInfo, SystemPermissions realmObject, SystemPermissions newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface realmObjectTarget = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) realmObject;
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface realmObjectSource = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxyInterface) newObject;
        Table table = realm.getTable(SystemPermissions.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());
        // userId is staged too; it equals the existing row's key, because copyOrUpdate found that
        // row by this value.
        builder.addInteger(columnInfo.managerColKey, realmObjectSource.realmGet$manager());

        // Add all object references and lists
        RealmList<MenuNavigation> realmListMenuNavigationList = realmObjectSource.realmGet$realmListMenuNavigation();
        // A non-null list is rebuilt as a list of managed items in source order. A null list is
        // staged as an empty list, so the stored list is cleared rather than kept.
        if (realmListMenuNavigationList != null) {
            RealmList<MenuNavigation> realmListMenuNavigationManagedList = new RealmList<MenuNavigation>();
            for (int i = 0; i < realmListMenuNavigationList.size(); i++) {
                MenuNavigation realmListMenuNavigationItem = realmListMenuNavigationList.get(i);
                MenuNavigation cache_realmListMenuNavigation = (MenuNavigation) cache.get(realmListMenuNavigationItem);
                if (cache_realmListMenuNavigation != null) {
                    realmListMenuNavigationManagedList.add(cache_realmListMenuNavigation);
                } else {
                    // Elements always pass update as true, so an element whose key already exists
                    // is overwritten rather than added again.
                    realmListMenuNavigationManagedList.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MenuNavigationRealmProxy.MenuNavigationColumnInfo) realm.getSchema().getColumnInfo(MenuNavigation.class), realmListMenuNavigationItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.realmListMenuNavigationColKey, realmListMenuNavigationManagedList);
        } else {
            // An empty list is staged in place of null so that this column is still written.
            builder.addObjectList(columnInfo.realmListMenuNavigationColKey, new RealmList<MenuNavigation>());
        }

        RealmList<MasterSchedule> realmListMasterScheduleList = realmObjectSource.realmGet$realmListMasterSchedule();
        // MasterSchedule list, staged as managed items or as an empty list.
        if (realmListMasterScheduleList != null) {
            RealmList<MasterSchedule> realmListMasterScheduleManagedList = new RealmList<MasterSchedule>();
            for (int i = 0; i < realmListMasterScheduleList.size(); i++) {
                MasterSchedule realmListMasterScheduleItem = realmListMasterScheduleList.get(i);
                MasterSchedule cache_realmListMasterSchedule = (MasterSchedule) cache.get(realmListMasterScheduleItem);
                if (cache_realmListMasterSchedule != null) {
                    realmListMasterScheduleManagedList.add(cache_realmListMasterSchedule);
                } else {
                    realmListMasterScheduleManagedList.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MasterScheduleRealmProxy.MasterScheduleColumnInfo) realm.getSchema().getColumnInfo(MasterSchedule.class), realmListMasterScheduleItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.realmListMasterScheduleColKey, realmListMasterScheduleManagedList);
        } else {
            builder.addObjectList(columnInfo.realmListMasterScheduleColKey, new RealmList<MasterSchedule>());
        }

        RealmList<Schedule> realmListScheduleList = realmObjectSource.realmGet$realmListSchedule();
        // Schedule list, resolved to managed items before it is staged.
        if (realmListScheduleList != null) {
            RealmList<Schedule> realmListScheduleManagedList = new RealmList<Schedule>();
            for (int i = 0; i < realmListScheduleList.size(); i++) {
                Schedule realmListScheduleItem = realmListScheduleList.get(i);
                Schedule cache_realmListSchedule = (Schedule) cache.get(realmListScheduleItem);
                if (cache_realmListSchedule != null) {
                    realmListScheduleManagedList.add(cache_realmListSchedule);
                } else {
                    realmListScheduleManagedList.add(com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_ScheduleRealmProxy.ScheduleColumnInfo) realm.getSchema().getColumnInfo(Schedule.class), realmListScheduleItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.realmListScheduleColKey, realmListScheduleManagedList);
        } else {
            builder.addObjectList(columnInfo.realmListScheduleColKey, new RealmList<Schedule>());
        }

        RealmList<Messaging> realmListMessagingList = realmObjectSource.realmGet$realmListMessaging();
        // Messaging list, the last of the staged columns.
        if (realmListMessagingList != null) {
            RealmList<Messaging> realmListMessagingManagedList = new RealmList<Messaging>();
            for (int i = 0; i < realmListMessagingList.size(); i++) {
                Messaging realmListMessagingItem = realmListMessagingList.get(i);
                Messaging cache_realmListMessaging = (Messaging) cache.get(realmListMessagingItem);
                if (cache_realmListMessaging != null) {
                    realmListMessagingManagedList.add(cache_realmListMessaging);
                } else {
                    realmListMessagingManagedList.add(com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_signin_models_permissions_MessagingRealmProxy.MessagingColumnInfo) realm.getSchema().getColumnInfo(Messaging.class), realmListMessagingItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.realmListMessagingColKey, realmListMessagingManagedList);
        } else {
            builder.addObjectList(columnInfo.realmListMessagingColKey, new RealmList<Messaging>());
        }

        // The parent row's values are written here. Element rows were already written by the
        // copyOrUpdate calls above.
        builder.updateExistingObject();
        // Returns the proxy that was passed in, which now reflects the new values.
        return realmObject;
    }

    /**
     * Readable dump of the row: scalars by value, lists only by size, e.g. SystemPermissions =
     * proxy[{userId:7},{manager:2},{realmListMenuNavigation:RealmList<MenuNavigation>[3]},...]. An
     * invalid object returns a fixed text instead of reaching the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SystemPermissions = proxy[");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{manager:");
        stringBuilder.append(realmGet$manager());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmListMenuNavigation:");
        // Only the element count is printed, so element contents never appear in the text.
        stringBuilder.append("RealmList<MenuNavigation>[").append(realmGet$realmListMenuNavigation().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmListMasterSchedule:");
        stringBuilder.append("RealmList<MasterSchedule>[").append(realmGet$realmListMasterSchedule().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmListSchedule:");
        stringBuilder.append("RealmList<Schedule>[").append(realmGet$realmListSchedule().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realmListMessaging:");
        stringBuilder.append("RealmList<Messaging>[").append(realmGet$realmListMessaging().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives other code access to this proxy's Realm and row. The import methods above use it to
     * read object keys and to compare Realm paths.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity: Realm path, table name and object key. Objects that equals treats
     * as equal agree on all three, so they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 combination. With a hash of 0 for a null path, result would be 31 *
        // 17 = 527 before the table name is mixed in.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its two halves. A key of 5 contributes 5,
        // and a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same object key in the same table of the same
     * Realm file, at the same version and with the same frozen state. Field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so an unmanaged SystemPermissions never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy aSystemPermissions = (com_fenbedor_sspsmartconnect_signin_models_permissions_SystemPermissionsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSystemPermissions.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different Realm files are never equal, even when the table and key match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of one row seen at different versions, for example two snapshots frozen at
        // different times, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSystemPermissions.proxyState.getRow$realm().getTable().getName();
        // Guards against equal keys that come from different tables.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Last, the object key itself must match.
        if (proxyState.getRow$realm().getObjectKey() != aSystemPermissions.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
