/*
 * Maps ProductModel objects onto a Realm table of 31 columns. Scalar fields are read from and
 * written to the stored row through column keys that are looked up at runtime, and one list column
 * links to PurchaseUnitModel rows. A ProductModelColumnInfo holds those keys and a ProxyState
 * holds the realm and row of one managed instance. realm$injectObjectContext must fill both from
 * the thread-local object context before any accessor runs. Static helpers bring data in from a
 * JSONObject, a streaming JsonReader or an unmanaged ProductModel (copy, insert, insertOrUpdate),
 * and createDetachedCopy copies data back out; nested PurchaseUnitModel items go to that model's
 * own proxy with one identity cache shared per call.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;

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
 * Managed form of ProductModel. It subclasses the model so it can be used wherever a ProductModel
 * is expected, and it overrides the realmGet$/realmSet$ accessors so reads and writes go to the
 * stored row instead of Java fields. Within this class, instances are made in newProxyInstance,
 * which primes the thread-local context that the constructor path depends on.
 */
public class com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy extends ProductModel
  implements RealmObjectProxy, com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface {

  /**
   * Holds the runtime column key for each of the 31 persisted properties of the ProductModel
   * table. Keys are looked up by property name when the schema is read, so nothing here depends on
   * column positions. The accessors and the bulk writers below take their keys from this object.
   */
  static final class ProductModelColumnInfo extends ColumnInfo {
    /**
     * Each long below is an opaque column key returned by addColumnDetails, not a column index;
     * the keys are filled once in the schema constructor or copied over by copy(ColumnInfo,
     * ColumnInfo).
     */
    long orderIdColKey;
    long orderItemIdColKey;
    long vendorIdColKey;
    long vendorNameColKey;
    long itemLocationIdColKey;
    long itemLocationNameColKey;
    long itemLocationOrderColKey;
    long productIdColKey;
    long productNameColKey;
    long groupIdColKey;
    long groupNameColKey;
    long locationIndexColKey;
    long groupTypeColKey;
    long seqNoColKey;
    long disabledRowColKey;
    long categoryNameColKey;
    long BrandColKey;
    long parColKey;
    long packColKey;
    long onHandColKey;
    long orderQuantityColKey;
    long purchaseUnitIdColKey;
    long purchaseUnitColKey;
    long purchaseUnitNumColKey;
    long isCatchWeightColKey;
    long vendorIsPleacedColKey;
    long groupIsPleacedColKey;
    long warningMessageIsPleacedColKey;
    long syncUpdateStatusColKey;
    long purchaseUnitModelsColKey;
    long userIdColKey;

    /**
     * Resolves each key from the schema's ProductModel object info by property name. Each call
     * passes the Java field name and the internal column name, and the two are the same string for
     * all 31 properties here.
     */
    ProductModelColumnInfo(OsSchemaInfo schemaInfo) {
      // 31 is the column count given to the base class. It matches the number of addColumnDetails
      // calls below and the property count in createExpectedObjectSchemaInfo, so adding or
      // removing a field means changing all three places.
      super(31);
      // Looks the class up under its internal name "ProductModel", the same value that
      // getSimpleClassName and ClassNameHelper give.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductModel");
      this.orderIdColKey = addColumnDetails("orderId", "orderId", objectSchemaInfo);
      this.orderItemIdColKey = addColumnDetails("orderItemId", "orderItemId", objectSchemaInfo);
      this.vendorIdColKey = addColumnDetails("vendorId", "vendorId", objectSchemaInfo);
      this.vendorNameColKey = addColumnDetails("vendorName", "vendorName", objectSchemaInfo);
      this.itemLocationIdColKey = addColumnDetails("itemLocationId", "itemLocationId", objectSchemaInfo);
      this.itemLocationNameColKey = addColumnDetails("itemLocationName", "itemLocationName", objectSchemaInfo);
      this.itemLocationOrderColKey = addColumnDetails("itemLocationOrder", "itemLocationOrder", objectSchemaInfo);
      this.productIdColKey = addColumnDetails("productId", "productId", objectSchemaInfo);
      this.productNameColKey = addColumnDetails("productName", "productName", objectSchemaInfo);
      this.groupIdColKey = addColumnDetails("groupId", "groupId", objectSchemaInfo);
      this.groupNameColKey = addColumnDetails("groupName", "groupName", objectSchemaInfo);
      this.locationIndexColKey = addColumnDetails("locationIndex", "locationIndex", objectSchemaInfo);
      this.groupTypeColKey = addColumnDetails("groupType", "groupType", objectSchemaInfo);
      this.seqNoColKey = addColumnDetails("seqNo", "seqNo", objectSchemaInfo);
      this.disabledRowColKey = addColumnDetails("disabledRow", "disabledRow", objectSchemaInfo);
      this.categoryNameColKey = addColumnDetails("categoryName", "categoryName", objectSchemaInfo);
      this.BrandColKey = addColumnDetails("Brand", "Brand", objectSchemaInfo);
      this.parColKey = addColumnDetails("par", "par", objectSchemaInfo);
      this.packColKey = addColumnDetails("pack", "pack", objectSchemaInfo);
      this.onHandColKey = addColumnDetails("onHand", "onHand", objectSchemaInfo);
      this.orderQuantityColKey = addColumnDetails("orderQuantity", "orderQuantity", objectSchemaInfo);
      this.purchaseUnitIdColKey = addColumnDetails("purchaseUnitId", "purchaseUnitId", objectSchemaInfo);
      this.purchaseUnitColKey = addColumnDetails("purchaseUnit", "purchaseUnit", objectSchemaInfo);
      this.purchaseUnitNumColKey = addColumnDetails("purchaseUnitNum", "purchaseUnitNum", objectSchemaInfo);
      this.isCatchWeightColKey = addColumnDetails("isCatchWeight", "isCatchWeight", objectSchemaInfo);
      this.vendorIsPleacedColKey = addColumnDetails("vendorIsPleaced", "vendorIsPleaced", objectSchemaInfo);
      this.groupIsPleacedColKey = addColumnDetails("groupIsPleaced", "groupIsPleaced", objectSchemaInfo);
      this.warningMessageIsPleacedColKey = addColumnDetails("warningMessageIsPleaced", "warningMessageIsPleaced", objectSchemaInfo);
      this.syncUpdateStatusColKey = addColumnDetails("syncUpdateStatus", "syncUpdateStatus", objectSchemaInfo);
      // purchaseUnitModels is the only link-list column; its key is used through OsList instead of
      // the scalar get and set calls on Row.
      this.purchaseUnitModelsColKey = addColumnDetails("purchaseUnitModels", "purchaseUnitModels", objectSchemaInfo);
      this.userIdColKey = addColumnDetails("userId", "userId", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean): the base class takes the mutability flag, and
     * copy(src, this) then transfers the 31 key fields one by one.
     */
    ProductModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    /**
     * Creates a new ProductModelColumnInfo with the same keys; the mutable flag is handed to the
     * base class unchanged.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new ProductModelColumnInfo(this, mutable);
    }

    /**
     * Transfers keys field by field. Both arguments are cast to ProductModelColumnInfo, so passing
     * the ColumnInfo of another model throws ClassCastException. A column field added to the class
     * also has to be added here, or the copy would leave it unset.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final ProductModelColumnInfo src = (ProductModelColumnInfo) rawSrc;
      final ProductModelColumnInfo dst = (ProductModelColumnInfo) rawDst;
      dst.orderIdColKey = src.orderIdColKey;
      dst.orderItemIdColKey = src.orderItemIdColKey;
      dst.vendorIdColKey = src.vendorIdColKey;
      dst.vendorNameColKey = src.vendorNameColKey;
      dst.itemLocationIdColKey = src.itemLocationIdColKey;
      dst.itemLocationNameColKey = src.itemLocationNameColKey;
      dst.itemLocationOrderColKey = src.itemLocationOrderColKey;
      dst.productIdColKey = src.productIdColKey;
      dst.productNameColKey = src.productNameColKey;
      dst.groupIdColKey = src.groupIdColKey;
      dst.groupNameColKey = src.groupNameColKey;
      dst.locationIndexColKey = src.locationIndexColKey;
      dst.groupTypeColKey = src.groupTypeColKey;
      dst.seqNoColKey = src.seqNoColKey;
      dst.disabledRowColKey = src.disabledRowColKey;
      dst.categoryNameColKey = src.categoryNameColKey;
      dst.BrandColKey = src.BrandColKey;
      dst.parColKey = src.parColKey;
      dst.packColKey = src.packColKey;
      dst.onHandColKey = src.onHandColKey;
      dst.orderQuantityColKey = src.orderQuantityColKey;
      dst.purchaseUnitIdColKey = src.purchaseUnitIdColKey;
      dst.purchaseUnitColKey = src.purchaseUnitColKey;
      dst.purchaseUnitNumColKey = src.purchaseUnitNumColKey;
      dst.isCatchWeightColKey = src.isCatchWeightColKey;
      dst.vendorIsPleacedColKey = src.vendorIsPleacedColKey;
      dst.groupIsPleacedColKey = src.groupIsPleacedColKey;
      dst.warningMessageIsPleacedColKey = src.warningMessageIsPleacedColKey;
      dst.syncUpdateStatusColKey = src.syncUpdateStatusColKey;
      dst.purchaseUnitModelsColKey = src.purchaseUnitModelsColKey;
      dst.userIdColKey = src.userIdColKey;
    }
  }

  /**
   * Built once when the class loads and shared by all instances; getExpectedObjectSchemaInfo
   * returns this same object.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the realm this instance belongs to, set by realm$injectObjectContext from the
   * context's ColumnInfo.
   */
  private ProductModelColumnInfo columnInfo;
  /**
   * Null until realm$injectObjectContext runs. After that it carries the realm, the row, the
   * default-value flag and the excluded field names that the accessors consult.
   */
  private ProxyState<ProductModel> proxyState;
  /**
   * Lazily built wrapper for the purchaseUnitModels list column. It is created on the first
   * realmGet$purchaseUnitModels call and reused after that.
   */
  private RealmList<PurchaseUnitModel> purchaseUnitModelsRealmList;

  /**
   * Marks construction as finished, so later setter calls write to the row directly instead of
   * taking the under-construction branch. proxyState is dereferenced here, so
   * realm$injectObjectContext must already have run for this instance; otherwise this line throws
   * NullPointerException.
   */
  com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the current thread's RealmObjectContext into this instance: column info, realm, row,
   * whether construction-time values are accepted, and which fields to exclude. newProxyInstance
   * sets that context just before it constructs the proxy and clears it afterwards.
   */
  @Override
  public void realm$injectObjectContext() {
    // The guard makes the call idempotent, so a second call cannot rebind this proxy to another
    // row or column info.
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (ProductModelColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<ProductModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // When this is false, realmSet$ calls made during construction are dropped, which leaves the
    // row's existing data untouched; newProxyInstance passes false.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    // Names listed here are skipped by realmSet$purchaseUnitModels during construction;
    // createOrUpdateUsingJsonObject adds purchaseUnitModels to the list when the JSON supplies
    // that list itself.
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the orderId column from the row on each call; scalar values are not cached in the proxy,
   * so the result reflects the row as it is now.
   */
  @Override
  public long realmGet$orderId() {
    // checkIfValid throws IllegalStateException when this realm instance can no longer be used,
    // for example after it was closed, and it does so before any native read is tried.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.orderIdColKey);
  }

  /**
   * Setter with two paths. While the proxy is still being constructed, the value is written
   * through the table as a default and only if default values are accepted. After construction,
   * the setter checks the realm and writes to the row normally.
   */
  @Override
  public void realmSet$orderId(long value) {
    if (proxyState.isUnderConstruction()) {
      // Writes made before setConstructionFinished are ignored unless the context accepted default
      // values, so wrapping an existing row does not overwrite what it holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      // Goes through Table with the object key instead of Row.setLong, so that the final true
      // argument can flag the write as a default value.
      row.getTable().setLong(columnInfo.orderIdColKey, row.getObjectKey(), value, true);
      return;
    }
    // Outside construction, an unusable realm is rejected before the write. The write itself needs
    // an open write transaction, which the caller has to hold.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.orderIdColKey, value);
  }

  /**
   * Same direct row read as realmGet$orderId, but for the orderItemId column; the value is a full
   * 64-bit long with no narrowing.
   */
  @Override
  public long realmGet$orderItemId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.orderItemIdColKey);
  }

  @Override
  public void realmSet$orderItemId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.orderItemIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.orderItemIdColKey, value);
  }

  /**
   * vendorId is a required integer column; both JSON readers reject a null for it instead of
   * storing one.
   */
  @Override
  public long realmGet$vendorId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.vendorIdColKey);
  }

  @Override
  public void realmSet$vendorId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.vendorIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.vendorIdColKey, value);
  }

  /**
   * vendorName is a nullable column (see createExpectedObjectSchemaInfo), so this can return null;
   * the cast to String only matches the declared return type.
   */
  @Override
  public String realmGet$vendorName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.vendorNameColKey);
  }

  /**
   * Setter for a nullable string. null is stored through setNull in both paths, so
   * realmSet$vendorName(null) after construction clears the column instead of storing an empty
   * string.
   */
  @Override
  public void realmSet$vendorName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.vendorNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.vendorNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.vendorNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.vendorNameColKey, value);
  }

  /**
   * itemLocationId comes back as a full long, unlike the int-typed getters such as
   * realmGet$locationIndex, which narrow the stored value.
   */
  @Override
  public long realmGet$itemLocationId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.itemLocationIdColKey);
  }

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

  @Override
  public String realmGet$itemLocationName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemLocationNameColKey);
  }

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

  @Override
  public long realmGet$itemLocationOrder() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.itemLocationOrderColKey);
  }

  @Override
  public void realmSet$itemLocationOrder(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.itemLocationOrderColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.itemLocationOrderColKey, value);
  }

  /**
   * productId is a plain required integer and not a primary key (the schema marks no property as
   * primary), so several rows can hold the same productId.
   */
  @Override
  public long realmGet$productId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.productIdColKey);
  }

  @Override
  public void realmSet$productId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.productIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.productIdColKey, value);
  }

  @Override
  public String realmGet$productName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameColKey);
  }

  @Override
  public void realmSet$productName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.productNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.productNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.productNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.productNameColKey, value);
  }

  @Override
  public long realmGet$groupId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.groupIdColKey);
  }

  @Override
  public void realmSet$groupId(long value) {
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

  @Override
  public String realmGet$groupName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameColKey);
  }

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
   * The column holds a 64-bit integer and the cast keeps the low 32 bits. A value written through
   * realmSet$locationIndex reads back unchanged, but a stored 4294967297 (2^32 + 1) would read as
   * 1.
   */
  @Override
  public int realmGet$locationIndex() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.locationIndexColKey);
  }

  /**
   * The int is widened to long for storage, so any int value round-trips through
   * realmGet$locationIndex.
   */
  @Override
  public void realmSet$locationIndex(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.locationIndexColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.locationIndexColKey, value);
  }

  @Override
  public String realmGet$groupType() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupTypeColKey);
  }

  @Override
  public void realmSet$groupType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.groupTypeColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.groupTypeColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.groupTypeColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.groupTypeColKey, value);
  }

  /**
   * seqNo uses the same long-to-int narrowing as realmGet$locationIndex.
   */
  @Override
  public int realmGet$seqNo() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.seqNoColKey);
  }

  @Override
  public void realmSet$seqNo(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.seqNoColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.seqNoColKey, value);
  }

  /**
   * The boolean column is marked required in the schema, so there is no null case to handle.
   */
  @Override
  public boolean realmGet$disabledRow() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.disabledRowColKey);
  }

  /**
   * Boolean setter with the same two paths; during construction, setBoolean with true as its last
   * argument marks the write as a default.
   */
  @Override
  public void realmSet$disabledRow(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.disabledRowColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.disabledRowColKey, value);
  }

  @Override
  public String realmGet$categoryName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNameColKey);
  }

  @Override
  public void realmSet$categoryName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.categoryNameColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.categoryNameColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.categoryNameColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.categoryNameColKey, value);
  }

  @Override
  public String realmGet$Brand() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BrandColKey);
  }

  @Override
  public void realmSet$Brand(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.BrandColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.BrandColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.BrandColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.BrandColKey, value);
  }

  /**
   * Reads the single-precision column. Because realmSet$par stores a float, values keep float
   * precision; for example 0.1 comes back as 0.1f, about 0.100000001.
   */
  @Override
  public float realmGet$par() {
    proxyState.getRealm$realm().checkIfValid();
    return (float) proxyState.getRow$realm().getFloat(columnInfo.parColKey);
  }

  /**
   * The float is stored as given in a FLOAT column; JSON input reaches this setter already
   * narrowed from double.
   */
  @Override
  public void realmSet$par(float value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setFloat(columnInfo.parColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setFloat(columnInfo.parColKey, value);
  }

  @Override
  public String realmGet$pack() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.packColKey);
  }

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
   * onHand is a double column, so unlike par it keeps full double precision.
   */
  @Override
  public double realmGet$onHand() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.onHandColKey);
  }

  /**
   * The double is written unchanged; JSON input comes from getDouble or nextDouble without
   * narrowing.
   */
  @Override
  public void realmSet$onHand(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.onHandColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.onHandColKey, value);
  }

  @Override
  public double realmGet$orderQuantity() {
    proxyState.getRealm$realm().checkIfValid();
    return (double) proxyState.getRow$realm().getDouble(columnInfo.orderQuantityColKey);
  }

  @Override
  public void realmSet$orderQuantity(double value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setDouble(columnInfo.orderQuantityColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setDouble(columnInfo.orderQuantityColKey, value);
  }

  @Override
  public long realmGet$purchaseUnitId() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.purchaseUnitIdColKey);
  }

  @Override
  public void realmSet$purchaseUnitId(long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.purchaseUnitIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.purchaseUnitIdColKey, value);
  }

  @Override
  public String realmGet$purchaseUnit() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purchaseUnitColKey);
  }

  @Override
  public void realmSet$purchaseUnit(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.purchaseUnitColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.purchaseUnitColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.purchaseUnitColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.purchaseUnitColKey, value);
  }

  /**
   * purchaseUnitNum is narrowed from the stored long to int in the same way as
   * realmGet$locationIndex.
   */
  @Override
  public int realmGet$purchaseUnitNum() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.purchaseUnitNumColKey);
  }

  @Override
  public void realmSet$purchaseUnitNum(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.purchaseUnitNumColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.purchaseUnitNumColKey, value);
  }

  @Override
  public boolean realmGet$isCatchWeight() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCatchWeightColKey);
  }

  @Override
  public void realmSet$isCatchWeight(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.isCatchWeightColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.isCatchWeightColKey, value);
  }

  @Override
  public boolean realmGet$vendorIsPleaced() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.vendorIsPleacedColKey);
  }

  @Override
  public void realmSet$vendorIsPleaced(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.vendorIsPleacedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.vendorIsPleacedColKey, value);
  }

  @Override
  public boolean realmGet$groupIsPleaced() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.groupIsPleacedColKey);
  }

  @Override
  public void realmSet$groupIsPleaced(boolean value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.groupIsPleacedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.groupIsPleacedColKey, value);
  }

  /**
   * warningMessageIsPleaced is a nullable string column, unlike the boolean vendorIsPleaced and
   * groupIsPleaced, so this can return null.
   */
  @Override
  public String realmGet$warningMessageIsPleaced() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.warningMessageIsPleacedColKey);
  }

  @Override
  public void realmSet$warningMessageIsPleaced(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.warningMessageIsPleacedColKey, row.getObjectKey(), true);
        return;
      }
      row.getTable().setString(columnInfo.warningMessageIsPleacedColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.warningMessageIsPleacedColKey);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.warningMessageIsPleacedColKey, value);
  }

  @Override
  public boolean realmGet$syncUpdateStatus() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.syncUpdateStatusColKey);
  }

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
   * Returns a RealmList bound to this row's list column. The wrapper is created on first use and
   * kept in purchaseUnitModelsRealmList, so repeated calls return the same RealmList instance.
   */
  @Override
  public RealmList<PurchaseUnitModel> realmGet$purchaseUnitModels() {
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (purchaseUnitModelsRealmList != null) {
      return purchaseUnitModelsRealmList;
    } else {
      // getModelList gives the native list for the link column; the RealmList built on it reads
      // and writes the linked PurchaseUnitModel rows in this realm.
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.purchaseUnitModelsColKey);
      purchaseUnitModelsRealmList = new RealmList<PurchaseUnitModel>(PurchaseUnitModel.class, osList, proxyState.getRealm$realm());
      return purchaseUnitModelsRealmList;
    }
  }

  /**
   * Replaces the links in the list column with the objects in value. During construction,
   * unmanaged items may first be copied into the realm. checkValidObject is called on each element
   * before its row key is read.
   */
  @Override
  public void realmSet$purchaseUnitModels(RealmList<PurchaseUnitModel> value) {
    // Unlike the scalar setters, this branch does not return once construction is handled; it
    // falls through to the shared write below.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Skipped when the caller has said it will fill this list itself, as
      // createOrUpdateUsingJsonObject does for JSON that contains purchaseUnitModels.
      if (proxyState.getExcludeFields$realm().contains("purchaseUnitModels")) {
        return;
      }
      // An unmanaged list is rebuilt element by element. Null items and items that are already
      // managed are kept as they are; the rest are copied into the realm with copyToRealm so they
      // have rows to link to. The cast assumes this proxy lives in a typed Realm.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<PurchaseUnitModel> original = value;
        value = new RealmList<PurchaseUnitModel>();
        for (PurchaseUnitModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // copyToRealm returns the managed copy, and that copy is what gets linked; the
            // unmanaged original is not put in the list.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    // A fresh OsList for the same column is used here; this setter does not touch the cached
    // purchaseUnitModelsRealmList.
    OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.purchaseUnitModelsColKey);
    // Equal sizes are overwritten slot by slot with setRow. For example, with 3 stored links and 3
    // items in value, slots 0, 1 and 2 are pointed at the new items' object keys. With 2 items
    // instead, the else branch clears the list and appends 2 links.
    if (value != null && value.size() == modelList.size()) {
      // Lists of equal length are updated in place.
      int i = 0;
      for (PurchaseUnitModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        // The element is cast to RealmObjectProxy to reach its row key, which is why
        // checkValidObject runs first.
        modelList.setRow(i++, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // removeAll runs before the null check, so passing null leaves the list empty instead of
      // unchanged.
      modelList.removeAll();
      if (value == null) {
          return;
      }
      for (PurchaseUnitModel linkedObject : value) {
        proxyState.checkValidObject(linkedObject);
        modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    }
  }

  @Override
  public int realmGet$userId() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.userIdColKey);
  }

  /**
   * userId is stored in a 64-bit integer column like the long ids; the int is widened on write and
   * narrowed on read.
   */
  @Override
  public void realmSet$userId(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.userIdColKey, row.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.userIdColKey, value);
  }

  /**
   * Describes the table this proxy expects: 31 persisted properties in the same order as the
   * ColumnInfo fields. Numeric and boolean properties are declared required and strings are
   * optional, which is why the JSON readers throw on null for the former and store null for the
   * latter.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // 31 is the number of persisted properties that follow: 30 plain properties plus one link
    // list.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProductModel", 31, 0);
    // The three flags are primary key, indexed and required; no property here is marked as a
    // primary key or as indexed.
    builder.addPersistedProperty("orderId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("orderItemId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("vendorId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("vendorName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("itemLocationId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("itemLocationName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("itemLocationOrder", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("productId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("productName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("groupId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("groupName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("locationIndex", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("groupType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("seqNo", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("disabledRow", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("categoryName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("Brand", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("par", RealmFieldType.FLOAT, false, false, true);
    builder.addPersistedProperty("pack", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("onHand", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("orderQuantity", RealmFieldType.DOUBLE, false, false, true);
    builder.addPersistedProperty("purchaseUnitId", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("purchaseUnit", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("purchaseUnitNum", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("isCatchWeight", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("vendorIsPleaced", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("groupIsPleaced", RealmFieldType.BOOLEAN, false, false, true);
    builder.addPersistedProperty("warningMessageIsPleaced", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("syncUpdateStatus", RealmFieldType.BOOLEAN, false, false, true);
    // Declared as a LIST link to the class named PurchaseUnitModel; this column backs
    // realmGet$purchaseUnitModels.
    builder.addPersistedLinkProperty("purchaseUnitModels", RealmFieldType.LIST, "PurchaseUnitModel");
    builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  /**
   * Returns the shared instance built at class load, so callers get the same object each time.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds a new ProductModelColumnInfo and resolves all 31 keys from schemaInfo.
   */
  public static ProductModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new ProductModelColumnInfo(schemaInfo);
  }

  /**
   * Internal table name; it matches ClassNameHelper.INTERNAL_CLASS_NAME and the name used by the
   * schema builder.
   */
  public static String getSimpleClassName() {
    return "ProductModel";
  }

  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "ProductModel";
  }

  /**
   * Creates one new ProductModel in realm and fills it from json. Only keys present in json are
   * written; absent keys keep the values the object got at creation. Required fields given as JSON
   * null throw IllegalArgumentException, while nullable strings accept null. The update flag is
   * passed on only to nested PurchaseUnitModel items.
   */
  public static ProductModel createOrUpdateUsingJsonObject(Realm realm,
      JSONObject json, boolean update) throws JSONException {
    // Capacity 1 because purchaseUnitModels is the only field that can be excluded.
    final List<String> excludeFields = new ArrayList<String>(1);
    if (json.has("purchaseUnitModels")) {
      excludeFields.add("purchaseUnitModels");
    }
    // The true argument lets values set during construction be written; excludeFields stops the
    // list from being filled at construction when json will set it below.
    ProductModel obj = realm.createObjectInternal(ProductModel.class, true, excludeFields);
    // The setters are called through the proxy interface, so they reach the managed proxy's
    // realmSet$ methods and write to the new row.
    final com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) obj;
    // Pattern repeated for each field: has() decides whether the column is touched at all, and
    // isNull() picks between the null path and the typed getter. For example, {"orderId": 12}
    // stores 12, {"orderId": null} throws, and JSON without orderId leaves the column as it was
    // created.
    if (json.has("orderId")) {
      if (json.isNull("orderId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
      } else {
        objProxy.realmSet$orderId((long) json.getLong("orderId"));
      }
    }
    if (json.has("orderItemId")) {
      if (json.isNull("orderItemId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderItemId' to null.");
      } else {
        objProxy.realmSet$orderItemId((long) json.getLong("orderItemId"));
      }
    }
    if (json.has("vendorId")) {
      if (json.isNull("vendorId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'vendorId' to null.");
      } else {
        objProxy.realmSet$vendorId((long) json.getLong("vendorId"));
      }
    }
    // vendorName is nullable, so a JSON null clears it instead of throwing.
    if (json.has("vendorName")) {
      if (json.isNull("vendorName")) {
        objProxy.realmSet$vendorName(null);
      } else {
        objProxy.realmSet$vendorName((String) json.getString("vendorName"));
      }
    }
    if (json.has("itemLocationId")) {
      if (json.isNull("itemLocationId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationId' to null.");
      } else {
        objProxy.realmSet$itemLocationId((long) json.getLong("itemLocationId"));
      }
    }
    if (json.has("itemLocationName")) {
      if (json.isNull("itemLocationName")) {
        objProxy.realmSet$itemLocationName(null);
      } else {
        objProxy.realmSet$itemLocationName((String) json.getString("itemLocationName"));
      }
    }
    if (json.has("itemLocationOrder")) {
      if (json.isNull("itemLocationOrder")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationOrder' to null.");
      } else {
        objProxy.realmSet$itemLocationOrder((long) json.getLong("itemLocationOrder"));
      }
    }
    if (json.has("productId")) {
      if (json.isNull("productId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
      } else {
        objProxy.realmSet$productId((long) json.getLong("productId"));
      }
    }
    if (json.has("productName")) {
      if (json.isNull("productName")) {
        objProxy.realmSet$productName(null);
      } else {
        objProxy.realmSet$productName((String) json.getString("productName"));
      }
    }
    if (json.has("groupId")) {
      if (json.isNull("groupId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
      } else {
        objProxy.realmSet$groupId((long) json.getLong("groupId"));
      }
    }
    if (json.has("groupName")) {
      if (json.isNull("groupName")) {
        objProxy.realmSet$groupName(null);
      } else {
        objProxy.realmSet$groupName((String) json.getString("groupName"));
      }
    }
    if (json.has("locationIndex")) {
      if (json.isNull("locationIndex")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'locationIndex' to null.");
      } else {
        objProxy.realmSet$locationIndex((int) json.getInt("locationIndex"));
      }
    }
    if (json.has("groupType")) {
      if (json.isNull("groupType")) {
        objProxy.realmSet$groupType(null);
      } else {
        objProxy.realmSet$groupType((String) json.getString("groupType"));
      }
    }
    if (json.has("seqNo")) {
      if (json.isNull("seqNo")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'seqNo' to null.");
      } else {
        objProxy.realmSet$seqNo((int) json.getInt("seqNo"));
      }
    }
    if (json.has("disabledRow")) {
      if (json.isNull("disabledRow")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'disabledRow' to null.");
      } else {
        objProxy.realmSet$disabledRow((boolean) json.getBoolean("disabledRow"));
      }
    }
    if (json.has("categoryName")) {
      if (json.isNull("categoryName")) {
        objProxy.realmSet$categoryName(null);
      } else {
        objProxy.realmSet$categoryName((String) json.getString("categoryName"));
      }
    }
    // The JSON key is "Brand" with a capital B, matching the column name exactly; because has() is
    // case-sensitive, a key spelled "brand" is ignored.
    if (json.has("Brand")) {
      if (json.isNull("Brand")) {
        objProxy.realmSet$Brand(null);
      } else {
        objProxy.realmSet$Brand((String) json.getString("Brand"));
      }
    }
    if (json.has("par")) {
      if (json.isNull("par")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'par' to null.");
      } else {
        // par is read as a double and narrowed to float, so 0.1 in the JSON is stored as 0.1f.
        objProxy.realmSet$par((float) json.getDouble("par"));
      }
    }
    if (json.has("pack")) {
      if (json.isNull("pack")) {
        objProxy.realmSet$pack(null);
      } else {
        objProxy.realmSet$pack((String) json.getString("pack"));
      }
    }
    if (json.has("onHand")) {
      if (json.isNull("onHand")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'onHand' to null.");
      } else {
        objProxy.realmSet$onHand((double) json.getDouble("onHand"));
      }
    }
    if (json.has("orderQuantity")) {
      if (json.isNull("orderQuantity")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'orderQuantity' to null.");
      } else {
        objProxy.realmSet$orderQuantity((double) json.getDouble("orderQuantity"));
      }
    }
    if (json.has("purchaseUnitId")) {
      if (json.isNull("purchaseUnitId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseUnitId' to null.");
      } else {
        objProxy.realmSet$purchaseUnitId((long) json.getLong("purchaseUnitId"));
      }
    }
    if (json.has("purchaseUnit")) {
      if (json.isNull("purchaseUnit")) {
        objProxy.realmSet$purchaseUnit(null);
      } else {
        objProxy.realmSet$purchaseUnit((String) json.getString("purchaseUnit"));
      }
    }
    if (json.has("purchaseUnitNum")) {
      if (json.isNull("purchaseUnitNum")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseUnitNum' to null.");
      } else {
        objProxy.realmSet$purchaseUnitNum((int) json.getInt("purchaseUnitNum"));
      }
    }
    if (json.has("isCatchWeight")) {
      if (json.isNull("isCatchWeight")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'isCatchWeight' to null.");
      } else {
        objProxy.realmSet$isCatchWeight((boolean) json.getBoolean("isCatchWeight"));
      }
    }
    if (json.has("vendorIsPleaced")) {
      if (json.isNull("vendorIsPleaced")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'vendorIsPleaced' to null.");
      } else {
        objProxy.realmSet$vendorIsPleaced((boolean) json.getBoolean("vendorIsPleaced"));
      }
    }
    if (json.has("groupIsPleaced")) {
      if (json.isNull("groupIsPleaced")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'groupIsPleaced' to null.");
      } else {
        objProxy.realmSet$groupIsPleaced((boolean) json.getBoolean("groupIsPleaced"));
      }
    }
    if (json.has("warningMessageIsPleaced")) {
      if (json.isNull("warningMessageIsPleaced")) {
        objProxy.realmSet$warningMessageIsPleaced(null);
      } else {
        objProxy.realmSet$warningMessageIsPleaced((String) json.getString("warningMessageIsPleaced"));
      }
    }
    if (json.has("syncUpdateStatus")) {
      if (json.isNull("syncUpdateStatus")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'syncUpdateStatus' to null.");
      } else {
        objProxy.realmSet$syncUpdateStatus((boolean) json.getBoolean("syncUpdateStatus"));
      }
    }
    // A JSON null for purchaseUnitModels empties the link list, because the setter clears the list
    // before its null check. An array replaces the list contents.
    if (json.has("purchaseUnitModels")) {
      if (json.isNull("purchaseUnitModels")) {
        objProxy.realmSet$purchaseUnitModels(null);
      } else {
        // The list is cleared first, so the result holds exactly the array's items in array order,
        // with no merge with earlier links.
        objProxy.realmGet$purchaseUnitModels().clear();
        JSONArray array = json.getJSONArray("purchaseUnitModels");
        for (int i = 0; i < array.length(); i++) {
          // Each array element becomes a PurchaseUnitModel through that class's own JSON helper,
          // using the same update flag. An element that is not a JSON object makes getJSONObject
          // throw JSONException.
          PurchaseUnitModel item = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          objProxy.realmGet$purchaseUnitModels().add(item);
        }
      }
    }
    if (json.has("userId")) {
      if (json.isNull("userId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
      } else {
        objProxy.realmSet$userId((int) json.getInt("userId"));
      }
    }
    // The returned object is the managed instance created above, not a detached copy.
    return obj;
  }

  /**
   * Streaming counterpart of createOrUpdateUsingJsonObject. It fills an unmanaged ProductModel
   * while reading and copies it into realm once the object's closing brace is consumed. The reader
   * must be positioned at the start of a JSON object.
   */
  @SuppressWarnings("cast")
  public static ProductModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // An unmanaged ProductModel; nothing about this product is written to the realm until
    // copyToRealm at the end.
    ProductModel obj = new ProductModel();
    final com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface objProxy = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) obj;
    // Keys can come in any order. Each name is matched against the known fields, and a repeated
    // key overwrites the earlier value because each branch simply calls the setter again.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // nextLong throws NumberFormatException when the value cannot be represented as a long, for
      // example 12.5.
      if (name.equals("orderId")) {
        // peek checks for a JSON null before anything is consumed. skipValue then consumes the
        // null so the reader is not left in the middle of a value, and required fields throw.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
        } else {
          objProxy.realmSet$orderId((long) reader.nextLong());
        }
      } else if (name.equals("orderItemId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderItemId' to null.");
        } else {
          objProxy.realmSet$orderItemId((long) reader.nextLong());
        }
      } else if (name.equals("vendorId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'vendorId' to null.");
        } else {
          objProxy.realmSet$vendorId((long) reader.nextLong());
        }
      } else if (name.equals("vendorName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$vendorName(null);
        } else {
          // nextString also accepts a number token and returns its text, so 42 in the input
          // becomes the string 42.
          objProxy.realmSet$vendorName((String) reader.nextString());
        }
      } else if (name.equals("itemLocationId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationId' to null.");
        } else {
          objProxy.realmSet$itemLocationId((long) reader.nextLong());
        }
      } else if (name.equals("itemLocationName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$itemLocationName(null);
        } else {
          objProxy.realmSet$itemLocationName((String) reader.nextString());
        }
      } else if (name.equals("itemLocationOrder")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'itemLocationOrder' to null.");
        } else {
          objProxy.realmSet$itemLocationOrder((long) reader.nextLong());
        }
      } else if (name.equals("productId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
        } else {
          objProxy.realmSet$productId((long) reader.nextLong());
        }
      } else if (name.equals("productName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$productName(null);
        } else {
          objProxy.realmSet$productName((String) reader.nextString());
        }
      } else if (name.equals("groupId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'groupId' to null.");
        } else {
          objProxy.realmSet$groupId((long) reader.nextLong());
        }
      } else if (name.equals("groupName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$groupName(null);
        } else {
          objProxy.realmSet$groupName((String) reader.nextString());
        }
      } else if (name.equals("locationIndex")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'locationIndex' to null.");
        } else {
          // nextInt throws NumberFormatException for values outside the int range, such as
          // 3000000000.
          objProxy.realmSet$locationIndex((int) reader.nextInt());
        }
      } else if (name.equals("groupType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$groupType(null);
        } else {
          objProxy.realmSet$groupType((String) reader.nextString());
        }
      } else if (name.equals("seqNo")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'seqNo' to null.");
        } else {
          objProxy.realmSet$seqNo((int) reader.nextInt());
        }
      } else if (name.equals("disabledRow")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'disabledRow' to null.");
        } else {
          // nextBoolean requires a JSON true or false token; a quoted "true" string makes it throw
          // IllegalStateException.
          objProxy.realmSet$disabledRow((boolean) reader.nextBoolean());
        }
      } else if (name.equals("categoryName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$categoryName(null);
        } else {
          objProxy.realmSet$categoryName((String) reader.nextString());
        }
      } else if (name.equals("Brand")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$Brand(null);
        } else {
          objProxy.realmSet$Brand((String) reader.nextString());
        }
      } else if (name.equals("par")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'par' to null.");
        } else {
          // nextDouble followed by a float cast, the same narrowing as in the JSONObject path.
          objProxy.realmSet$par((float) reader.nextDouble());
        }
      } else if (name.equals("pack")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$pack(null);
        } else {
          objProxy.realmSet$pack((String) reader.nextString());
        }
      } else if (name.equals("onHand")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'onHand' to null.");
        } else {
          objProxy.realmSet$onHand((double) reader.nextDouble());
        }
      } else if (name.equals("orderQuantity")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'orderQuantity' to null.");
        } else {
          objProxy.realmSet$orderQuantity((double) reader.nextDouble());
        }
      } else if (name.equals("purchaseUnitId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseUnitId' to null.");
        } else {
          objProxy.realmSet$purchaseUnitId((long) reader.nextLong());
        }
      } else if (name.equals("purchaseUnit")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$purchaseUnit(null);
        } else {
          objProxy.realmSet$purchaseUnit((String) reader.nextString());
        }
      } else if (name.equals("purchaseUnitNum")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'purchaseUnitNum' to null.");
        } else {
          objProxy.realmSet$purchaseUnitNum((int) reader.nextInt());
        }
      } else if (name.equals("isCatchWeight")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'isCatchWeight' to null.");
        } else {
          objProxy.realmSet$isCatchWeight((boolean) reader.nextBoolean());
        }
      } else if (name.equals("vendorIsPleaced")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'vendorIsPleaced' to null.");
        } else {
          objProxy.realmSet$vendorIsPleaced((boolean) reader.nextBoolean());
        }
      } else if (name.equals("groupIsPleaced")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'groupIsPleaced' to null.");
        } else {
          objProxy.realmSet$groupIsPleaced((boolean) reader.nextBoolean());
        }
      } else if (name.equals("warningMessageIsPleaced")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$warningMessageIsPleaced(null);
        } else {
          objProxy.realmSet$warningMessageIsPleaced((String) reader.nextString());
        }
      } else if (name.equals("syncUpdateStatus")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'syncUpdateStatus' to null.");
        } else {
          objProxy.realmSet$syncUpdateStatus((boolean) reader.nextBoolean());
        }
      } else if (name.equals("purchaseUnitModels")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$purchaseUnitModels(null);
        } else {
          // A new unmanaged RealmList is installed first, so the loop below has a list to append
          // to.
          objProxy.realmSet$purchaseUnitModels(new RealmList<PurchaseUnitModel>());
          reader.beginArray();
          while (reader.hasNext()) {
            // Each element is parsed by PurchaseUnitModel's stream helper on the same reader; the
            // loop relies on that helper reading exactly one whole element per call, so that
            // hasNext then sees the next one.
            PurchaseUnitModel item = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.createUsingJsonStream(realm, reader);
            objProxy.realmGet$purchaseUnitModels().add(item);
          }
          reader.endArray();
        }
      } else if (name.equals("userId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        } else {
          objProxy.realmSet$userId((int) reader.nextInt());
        }
      } else {
        // Unknown keys are skipped along with any nested objects or arrays under them, so extra
        // fields in the input are tolerated.
        reader.skipValue();
      }
    }
    reader.endObject();
    // copyToRealm turns the unmanaged object, together with its list, into managed rows and
    // returns the managed proxy; this needs an open write transaction.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The thread-local context is filled, the constructor
   * picks it up through realm$injectObjectContext, and the context is then cleared so that a later
   * construction on this thread does not reuse this row.
   */
  private static com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // false turns off default values and the empty list excludes nothing, so setter calls during
    // construction are dropped and the row keeps what was already written to it.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(ProductModel.class), false, Collections.<String>emptyList());
    com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy obj = new com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Returns object itself when it is already a live managed object of the same realm file, and a
   * previously made copy when the cache has one. Otherwise it returns a new copy from copy().
   * Frozen objects skip the early return and are copied.
   */
  public static ProductModel copyOrUpdate(Realm realm, ProductModelColumnInfo columnInfo,
      ProductModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // The early return only applies to non-frozen proxies that already have a realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      // A managed object from a realm on another thread is rejected with IllegalArgumentException
      // instead of being copied.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
      }
      // The same file path means the object is already stored where it is being copied to, so no
      // new row is made. A different path means a different realm file, and the object is copied.
      if (otherRealm.getPath().equals(realm.getPath())) {
        return object;
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to their copies for one whole copy operation, so an object reached
    // twice, for example through two lists, is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (ProductModel) cachedRealmObject;
    }

    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Writes newObject as a new row. The scalar columns are collected in an OsObjectBuilder, the row
   * is created, and a proxy is wrapped around it; only after that are the list links filled.
   * Nested PurchaseUnitModel items are copied or reused through the shared cache.
   */
  public static ProductModel copy(Realm realm, ProductModelColumnInfo columnInfo,
      ProductModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Repeats the cache check because this public method can also be called directly, without
    // going through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (ProductModel) cachedRealmObject;
    }

    final com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface realmObjectSource = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) newObject;

    Table table = realm.getTable(ProductModel.class);
    // The builder collects values by column key and writes them together when createNewObject is
    // called; flags are handed to it unchanged.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.orderIdColKey, realmObjectSource.realmGet$orderId());
    builder.addInteger(columnInfo.orderItemIdColKey, realmObjectSource.realmGet$orderItemId());
    builder.addInteger(columnInfo.vendorIdColKey, realmObjectSource.realmGet$vendorId());
    builder.addString(columnInfo.vendorNameColKey, realmObjectSource.realmGet$vendorName());
    builder.addInteger(columnInfo.itemLocationIdColKey, realmObjectSource.realmGet$itemLocationId());
    builder.addString(columnInfo.itemLocationNameColKey, realmObjectSource.realmGet$itemLocationName());
    builder.addInteger(columnInfo.itemLocationOrderColKey, realmObjectSource.realmGet$itemLocationOrder());
    builder.addInteger(columnInfo.productIdColKey, realmObjectSource.realmGet$productId());
    builder.addString(columnInfo.productNameColKey, realmObjectSource.realmGet$productName());
    builder.addInteger(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
    builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
    builder.addInteger(columnInfo.locationIndexColKey, realmObjectSource.realmGet$locationIndex());
    builder.addString(columnInfo.groupTypeColKey, realmObjectSource.realmGet$groupType());
    builder.addInteger(columnInfo.seqNoColKey, realmObjectSource.realmGet$seqNo());
    builder.addBoolean(columnInfo.disabledRowColKey, realmObjectSource.realmGet$disabledRow());
    builder.addString(columnInfo.categoryNameColKey, realmObjectSource.realmGet$categoryName());
    builder.addString(columnInfo.BrandColKey, realmObjectSource.realmGet$Brand());
    builder.addFloat(columnInfo.parColKey, realmObjectSource.realmGet$par());
    builder.addString(columnInfo.packColKey, realmObjectSource.realmGet$pack());
    builder.addDouble(columnInfo.onHandColKey, realmObjectSource.realmGet$onHand());
    builder.addDouble(columnInfo.orderQuantityColKey, realmObjectSource.realmGet$orderQuantity());
    builder.addInteger(columnInfo.purchaseUnitIdColKey, realmObjectSource.realmGet$purchaseUnitId());
    builder.addString(columnInfo.purchaseUnitColKey, realmObjectSource.realmGet$purchaseUnit());
    builder.addInteger(columnInfo.purchaseUnitNumColKey, realmObjectSource.realmGet$purchaseUnitNum());
    builder.addBoolean(columnInfo.isCatchWeightColKey, realmObjectSource.realmGet$isCatchWeight());
    builder.addBoolean(columnInfo.vendorIsPleacedColKey, realmObjectSource.realmGet$vendorIsPleaced());
    builder.addBoolean(columnInfo.groupIsPleacedColKey, realmObjectSource.realmGet$groupIsPleaced());
    builder.addString(columnInfo.warningMessageIsPleacedColKey, realmObjectSource.realmGet$warningMessageIsPleaced());
    builder.addBoolean(columnInfo.syncUpdateStatusColKey, realmObjectSource.realmGet$syncUpdateStatus());
    builder.addInteger(columnInfo.userIdColKey, realmObjectSource.realmGet$userId());

    // createNewObject inserts the row with the collected values, and newProxyInstance then wraps
    // it with default values turned off.
    com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // The copy is cached before its list is filled. If a nested object leads back to this same
    // ProductModel, it then resolves to this copy instead of being copied again.
    cache.put(newObject, realmObjectCopy);

    // Finally add all fields that reference other Realm Objects, either directly or through a list
    RealmList<PurchaseUnitModel> purchaseUnitModelsList = realmObjectSource.realmGet$purchaseUnitModels();
    // A null source list leaves the new row's list column as it was created.
    if (purchaseUnitModelsList != null) {
      RealmList<PurchaseUnitModel> purchaseUnitModelsRealmList = realmObjectCopy.realmGet$purchaseUnitModels();
      // Clearing first means the loop below is the only source of the list's contents.
      purchaseUnitModelsRealmList.clear();
      for (int i = 0; i < purchaseUnitModelsList.size(); i++) {
        PurchaseUnitModel purchaseUnitModelsItem = purchaseUnitModelsList.get(i);
        // A cached item has already been copied during this operation, so it is linked as it is.
        PurchaseUnitModel cachepurchaseUnitModels = (PurchaseUnitModel) cache.get(purchaseUnitModelsItem);
        if (cachepurchaseUnitModels != null) {
          purchaseUnitModelsRealmList.add(cachepurchaseUnitModels);
        } else {
          // Otherwise the item goes through PurchaseUnitModel's copyOrUpdate with the same realm,
          // update flag, cache and flags.
          purchaseUnitModelsRealmList.add(com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.copyOrUpdate(realm, (com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.PurchaseUnitModelColumnInfo) realm.getSchema().getColumnInfo(PurchaseUnitModel.class), purchaseUnitModelsItem, update, cache, flags));
        }
      }
    }

    return realmObjectCopy;
  }

  /**
   * Low-level insert of one object that does not create a proxy for the result; it returns the new
   * row's object key. A managed object of the same realm gets no new row, and its existing key is
   * returned.
   */
  public static long insert(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
    // Frozen objects are not short-cut and get a new row even when they come from this realm file.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    // createRow adds a row. Its key goes into cache before any nested inserts, so a repeated
    // reference to this object maps to this row.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    // false as the last argument marks these writes as explicit values, not defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.orderItemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderItemId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorId(), false);
    String realmGet$vendorName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorName();
    // A null string is skipped instead of written, so the column keeps whatever the new row was
    // created with; insertOrUpdate writes an explicit null in this case.
    if (realmGet$vendorName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vendorNameColKey, objKey, realmGet$vendorName, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
    String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationName();
    if (realmGet$itemLocationName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationOrder(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productId(), false);
    String realmGet$productName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productName();
    if (realmGet$productName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupId(), false);
    String realmGet$groupName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupName();
    if (realmGet$groupName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.locationIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$locationIndex(), false);
    String realmGet$groupType = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupType();
    if (realmGet$groupType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.groupTypeColKey, objKey, realmGet$groupType, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.seqNoColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$seqNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledRowColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$disabledRow(), false);
    String realmGet$categoryName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$categoryName();
    if (realmGet$categoryName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, objKey, realmGet$categoryName, false);
    }
    String realmGet$Brand = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$Brand();
    if (realmGet$Brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.parColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$par(), false);
    String realmGet$pack = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$pack();
    if (realmGet$pack != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.onHandColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$onHand(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.orderQuantityColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderQuantity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitId(), false);
    String realmGet$purchaseUnit = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnit();
    if (realmGet$purchaseUnit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, realmGet$purchaseUnit, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitNumColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitNum(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchWeightColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$isCatchWeight(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.vendorIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorIsPleaced(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.groupIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupIsPleaced(), false);
    String realmGet$warningMessageIsPleaced = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$warningMessageIsPleaced();
    if (realmGet$warningMessageIsPleaced != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, realmGet$warningMessageIsPleaced, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);

    // Each list item is linked by key. If cache does not already hold the item's key, the item is
    // first inserted through PurchaseUnitModel's insert. A null list adds no links.
    RealmList<PurchaseUnitModel> purchaseUnitModelsList = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitModels();
    if (purchaseUnitModelsList != null) {
      // The OsList is opened on the row just created, found by its key with getUncheckedRow.
      OsList purchaseUnitModelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchaseUnitModelsColKey);
      for (PurchaseUnitModel purchaseUnitModelsItem : purchaseUnitModelsList) {
        Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
        if (cachepurchaseUnitModels == null) {
          cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insert(realm, purchaseUnitModelsItem, cache);
        }
        purchaseUnitModelsOsList.addRow(cachepurchaseUnitModels);
      }
    }
    // userId is written after the list, in the order the schema declares, where userId comes last.
    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$userId(), false);
    return objKey;
  }

  /**
   * Batch insert for an iterator of ProductModel objects, sharing one table pointer and one
   * column-info lookup. For each object it does what insert(Realm, ProductModel, Map) does, except
   * that no key is returned and objects already in cache are skipped.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    ProductModel object = null;
    while (objects.hasNext()) {
      // Unchecked cast: an element of another model type throws ClassCastException.
      object = (ProductModel) objects.next();
      // Skipping cached objects means an object that appears twice in the iterator, or that was
      // already inserted as a nested item, gets just one row.
      if(cache.containsKey(object)) {
        continue;
      }
      // Managed objects of the same realm are recorded with their existing key, so later list
      // items can link to them, and no row is created for them.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      // Rows are created one object at a time, in iterator order.
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.orderItemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderItemId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorId(), false);
      String realmGet$vendorName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorName();
      if (realmGet$vendorName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.vendorNameColKey, objKey, realmGet$vendorName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
      String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationName();
      if (realmGet$itemLocationName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationOrder(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productId(), false);
      String realmGet$productName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productName();
      if (realmGet$productName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupId(), false);
      String realmGet$groupName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupName();
      if (realmGet$groupName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.locationIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$locationIndex(), false);
      String realmGet$groupType = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupType();
      if (realmGet$groupType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.groupTypeColKey, objKey, realmGet$groupType, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.seqNoColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$seqNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledRowColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$disabledRow(), false);
      String realmGet$categoryName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$categoryName();
      if (realmGet$categoryName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, objKey, realmGet$categoryName, false);
      }
      String realmGet$Brand = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$Brand();
      if (realmGet$Brand != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.parColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$par(), false);
      String realmGet$pack = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$pack();
      if (realmGet$pack != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.onHandColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$onHand(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.orderQuantityColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderQuantity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitId(), false);
      String realmGet$purchaseUnit = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnit();
      if (realmGet$purchaseUnit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, realmGet$purchaseUnit, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitNumColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitNum(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchWeightColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$isCatchWeight(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.vendorIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorIsPleaced(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.groupIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupIsPleaced(), false);
      String realmGet$warningMessageIsPleaced = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$warningMessageIsPleaced();
      if (realmGet$warningMessageIsPleaced != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, realmGet$warningMessageIsPleaced, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);

      RealmList<PurchaseUnitModel> purchaseUnitModelsList = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitModels();
      if (purchaseUnitModelsList != null) {
        OsList purchaseUnitModelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchaseUnitModelsColKey);
        for (PurchaseUnitModel purchaseUnitModelsItem : purchaseUnitModelsList) {
          Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
          if (cachepurchaseUnitModels == null) {
            cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insert(realm, purchaseUnitModelsItem, cache);
          }
          purchaseUnitModelsOsList.addRow(cachepurchaseUnitModels);
        }
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$userId(), false);
    }
  }

  /**
   * Same as insert for one object, with two differences: null strings are written as explicit
   * nulls, and nested list items are written with insertOrUpdate. A new row is created for any
   * object not already managed in this realm, since the schema has no primary key to match an
   * existing row on.
   */
  public static long insertOrUpdate(Realm realm, ProductModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.orderItemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderItemId(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorId(), false);
    String realmGet$vendorName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorName();
    if (realmGet$vendorName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.vendorNameColKey, objKey, realmGet$vendorName, false);
    } else {
      // Null strings are written as null explicitly, unlike insert, which leaves the column
      // untouched.
      Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
    String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationName();
    if (realmGet$itemLocationName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationOrder(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productId(), false);
    String realmGet$productName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productName();
    if (realmGet$productName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupId(), false);
    String realmGet$groupName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupName();
    if (realmGet$groupName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.locationIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$locationIndex(), false);
    String realmGet$groupType = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupType();
    if (realmGet$groupType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.groupTypeColKey, objKey, realmGet$groupType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.groupTypeColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.seqNoColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$seqNo(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledRowColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$disabledRow(), false);
    String realmGet$categoryName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$categoryName();
    if (realmGet$categoryName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, objKey, realmGet$categoryName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameColKey, objKey, false);
    }
    String realmGet$Brand = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$Brand();
    if (realmGet$Brand != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
    }
    Table.nativeSetFloat(tableNativePtr, columnInfo.parColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$par(), false);
    String realmGet$pack = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$pack();
    if (realmGet$pack != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.packColKey, objKey, false);
    }
    Table.nativeSetDouble(tableNativePtr, columnInfo.onHandColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$onHand(), false);
    Table.nativeSetDouble(tableNativePtr, columnInfo.orderQuantityColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderQuantity(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitId(), false);
    String realmGet$purchaseUnit = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnit();
    if (realmGet$purchaseUnit != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, realmGet$purchaseUnit, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitNumColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitNum(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchWeightColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$isCatchWeight(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.vendorIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorIsPleaced(), false);
    Table.nativeSetBoolean(tableNativePtr, columnInfo.groupIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupIsPleaced(), false);
    String realmGet$warningMessageIsPleaced = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$warningMessageIsPleaced();
    if (realmGet$warningMessageIsPleaced != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, realmGet$warningMessageIsPleaced, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);

    // The list is opened before the comparison because its current size decides between an
    // in-place update and a rebuild.
    OsList purchaseUnitModelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchaseUnitModelsColKey);
    RealmList<PurchaseUnitModel> purchaseUnitModelsList = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitModels();
    // With equal lengths, slot i is repointed to item i; for example, 2 stored links and 2 items
    // give setRow(0, key0) and setRow(1, key1). With any other size, including a null source list,
    // the list is cleared and the items, if any, are appended.
    if (purchaseUnitModelsList != null && purchaseUnitModelsList.size() == purchaseUnitModelsOsList.size()) {
      // Lists of equal length are updated in place.
      int objects = purchaseUnitModelsList.size();
      for (int i = 0; i < objects; i++) {
        PurchaseUnitModel purchaseUnitModelsItem = purchaseUnitModelsList.get(i);
        Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
        if (cachepurchaseUnitModels == null) {
          // Nested items go through PurchaseUnitModel's insertOrUpdate with the same cache, so
          // each source item is written once per call.
          cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insertOrUpdate(realm, purchaseUnitModelsItem, cache);
        }
        purchaseUnitModelsOsList.setRow(i, cachepurchaseUnitModels);
      }
    } else {
      purchaseUnitModelsOsList.removeAll();
      if (purchaseUnitModelsList != null) {
        for (PurchaseUnitModel purchaseUnitModelsItem : purchaseUnitModelsList) {
          Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
          if (cachepurchaseUnitModels == null) {
            cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insertOrUpdate(realm, purchaseUnitModelsItem, cache);
          }
          purchaseUnitModelsOsList.addRow(cachepurchaseUnitModels);
        }
      }
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$userId(), false);
    return objKey;
  }

  /**
   * Batch form of insertOrUpdate, with the same skipping rules as the batch insert: cached objects
   * are skipped, and managed objects of the same realm are recorded by key without being written.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(ProductModel.class);
    long tableNativePtr = table.getNativePtr();
    ProductModelColumnInfo columnInfo = (ProductModelColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class);
    ProductModel object = null;
    while (objects.hasNext()) {
      object = (ProductModel) objects.next();
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      long objKey = OsObject.createRow(table);
      cache.put(object, objKey);
      Table.nativeSetLong(tableNativePtr, columnInfo.orderIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.orderItemIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderItemId(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.vendorIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorId(), false);
      String realmGet$vendorName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorName();
      if (realmGet$vendorName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.vendorNameColKey, objKey, realmGet$vendorName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.vendorNameColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationId(), false);
      String realmGet$itemLocationName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationName();
      if (realmGet$itemLocationName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, realmGet$itemLocationName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.itemLocationNameColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.itemLocationOrderColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$itemLocationOrder(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.productIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productId(), false);
      String realmGet$productName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$productName();
      if (realmGet$productName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.productNameColKey, objKey, realmGet$productName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.productNameColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.groupIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupId(), false);
      String realmGet$groupName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupName();
      if (realmGet$groupName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.locationIndexColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$locationIndex(), false);
      String realmGet$groupType = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupType();
      if (realmGet$groupType != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.groupTypeColKey, objKey, realmGet$groupType, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.groupTypeColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.seqNoColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$seqNo(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledRowColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$disabledRow(), false);
      String realmGet$categoryName = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$categoryName();
      if (realmGet$categoryName != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.categoryNameColKey, objKey, realmGet$categoryName, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameColKey, objKey, false);
      }
      String realmGet$Brand = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$Brand();
      if (realmGet$Brand != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.BrandColKey, objKey, realmGet$Brand, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.BrandColKey, objKey, false);
      }
      Table.nativeSetFloat(tableNativePtr, columnInfo.parColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$par(), false);
      String realmGet$pack = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$pack();
      if (realmGet$pack != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.packColKey, objKey, realmGet$pack, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.packColKey, objKey, false);
      }
      Table.nativeSetDouble(tableNativePtr, columnInfo.onHandColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$onHand(), false);
      Table.nativeSetDouble(tableNativePtr, columnInfo.orderQuantityColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$orderQuantity(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitId(), false);
      String realmGet$purchaseUnit = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnit();
      if (realmGet$purchaseUnit != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, realmGet$purchaseUnit, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.purchaseUnitColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.purchaseUnitNumColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitNum(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.isCatchWeightColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$isCatchWeight(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.vendorIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$vendorIsPleaced(), false);
      Table.nativeSetBoolean(tableNativePtr, columnInfo.groupIsPleacedColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$groupIsPleaced(), false);
      String realmGet$warningMessageIsPleaced = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$warningMessageIsPleaced();
      if (realmGet$warningMessageIsPleaced != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, realmGet$warningMessageIsPleaced, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.warningMessageIsPleacedColKey, objKey, false);
      }
      Table.nativeSetBoolean(tableNativePtr, columnInfo.syncUpdateStatusColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$syncUpdateStatus(), false);

      OsList purchaseUnitModelsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.purchaseUnitModelsColKey);
      RealmList<PurchaseUnitModel> purchaseUnitModelsList = ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$purchaseUnitModels();
      if (purchaseUnitModelsList != null && purchaseUnitModelsList.size() == purchaseUnitModelsOsList.size()) {
        // Lists of equal length are updated in place.
        int objectsCount = purchaseUnitModelsList.size();
        // objectsCount is the source list size, which equals the stored list size in this branch,
        // so setRow stays within the stored list's bounds.
        for (int i = 0; i < objectsCount; i++) {
          PurchaseUnitModel purchaseUnitModelsItem = purchaseUnitModelsList.get(i);
          Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
          if (cachepurchaseUnitModels == null) {
            cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insertOrUpdate(realm, purchaseUnitModelsItem, cache);
          }
          purchaseUnitModelsOsList.setRow(i, cachepurchaseUnitModels);
        }
      } else {
        // Clearing happens before the null check, as in realmSet$purchaseUnitModels, so a null
        // source list ends with an empty stored list.
        purchaseUnitModelsOsList.removeAll();
        if (purchaseUnitModelsList != null) {
          for (PurchaseUnitModel purchaseUnitModelsItem : purchaseUnitModelsList) {
            Long cachepurchaseUnitModels = cache.get(purchaseUnitModelsItem);
            if (cachepurchaseUnitModels == null) {
              cachepurchaseUnitModels = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.insertOrUpdate(realm, purchaseUnitModelsItem, cache);
            }
            purchaseUnitModelsOsList.addRow(cachepurchaseUnitModels);
          }
        }
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.userIdColKey, objKey, ((com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) object).realmGet$userId(), false);
    }
  }

  /**
   * Builds an unmanaged ProductModel holding the values of realmObject, following
   * purchaseUnitModels down to maxDepth. It returns null when realmObject is null or currentDepth
   * is past maxDepth. cache maps each source object to its copy and to the shallowest depth at
   * which it was copied.
   */
  public static ProductModel createDetachedCopy(ProductModel realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // For example, with maxDepth 0 the top object at depth 0 is copied, and the depth check
    // further down leaves its list null, so no child is visited.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    ProductModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ProductModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A copy made at the same or a shallower depth already reaches at least as deep, so it is
        // returned without being filled again.
        return (ProductModel)cachedObject.object;
      }
      // Seen before, but deeper: the same copy object is refilled from this shallower depth so it
      // gets more levels, and minDepth records the new depth. For example, an object first reached
      // at depth 2 with maxDepth 2 has a null list; when it is reached again at depth 1, that list
      // is filled.
      unmanagedObject = (ProductModel)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface unmanagedCopy = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) unmanagedObject;
    com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface realmSource = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxyInterface) realmObject;
    // Scalars are copied by reading each managed getter and passing the value to the unmanaged
    // object's setter, in schema order.
    unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
    unmanagedCopy.realmSet$orderItemId(realmSource.realmGet$orderItemId());
    unmanagedCopy.realmSet$vendorId(realmSource.realmGet$vendorId());
    unmanagedCopy.realmSet$vendorName(realmSource.realmGet$vendorName());
    unmanagedCopy.realmSet$itemLocationId(realmSource.realmGet$itemLocationId());
    unmanagedCopy.realmSet$itemLocationName(realmSource.realmGet$itemLocationName());
    unmanagedCopy.realmSet$itemLocationOrder(realmSource.realmGet$itemLocationOrder());
    unmanagedCopy.realmSet$productId(realmSource.realmGet$productId());
    unmanagedCopy.realmSet$productName(realmSource.realmGet$productName());
    unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
    unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
    unmanagedCopy.realmSet$locationIndex(realmSource.realmGet$locationIndex());
    unmanagedCopy.realmSet$groupType(realmSource.realmGet$groupType());
    unmanagedCopy.realmSet$seqNo(realmSource.realmGet$seqNo());
    unmanagedCopy.realmSet$disabledRow(realmSource.realmGet$disabledRow());
    unmanagedCopy.realmSet$categoryName(realmSource.realmGet$categoryName());
    unmanagedCopy.realmSet$Brand(realmSource.realmGet$Brand());
    unmanagedCopy.realmSet$par(realmSource.realmGet$par());
    unmanagedCopy.realmSet$pack(realmSource.realmGet$pack());
    unmanagedCopy.realmSet$onHand(realmSource.realmGet$onHand());
    unmanagedCopy.realmSet$orderQuantity(realmSource.realmGet$orderQuantity());
    unmanagedCopy.realmSet$purchaseUnitId(realmSource.realmGet$purchaseUnitId());
    unmanagedCopy.realmSet$purchaseUnit(realmSource.realmGet$purchaseUnit());
    unmanagedCopy.realmSet$purchaseUnitNum(realmSource.realmGet$purchaseUnitNum());
    unmanagedCopy.realmSet$isCatchWeight(realmSource.realmGet$isCatchWeight());
    unmanagedCopy.realmSet$vendorIsPleaced(realmSource.realmGet$vendorIsPleaced());
    unmanagedCopy.realmSet$groupIsPleaced(realmSource.realmGet$groupIsPleaced());
    unmanagedCopy.realmSet$warningMessageIsPleaced(realmSource.realmGet$warningMessageIsPleaced());
    unmanagedCopy.realmSet$syncUpdateStatus(realmSource.realmGet$syncUpdateStatus());

    // Deep copy of purchaseUnitModels
    if (currentDepth == maxDepth) {
      // At the depth limit the list is set to null, not to an empty list.
      unmanagedCopy.realmSet$purchaseUnitModels(null);
    } else {
      RealmList<PurchaseUnitModel> managedpurchaseUnitModelsList = realmSource.realmGet$purchaseUnitModels();
      RealmList<PurchaseUnitModel> unmanagedpurchaseUnitModelsList = new RealmList<PurchaseUnitModel>();
      // The new list is attached before it is filled; the children are then added to it, one call
      // per element at currentDepth + 1.
      unmanagedCopy.realmSet$purchaseUnitModels(unmanagedpurchaseUnitModelsList);
      int nextDepth = currentDepth + 1;
      int size = managedpurchaseUnitModelsList.size();
      for (int i = 0; i < size; i++) {
        // The same cache and maxDepth are passed down to the child copies.
        PurchaseUnitModel item = com_fenbedor_sspsmartconnect_order_models_PurchaseUnitModelRealmProxy.createDetachedCopy(managedpurchaseUnitModelsList.get(i), nextDepth, maxDepth, cache);
        unmanagedpurchaseUnitModelsList.add(item);
      }
    }

    // userId is copied after the list, following schema order; its position does not change the
    // result.
    unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

    return unmanagedObject;
  }

  /**
   * Debug text of the form ProductModel = proxy[{orderId:12},{orderItemId:3},...,{userId:7}], with
   * null strings printed as null and the list given only by its size.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // For an invalid object, such as a deleted row or one from a closed realm, the getters would
    // throw, so fixed text is returned instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("ProductModel = proxy[");
    stringBuilder.append("{orderId:");
    stringBuilder.append(realmGet$orderId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderItemId:");
    stringBuilder.append(realmGet$orderItemId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vendorId:");
    stringBuilder.append(realmGet$vendorId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vendorName:");
    stringBuilder.append(realmGet$vendorName() != null ? realmGet$vendorName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemLocationId:");
    stringBuilder.append(realmGet$itemLocationId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemLocationName:");
    stringBuilder.append(realmGet$itemLocationName() != null ? realmGet$itemLocationName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemLocationOrder:");
    stringBuilder.append(realmGet$itemLocationOrder());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{productId:");
    stringBuilder.append(realmGet$productId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{productName:");
    stringBuilder.append(realmGet$productName() != null ? realmGet$productName() : "null");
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
    stringBuilder.append("{locationIndex:");
    stringBuilder.append(realmGet$locationIndex());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupType:");
    stringBuilder.append(realmGet$groupType() != null ? realmGet$groupType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{seqNo:");
    stringBuilder.append(realmGet$seqNo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{disabledRow:");
    stringBuilder.append(realmGet$disabledRow());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{categoryName:");
    stringBuilder.append(realmGet$categoryName() != null ? realmGet$categoryName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Brand:");
    stringBuilder.append(realmGet$Brand() != null ? realmGet$Brand() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{par:");
    stringBuilder.append(realmGet$par());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{pack:");
    stringBuilder.append(realmGet$pack() != null ? realmGet$pack() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{onHand:");
    stringBuilder.append(realmGet$onHand());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{orderQuantity:");
    stringBuilder.append(realmGet$orderQuantity());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseUnitId:");
    stringBuilder.append(realmGet$purchaseUnitId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseUnit:");
    stringBuilder.append(realmGet$purchaseUnit() != null ? realmGet$purchaseUnit() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseUnitNum:");
    stringBuilder.append(realmGet$purchaseUnitNum());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{isCatchWeight:");
    stringBuilder.append(realmGet$isCatchWeight());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{vendorIsPleaced:");
    stringBuilder.append(realmGet$vendorIsPleaced());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{groupIsPleaced:");
    stringBuilder.append(realmGet$groupIsPleaced());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{warningMessageIsPleaced:");
    stringBuilder.append(realmGet$warningMessageIsPleaced() != null ? realmGet$warningMessageIsPleaced() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{syncUpdateStatus:");
    stringBuilder.append(realmGet$syncUpdateStatus());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{purchaseUnitModels:");
    // Only the size is printed, for example RealmList<PurchaseUnitModel>[3], so building the text
    // does not visit the linked objects.
    stringBuilder.append("RealmList<PurchaseUnitModel>[").append(realmGet$purchaseUnitModels().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{userId:");
    stringBuilder.append(realmGet$userId());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives Realm internals access to this proxy's realm and row; it returns null if
   * realm$injectObjectContext has not run yet.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hash built from the realm path, the table name and the object key, all of which equals also
   * compares. equals adds the frozen state and the version, which only narrow equality, so equal
   * objects still hash alike.
   */
  @Override
  public int hashCode() {
    // getPath gives the realm file path, which stands for the realm in the hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Uses 17/31 mixing. For a row key of 5 the last term adds 5; for a key of 4294967299 (2^32 +
    // 3), the high and low halves are XORed, 1 ^ 3 = 2, so it adds 2.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row of the same table in the same realm
   * file, seen at the same version and with the same frozen state.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because getClass is compared, an unmanaged ProductModel never equals a proxy, even when
    // their field values match.
    if (o == null || getClass() != o.getClass()) return false;
    com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy aProductModel = (com_fenbedor_sspsmartconnect_order_models_ProductModelRealmProxy)o;

    // The other proxy's realm is read from its proxyState, so both proxies must have been
    // initialised through realm$injectObjectContext.
    BaseRealm otherRealm = aProductModel.proxyState.getRealm$realm();
    String path = realmGet$proxyState().getRealm$realm().getPath();
    String otherPath = otherRealm.getPath();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // A frozen view and a live view of the same row are not equal.
    if (otherRealm.isFrozen() != realmGet$proxyState().getRealm$realm().isFrozen()) return false;
    // Version IDs must match as well, so two frozen snapshots of one row taken at different
    // versions are not equal.
    if (!otherRealm.sharedRealm.getVersionID().equals(realmGet$proxyState().getRealm$realm().sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aProductModel.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Last, the object keys must match; the key identifies the row within the table.
    if (proxyState.getRow$realm().getObjectKey() != aProductModel.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
