// Stand-in for the app's REST backend (not the real service): the state behind InventoryApi and OrderApi.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Locations, categories, products and recipes of each restaurant, its inventories (one per system
 * and date, a row per item and location) and its orders, seeded from seed_inventory_order.json.
 * One instance per {@link Store}, shared by the inventory and order endpoints.
 */
public class InventoryOrderStore {

    public static class Location {
        @SerializedName("LocationID") public long mLocationId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("LocationName") public String mLocationName;
        @SerializedName("SortOrder") public int mSortOrder;
        @SerializedName("DisplaySubCategory") public boolean mDisplaySubCategory;
        @SerializedName("DisplaySubNumber") public boolean mDisplaySubNumber;
    }

    public static class Category {
        @SerializedName("CategoryID") public String mCategoryId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("CategoryName") public String mCategoryName;
        /** The purchase budget of one month, shown as the category's purchase allotment. */
        @SerializedName("Allotment") public double mAllotment;
    }

    public static class PurchaseUnit {
        @SerializedName("PurchaseUnitID") public long mPurchaseUnitId;
        @SerializedName("PurchaseUnit") public String mPurchaseUnit;
        @SerializedName("Pack") public String mPack;
        @SerializedName("Price") public double mPrice;
    }

    /** A product (counted and ordered) or a recipe (counted only). */
    public static class Item {
        @SerializedName("RefID") public long mRefId;
        @SerializedName("RestCode") public String mRestCode;
        /** "product" or "recipe". */
        @SerializedName("Type") public String mType;
        @SerializedName("Name") public String mName;
        /** "F", "B" or "R". */
        @SerializedName("RelatedTo") public String mRelatedTo;
        @SerializedName("CategoryID") public String mCategoryId;
        /** Where it is kept; the first is where an order lists it. */
        @SerializedName("LocationIDs") public List<Long> mLocationIds = new ArrayList<>();
        /** The unit a new count is taken in. */
        @SerializedName("Unit") public String mUnit;
        @SerializedName("puMeasureName") public String mPuMeasureName;
        @SerializedName("suMeasureName") public String mSuMeasureName;
        @SerializedName("uuMeasureName") public String mUuMeasureName;
        /** Products: the price of their first purchase unit. */
        @SerializedName("puPrice") public double mPuPrice;
        @SerializedName("suPrice") public double mSuPrice;
        @SerializedName("uuPrice") public double mUuPrice;
        @SerializedName("Description") public String mDescription;
        @SerializedName("BatchDesc") public String mBatchDesc;
        @SerializedName("StorageDesc") public String mStorageDesc;
        @SerializedName("PortionDesc") public String mPortionDesc;
        @SerializedName("Yield") public String mYield;
        @SerializedName("SubCategory") public String mSubCategory;
        @SerializedName("SubNumber") public String mSubNumber;
        @SerializedName("VendorID") public long mVendorId;
        @SerializedName("VendorProductID") public String mVendorProductId;
        @SerializedName("Brand") public String mBrand;
        @SerializedName("Par") public float mPar;
        @SerializedName("IsCatchWeight") public boolean mIsCatchWeight;
        @SerializedName("PurchaseUnits") public List<PurchaseUnit> mPurchaseUnits = new ArrayList<>();
        /** Products that stand in for each other share a group; SeqNo 1 is the one ordered by default. */
        @SerializedName("GroupID") public long mGroupId;
        @SerializedName("GroupName") public String mGroupName;
        @SerializedName("GroupType") public String mGroupType;
        @SerializedName("SeqNo") public int mSeqNo;

        public boolean isProduct() {
            return "product".equalsIgnoreCase(mType);
        }

        /** The price of one count in that unit ("Purchase Unit"/"Batch", "Storage Unit"/"Storage", "Usage Unit"/"Portion"). */
        public double priceOf(String unit) {
            switch (unit == null ? "" : unit) {
                case "Purchase Unit": case "Batch": return mPuPrice;
                case "Storage Unit": case "Storage": return mSuPrice;
                case "Usage Unit": case "Portion": return mUuPrice;
                default: return 0;
            }
        }

        /** The purchase unit with that id, else the first one. */
        public PurchaseUnit purchaseUnit(long id) {
            for (PurchaseUnit unit : mPurchaseUnits) {
                if (unit.mPurchaseUnitId == id) return unit;
            }
            return mPurchaseUnits.get(0);
        }
    }

    /** One item at one location of an inventory; a null count is not counted yet. */
    public static class Row {
        @SerializedName("RefID") public long mRefId;
        @SerializedName("Type") public String mType;
        @SerializedName("ItemLocationID") public long mLocationId;
        @SerializedName("Count") public Double mCount;
        @SerializedName("Unit") public String mUnit;
        public transient long mItemId;
        public transient Item mItem;
    }

    public static class Inventory {
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("RelatedTo") public String mRelatedTo;
        /** Seed only: the date as days before today. */
        @SerializedName("DaysAgo") public int mDaysAgo;
        @SerializedName("Cogs") public boolean mCogs;
        @SerializedName("Order") public boolean mOrder;
        @SerializedName("ModifiedUserName") public String mModifiedUserName;
        /** Seed: the counted rows only; at run time every row. */
        @SerializedName("Counts") public List<Row> mRows = new ArrayList<>();
        public transient LocalDate mDate;
    }

    public static class Line {
        @SerializedName("ProductID") public long mProductId;
        @SerializedName("OnHand") public double mOnHand;
        @SerializedName("OrderQuantity") public double mOrderQuantity;
        @SerializedName("PurchaseUnitID") public long mPurchaseUnitId;
        @SerializedName("SeqNo") public int mSeqNo;
        public transient long mOrderItemId;
        public transient Item mProduct;
    }

    public static class Order {
        @SerializedName("OrderID") public int mOrderId;
        @SerializedName("RestCode") public String mRestCode;
        @SerializedName("RelatedTo") public String mRelatedTo;
        @SerializedName("OrderName") public String mOrderName;
        /** Seed only: order date as days before today, delivery as days after it, inventory as days before today. */
        @SerializedName("DaysAgo") public int mDaysAgo;
        @SerializedName("DeliveryDays") public int mDeliveryDays;
        @SerializedName("InventoryDaysAgo") public Integer mInventoryDaysAgo;
        @SerializedName("Comment") public String mComment;
        @SerializedName("Lines") public List<Line> mLines = new ArrayList<>();
        /** Vendors whose lines are placed, with whether they were sent a notification. */
        @SerializedName("Placed") public Map<Long, Boolean> mPlaced = new LinkedHashMap<>();
        public transient LocalDate mOrderDate;
        public transient LocalDate mDeliveryDate;
        public transient LocalDate mInventoryDate;
    }

    private static final Map<Store, InventoryOrderStore> INSTANCES = new WeakHashMap<>();

    public final List<Location> mLocations;
    public final List<Category> mCategories;
    public final List<Item> mItems;
    public final List<Inventory> mInventories;
    public final List<Order> mOrders;
    /** Vendors that take order notifications. */
    public final List<Long> mNotifyVendorIds;
    private long mNextItemId = 1;
    private long mNextOrderItemId = 1;

    /** The state of that store's server, made from the seed on first use. */
    public static InventoryOrderStore of(Store store) {
        synchronized (INSTANCES) {
            return INSTANCES.computeIfAbsent(store, s -> fromSeed());
        }
    }

    private static InventoryOrderStore fromSeed() {
        try (InputStream in = InventoryOrderStore.class.getResourceAsStream("/backend/seed_inventory_order.json")) {
            if (in == null) throw new IllegalStateException("/backend/seed_inventory_order.json is not on the classpath");
            return new InventoryOrderStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private InventoryOrderStore(JsonObject seed) {
        mLocations = list(seed, "locations", Location.class);
        mCategories = list(seed, "categories", Category.class);
        mItems = list(seed, "items", Item.class);
        mInventories = list(seed, "inventories", Inventory.class);
        mOrders = list(seed, "orders", Order.class);
        mNotifyVendorIds = list(seed, "notifyVendorIds", Long.class);
        for (Item item : mItems) {
            if (item.isProduct() && !item.mPurchaseUnits.isEmpty()) item.mPuPrice = item.mPurchaseUnits.get(0).mPrice;
        }
        LocalDate today = LocalDate.now();
        for (Inventory inventory : mInventories) {
            inventory.mDate = today.minusDays(inventory.mDaysAgo);
            List<Row> counted = inventory.mRows;
            inventory.mRows = newRows(inventory.mRestCode, inventory.mRelatedTo);
            for (Row count : counted) {
                Row row = findRow(inventory, count.mRefId, count.mType, count.mLocationId);
                row.mCount = count.mCount;
                row.mUnit = count.mUnit;
            }
        }
        for (Order order : mOrders) {
            order.mOrderDate = today.minusDays(order.mDaysAgo);
            order.mDeliveryDate = order.mOrderDate.plusDays(order.mDeliveryDays);
            order.mInventoryDate = order.mInventoryDaysAgo == null ? null : today.minusDays(order.mInventoryDaysAgo);
            for (Line line : order.mLines) {
                line.mOrderItemId = mNextOrderItemId++;
                line.mProduct = findItem(order.mRestCode, line.mProductId, "product");
            }
        }
    }

    private static <T> List<T> list(JsonObject seed, String key, Class<T> type) {
        List<T> items = Router.GSON.fromJson(seed.get(key),
                com.google.gson.reflect.TypeToken.getParameterized(List.class, type).getType());
        return items == null ? new ArrayList<>() : items;
    }

    static boolean same(String restCode, String other) {
        return Store.key(restCode).equals(Store.key(other));
    }

    /** "F", "B" or "R" (any case); anything else → 400. */
    static String relatedTo(String code) {
        String value = code == null ? "" : code.trim().toUpperCase(Locale.ROOT);
        if (!value.equals("F") && !value.equals("B") && !value.equals("R")) {
            throw new Router.HttpError(400, "The relatedTo value " + code + " is not valid.");
        }
        return value;
    }

    /** A MM-dd-yyyy date; a bad one → 400. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), InvoiceApi.DAY);
        } catch (DateTimeParseException | NullPointerException e) {
            throw new Router.HttpError(400, "The date " + text + " is not valid.");
        }
    }

    static String format(LocalDate date) {
        return date == null ? "" : InvoiceApi.DAY.format(date);
    }

    public Location findLocation(String restCode, long locationId) {
        for (Location location : mLocations) {
            if (location.mLocationId == locationId && same(location.mRestCode, restCode)) return location;
        }
        return null;
    }

    public Category findCategory(String restCode, String categoryId) {
        for (Category category : mCategories) {
            if (category.mCategoryId.equals(categoryId) && same(category.mRestCode, restCode)) return category;
        }
        return null;
    }

    public Item findItem(String restCode, long refId, String type) {
        for (Item item : mItems) {
            if (item.mRefId == refId && item.mType.equalsIgnoreCase(type) && same(item.mRestCode, restCode)) return item;
        }
        return null;
    }

    /** The restaurant's products and recipes of that system, by name. */
    public List<Item> itemsOf(String restCode, String relatedTo) {
        List<Item> result = new ArrayList<>();
        for (Item item : mItems) {
            if (same(item.mRestCode, restCode) && item.mRelatedTo.equalsIgnoreCase(relatedTo)) result.add(item);
        }
        result.sort(Comparator.comparing(i -> i.mName.toLowerCase(Locale.ROOT)));
        return result;
    }

    /** Index of the product among the products of its first location (1-based, by name). */
    public int locationIndex(Item product) {
        int index = 1;
        for (Item other : itemsOf(product.mRestCode, product.mRelatedTo)) {
            if (other == product) return index;
            if (other.isProduct() && other.mLocationIds.get(0).equals(product.mLocationIds.get(0))) index++;
        }
        return index;
    }

    /** Uncounted rows for every item of that system at each of its locations. */
    public List<Row> newRows(String restCode, String relatedTo) {
        List<Row> rows = new ArrayList<>();
        for (Item item : itemsOf(restCode, relatedTo)) {
            for (long locationId : item.mLocationIds) rows.add(newRow(item, locationId));
        }
        return rows;
    }

    public Row newRow(Item item, long locationId) {
        Row row = new Row();
        row.mItemId = mNextItemId++;
        row.mItem = item;
        row.mRefId = item.mRefId;
        row.mType = item.mType;
        row.mLocationId = locationId;
        row.mUnit = item.mUnit;
        return row;
    }

    public Row findRow(Inventory inventory, long refId, String type, long locationId) {
        for (Row row : inventory.mRows) {
            if (row.mRefId == refId && row.mType.equalsIgnoreCase(type) && row.mLocationId == locationId) return row;
        }
        return null;
    }

    public Inventory findInventory(String restCode, String relatedTo, LocalDate date) {
        for (Inventory inventory : mInventories) {
            if (same(inventory.mRestCode, restCode) && inventory.mRelatedTo.equalsIgnoreCase(relatedTo)
                    && inventory.mDate.equals(date)) return inventory;
        }
        return null;
    }

    /** The restaurant's inventories of that system, newest first. */
    public List<Inventory> inventoriesOf(String restCode, String relatedTo) {
        List<Inventory> result = new ArrayList<>();
        for (Inventory inventory : mInventories) {
            if (same(inventory.mRestCode, restCode) && inventory.mRelatedTo.equalsIgnoreCase(relatedTo)) result.add(inventory);
        }
        result.sort(Comparator.comparing((Inventory i) -> i.mDate).reversed());
        return result;
    }

    /**
     * What the inventory holds of a product, in its first purchase unit: each counted row's value
     * (count × the price of its unit) over the purchase-unit price, summed over the locations.
     */
    public double onHand(Inventory inventory, Item product) {
        double total = 0;
        for (Row row : inventory.mRows) {
            if (row.mItem != product || row.mCount == null) continue;
            total += product.mPuPrice == 0 ? row.mCount : row.mCount * product.priceOf(row.mUnit) / product.mPuPrice;
        }
        return Math.round(total * 1000) / 1000.0;
    }

    public Order findOrder(String restCode, long orderId) {
        for (Order order : mOrders) {
            if (order.mOrderId == orderId && same(order.mRestCode, restCode)) return order;
        }
        return null;
    }

    public int nextOrderId() {
        int max = 0;
        for (Order order : mOrders) max = Math.max(max, order.mOrderId);
        return max + 1;
    }

    public long nextOrderItemId() {
        return mNextOrderItemId++;
    }
}
