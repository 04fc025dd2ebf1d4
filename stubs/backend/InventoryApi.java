// Stand-in for the app's REST backend (not the real service): inventories and their counts.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Inventories of the signed-in user's restaurant per system (relatedTo "F", "B", "R") and date:
 * the list, creating one, its locations and items, and saving counts.
 */
public class InventoryApi {

    public static void register(Router router, Store store) {
        InventoryOrderStore data = InventoryOrderStore.of(store);

        // Inventories with startDate <= date <= endDate, newest first, one page (pageIndex from 1).
        router.route("GET", "/serviceApi/ScpService/getAllInventory", ex -> {
            String restCode = ex.getUser().mRestCode;
            LocalDate start = InventoryOrderStore.day(ex.requireQuery("startDate"));
            LocalDate end = InventoryOrderStore.day(ex.requireQuery("endDate"));
            long skip = (Math.max(1, ex.queryLong("pageIndex")) - 1) * ex.queryLong("pageSize");
            long size = ex.queryLong("pageSize");
            JsonArray list = new JsonArray();
            for (InventoryOrderStore.Inventory inventory : data.inventoriesOf(restCode, InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo")))) {
                if (inventory.mDate.isBefore(start) || inventory.mDate.isAfter(end) || skip-- > 0) continue;
                if (list.size() >= size) break;
                JsonObject json = new JsonObject();
                json.addProperty("TenantID", store.getRestaurant(restCode).mRestId);
                json.addProperty("ItemDate", InventoryOrderStore.format(inventory.mDate));
                json.addProperty("InventoryType", inventoryType(inventory));
                json.addProperty("ModifiedUserName", inventory.mModifiedUserName);
                list.add(json);
            }
            JsonObject reply = Router.status(true, "");
            reply.add("InventoryList", list);
            ex.sendOk(reply);
        });

        // A new inventory of that date holding every item of the system at each of its locations,
        // none counted; cogs/order (1 or 0) say what it counts for. One per system and date.
        router.route("POST", "/serviceApi/ScpService/addNewInventory", ex -> {
            Store.User user = ex.getUser();
            String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
            LocalDate date = InventoryOrderStore.day(ex.requireQuery("itemDate"));
            if (data.findInventory(user.mRestCode, relatedTo, date) != null) {
                ex.sendOk(Router.status(false, "An inventory for " + InventoryOrderStore.format(date) + " already exists."));
                return;
            }
            InventoryOrderStore.Inventory inventory = new InventoryOrderStore.Inventory();
            inventory.mRestCode = user.mRestCode;
            inventory.mRelatedTo = relatedTo;
            inventory.mDate = date;
            inventory.mCogs = ex.queryLong("cogs") != 0;
            inventory.mOrder = ex.queryLong("order") != 0;
            inventory.mModifiedUserName = user.mFullName;
            inventory.mRows = data.newRows(user.mRestCode, relatedTo);
            data.mInventories.add(inventory);
            ex.sendOk(Router.status(true, "The inventory for " + InventoryOrderStore.format(date) + " was created."));
        });

        // The inventory's locations, all its categories (seed order) and its items, narrowed to categoryID and
        // to names containing itemName when given; only locations holding a shown item are listed.
        router.route("GET", "/serviceApi/ScpService/GetAllLocationByInventory", ex -> {
            String restCode = ex.getUser().mRestCode;
            InventoryOrderStore.Inventory inventory = requireInventory(data, restCode, ex);
            String categoryId = ex.query("categoryID") == null ? "" : ex.query("categoryID").trim();
            String name = ex.query("itemName") == null ? "" : ex.query("itemName").trim().toLowerCase(Locale.ROOT);
            long tenantId = store.getRestaurant(restCode).mRestId;

            List<InventoryOrderStore.Row> rows = new ArrayList<>();
            Set<String> categoryIds = new HashSet<>();
            for (InventoryOrderStore.Row row : inventory.mRows) {
                categoryIds.add(row.mItem.mCategoryId);
                if ((categoryId.isEmpty() || categoryId.equals(row.mItem.mCategoryId))
                        && row.mItem.mName.toLowerCase(Locale.ROOT).contains(name)) rows.add(row);
            }
            rows.sort((a, b) -> {
                int bySort = Integer.compare(data.findLocation(restCode, a.mLocationId).mSortOrder,
                        data.findLocation(restCode, b.mLocationId).mSortOrder);
                return bySort != 0 ? bySort : a.mItem.mName.compareToIgnoreCase(b.mItem.mName);
            });

            JsonArray locations = new JsonArray();
            JsonArray items = new JsonArray();
            long lastLocation = -1;
            int indexInLocation = 0;
            for (InventoryOrderStore.Row row : rows) {
                InventoryOrderStore.Location location = data.findLocation(restCode, row.mLocationId);
                if (location.mLocationId != lastLocation) {
                    lastLocation = location.mLocationId;
                    indexInLocation = 0;
                    JsonObject json = new JsonObject();
                    json.addProperty("ItemLocationID", location.mLocationId);
                    json.addProperty("RowIndex", locations.size() + 1);
                    json.addProperty("LocationName", location.mLocationName);
                    json.addProperty("TenantID", tenantId);
                    json.addProperty("SortOrder", location.mSortOrder);
                    json.addProperty("DisplaySubCategory", location.mDisplaySubCategory);
                    json.addProperty("DisplaySubNumber", location.mDisplaySubNumber);
                    locations.add(json);
                }
                items.add(itemJson(row, location, items.size() + 1, ++indexInLocation, inventory.mRelatedTo));
            }
            JsonArray categoryList = new JsonArray();
            for (InventoryOrderStore.Category category : data.mCategories) {
                if (!categoryIds.contains(category.mCategoryId) || !InventoryOrderStore.same(category.mRestCode, restCode)) continue;
                JsonObject json = new JsonObject();
                json.addProperty("CategoryID", category.mCategoryId);
                json.addProperty("CategoryName", category.mCategoryName);
                categoryList.add(json);
            }
            JsonObject reply = Router.status(true, "");
            reply.add("LocationList", locations);
            reply.add("ItemCategory", categoryList);
            reply.add("InventoryItems", items);
            ex.sendOk(reply);
        });

        // Status: whether the inventory of that system and date exists.
        router.route("POST", "/serviceApi/ScpService/CheckExistInventory", ex -> {
            String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
            LocalDate date = InventoryOrderStore.day(ex.requireQuery("itemDate"));
            boolean exists = data.findInventory(ex.getUser().mRestCode, relatedTo, date) != null;
            ex.sendOk(Router.status(exists, exists ? "" : "There is no inventory for " + InventoryOrderStore.format(date) + "."));
        });

        // Body: rows with Count and unit (ProductItemLocationStorageUnit, else Pack). A row is found
        // by ItemID, else by RefID + ItemLocationID + Type (added when the item is not there yet).
        router.route("POST", "/serviceApi/ScpService/UpdateInventoryItem", ex -> {
            Store.User user = ex.getUser();
            InventoryOrderStore.Inventory inventory = requireInventory(data, user.mRestCode, ex);
            JsonElement body = ex.bodyJsonElement();
            if (!body.isJsonArray()) throw new Router.HttpError(400, "A list of inventory items was expected.");
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                long itemId = number(sent, "ItemID");
                long refId = number(sent, "RefID");
                long locationId = number(sent, "ItemLocationID");
                String type = text(sent, "Type");
                InventoryOrderStore.Row row = null;
                for (InventoryOrderStore.Row r : inventory.mRows) {
                    if (itemId != 0 && r.mItemId == itemId) row = r;
                }
                if (row == null) row = data.findRow(inventory, refId, type, locationId);
                if (row == null) {
                    InventoryOrderStore.Item item = data.findItem(user.mRestCode, refId, type);
                    if (item == null || data.findLocation(user.mRestCode, locationId) == null) {
                        ex.sendOk(Router.status(false, "The item " + refId + " at location " + locationId + " does not exist."));
                        return;
                    }
                    row = data.newRow(item, locationId);
                    inventory.mRows.add(row);
                }
                JsonElement count = sent.get("Count");
                row.mCount = count == null || count.isJsonNull() ? null : count.getAsDouble();
                String unit = text(sent, "ProductItemLocationStorageUnit");
                if (unit.isEmpty()) unit = text(sent, "Pack");
                if (!unit.isEmpty()) row.mUnit = unit;
            }
            inventory.mModifiedUserName = user.mFullName;
            ex.sendOk(Router.status(true, "The inventory was saved."));
        });
    }

    /** The inventory named by relatedTo + itemDate; 404 when there is none. */
    private static InventoryOrderStore.Inventory requireInventory(InventoryOrderStore data, String restCode, Exchange ex) {
        String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
        LocalDate date = InventoryOrderStore.day(ex.requireQuery("itemDate"));
        InventoryOrderStore.Inventory inventory = data.findInventory(restCode, relatedTo, date);
        if (inventory == null) throw new Router.HttpError(404, "There is no inventory for " + InventoryOrderStore.format(date) + ".");
        return inventory;
    }

    /** What the inventory counts for: "COGS, Order", "COGS", "Order" or "". */
    private static String inventoryType(InventoryOrderStore.Inventory inventory) {
        if (inventory.mCogs && inventory.mOrder) return "COGS, Order";
        return inventory.mCogs ? "COGS" : inventory.mOrder ? "Order" : "";
    }

    private static JsonObject itemJson(InventoryOrderStore.Row row, InventoryOrderStore.Location location, int rowIndex,
                                       int indexInLocation, String relatedTo) {
        InventoryOrderStore.Item item = row.mItem;
        JsonObject json = new JsonObject();
        json.addProperty("RefID", item.mRefId);
        json.addProperty("ItemID", row.mItemId);
        json.addProperty("ItemLocationID", location.mLocationId);
        json.addProperty("ItemLocationName", location.mLocationName);
        json.addProperty("ItemLocationSortOrder", location.mSortOrder);
        json.addProperty("RowIndex", rowIndex);
        json.addProperty("ItemName", item.mName);
        json.addProperty("ProductItemLocationStorageUnit", row.mUnit);
        json.addProperty("Count", row.mCount);
        json.addProperty("Pack", row.mUnit);
        json.addProperty("puMeasureName", item.mPuMeasureName);
        json.addProperty("suMeasureName", item.mSuMeasureName);
        json.addProperty("uuMeasureName", item.mUuMeasureName);
        json.addProperty("puPrice", item.mPuPrice);
        json.addProperty("suPrice", item.mSuPrice);
        json.addProperty("uuPrice", item.mUuPrice);
        json.addProperty("StorageUnit", item.mSuMeasureName);
        json.addProperty("GroupID", item.mGroupId);
        json.addProperty("GroupName", item.mGroupName);
        json.addProperty("CategoryID", item.mCategoryId);
        json.addProperty("ProductItemLocationIndex", indexInLocation);
        json.addProperty("RelatedTo", relatedTo);
        json.addProperty("Type", item.mType);
        json.addProperty("Yield", item.mYield);
        json.addProperty("BatchDesc", item.mBatchDesc);
        json.addProperty("StorageDesc", item.mStorageDesc);
        json.addProperty("PortionDesc", item.mPortionDesc);
        json.addProperty("Description", item.mDescription);
        json.addProperty("SubCategory", item.mSubCategory);
        json.addProperty("SubNumber", item.mSubNumber);
        json.addProperty("DisplaySubCategory", location.mDisplaySubCategory);
        json.addProperty("DisplaySubNumber", location.mDisplaySubNumber);
        return json;
    }

    static long number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }
}
