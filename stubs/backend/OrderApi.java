// Stand-in for the app's REST backend (not the real service): orders to vendors.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Orders of the signed-in user's restaurant per system (relatedTo): the list, the products of a
 * new or saved order, saving it, the purchase order per vendor and marking a vendor's lines placed.
 */
public class OrderApi {

    public static void register(Router router, Store store) {
        InventoryOrderStore data = InventoryOrderStore.of(store);

        // Orders with startDate <= order date <= endDate, newest first, one page (pageIndex from 1).
        router.route("GET", "/serviceApi/ScpService/GetOrderListByDateRange", ex -> {
            String restCode = ex.getUser().mRestCode;
            String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
            LocalDate start = InventoryOrderStore.day(ex.requireQuery("startDate"));
            LocalDate end = InventoryOrderStore.day(ex.requireQuery("endDate"));
            long size = ex.queryLong("pageSize");
            long skip = (Math.max(1, ex.queryLong("pageIndex")) - 1) * size;
            List<InventoryOrderStore.Order> found = new ArrayList<>();
            for (InventoryOrderStore.Order order : data.mOrders) {
                if (InventoryOrderStore.same(order.mRestCode, restCode) && order.mRelatedTo.equals(relatedTo)
                        && !order.mOrderDate.isBefore(start) && !order.mOrderDate.isAfter(end)) found.add(order);
            }
            found.sort((a, b) -> a.mOrderDate.equals(b.mOrderDate)
                    ? Integer.compare(b.mOrderId, a.mOrderId) : b.mOrderDate.compareTo(a.mOrderDate));
            JsonArray list = new JsonArray();
            for (InventoryOrderStore.Order order : found) {
                if (skip-- > 0) continue;
                if (list.size() >= size) break;
                list.add(orderJson(order));
            }
            JsonObject reply = Router.status(true, "");
            reply.add("Data", list);
            ex.sendOk(reply);
        });

        // Every product of the system: a saved order's lines as saved, the other products (all of
        // them for orderId 0) with OnHand from the inventory of inventoryDate (if given), nothing
        // ordered; OrderInfo for a saved order. Vendors placed on dateOfOrder (in any order of the
        // system) mark their products and group mates placed.
        router.route("GET", "/serviceApi/ScpService/GetProductByOrderId", ex -> {
            String restCode = ex.getUser().mRestCode;
            String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
            long orderId = ex.queryLong("orderId");
            String dateText = ex.query("dateOfOrder");
            String inventoryText = ex.query("inventoryDate");
            InventoryOrderStore.Order order = orderId == 0 ? null : requireOrder(data, restCode, orderId);
            if (order != null) relatedTo = order.mRelatedTo;
            LocalDate dateOfOrder = !blank(dateText) ? InventoryOrderStore.day(dateText) : order == null ? null : order.mOrderDate;
            InventoryOrderStore.Inventory inventory = null;
            if (!blank(inventoryText)) {
                inventory = data.findInventory(restCode, relatedTo, InventoryOrderStore.day(inventoryText));
                if (inventory == null) throw new Router.HttpError(404, "There is no inventory for " + inventoryText.trim() + ".");
            }
            Placed placed = new Placed(data, restCode, relatedTo, dateOfOrder);
            JsonArray products = new JsonArray();
            for (InventoryOrderStore.Item item : data.itemsOf(restCode, relatedTo)) {
                if (!item.isProduct()) continue;
                InventoryOrderStore.Line line = null;
                for (InventoryOrderStore.Line saved : order == null ? new ArrayList<InventoryOrderStore.Line>() : order.mLines) {
                    if (saved.mProduct == item) line = saved;
                }
                if (line == null) {
                    line = new InventoryOrderStore.Line();
                    line.mProduct = item;
                    line.mOnHand = inventory == null ? 0 : data.onHand(inventory, item);
                    line.mPurchaseUnitId = item.mPurchaseUnits.get(0).mPurchaseUnitId;
                    line.mSeqNo = item.mSeqNo;
                }
                products.add(productJson(store, data, restCode, (int) orderId, line, placed));
            }
            JsonObject reply = Router.status(true, "");
            reply.add("Data", products);
            reply.add("OrderInfo", order == null ? null : orderJson(order));
            ex.sendOk(reply);
        });

        // The dates of the system's inventories, newest first.
        router.route("GET", "/serviceApi/ScpService/GetInventoryDateByRelatedTo", ex -> {
            JsonArray dates = new JsonArray();
            for (InventoryOrderStore.Inventory inventory : data.inventoriesOf(ex.getUser().mRestCode,
                    InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo")))) {
                JsonObject json = new JsonObject();
                json.addProperty("InventoryDate", InventoryOrderStore.format(inventory.mDate));
                dates.add(json);
            }
            JsonObject reply = Router.status(true, "");
            reply.add("InventoryDateList", dates);
            ex.sendOk(reply);
        });

        // Header in the query, lines (ProductID, OnHand, OrderQuantity, PurchaseUnitID, SeqNo) in
        // the body. orderId 0 makes a new order; otherwise the sent lines replace the order's lines,
        // except that lines of vendors already placed stay as they were. Answers the OrderID.
        router.route("POST", "/serviceApi/ScpService/SaveChangeOrder", ex -> {
            String restCode = ex.getUser().mRestCode;
            String relatedTo = InventoryOrderStore.relatedTo(ex.requireQuery("relatedTo"));
            long orderId = ex.queryLong("orderId");
            String name = ex.query("orderName") == null ? "" : ex.query("orderName").trim();
            if (name.isEmpty()) throw new Router.HttpError(400, "The order name is required.");
            LocalDate orderDate = InventoryOrderStore.day(ex.requireQuery("dateOfOrder"));
            LocalDate deliveryDate = InventoryOrderStore.day(ex.requireQuery("deliveryDate"));
            if (deliveryDate.isBefore(orderDate)) {
                ex.sendOk(Router.status(false, "The delivery date should be on or after the order date."));
                return;
            }
            JsonElement body = ex.bodyJsonElement();
            if (!body.isJsonArray() || body.getAsJsonArray().size() == 0) {
                ex.sendOk(Router.status(false, "Please enter values for the order."));
                return;
            }
            InventoryOrderStore.Order order;
            if (orderId == 0) {
                order = new InventoryOrderStore.Order();
                order.mOrderId = data.nextOrderId();
                order.mRestCode = restCode;
                order.mRelatedTo = relatedTo;
            } else {
                order = requireOrder(data, restCode, orderId);
            }
            List<InventoryOrderStore.Line> lines = new ArrayList<>();
            for (InventoryOrderStore.Line line : order.mLines) {
                if (order.mPlaced.containsKey(line.mProduct.mVendorId)) lines.add(line);
            }
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject sent = element.getAsJsonObject();
                InventoryOrderStore.Item product = data.findItem(restCode, InventoryApi.number(sent, "ProductID"), "product");
                if (product == null) throw new Router.HttpError(400, "The product " + InventoryApi.number(sent, "ProductID") + " does not exist.");
                if (order.mPlaced.containsKey(product.mVendorId)) continue;
                InventoryOrderStore.Line line = new InventoryOrderStore.Line();
                line.mOrderItemId = data.nextOrderItemId();
                line.mProduct = product;
                line.mProductId = product.mRefId;
                line.mOnHand = sent.has("OnHand") ? sent.get("OnHand").getAsDouble() : 0;
                line.mOrderQuantity = sent.has("OrderQuantity") ? sent.get("OrderQuantity").getAsDouble() : 0;
                line.mPurchaseUnitId = product.purchaseUnit(InventoryApi.number(sent, "PurchaseUnitID")).mPurchaseUnitId;
                line.mSeqNo = sent.has("SeqNo") ? sent.get("SeqNo").getAsInt() : product.mSeqNo;
                lines.add(line);
            }
            order.mOrderName = name;
            order.mOrderDate = orderDate;
            order.mDeliveryDate = deliveryDate;
            order.mInventoryDate = blank(ex.query("inventoryDate")) ? null : InventoryOrderStore.day(ex.query("inventoryDate"));
            order.mComment = ex.query("commentItem") == null ? "" : ex.query("commentItem");
            order.mLines = lines;
            if (orderId == 0) data.mOrders.add(order);
            JsonObject reply = Router.status(true, "The order was saved.");
            reply.addProperty("OrderID", order.mOrderId);
            ex.sendOk(reply);
        });

        // OrderInfo, the lines with a quantity (TotalPrice = quantity × price of their purchase
        // unit), and per category of the system: Summary = spent by orders dated dateFrom..dateTo,
        // PurchaseAllotment = the monthly allotments for those days.
        router.route("GET", "/serviceApi/ScpService/GetOrderDetailById", ex -> {
            String restCode = ex.getUser().mRestCode;
            InventoryOrderStore.Order order = requireOrder(data, restCode, ex.queryLong("orderId"));
            LocalDate from = blank(ex.query("dateFrom")) ? order.mOrderDate.withDayOfMonth(1) : InventoryOrderStore.day(ex.query("dateFrom"));
            LocalDate to = blank(ex.query("dateTo")) ? from.withDayOfMonth(from.lengthOfMonth()) : InventoryOrderStore.day(ex.query("dateTo"));
            JsonArray lines = new JsonArray();
            for (InventoryOrderStore.Line line : order.mLines) {
                if (line.mOrderQuantity == 0) continue;
                InventoryOrderStore.Item product = line.mProduct;
                InventoryOrderStore.PurchaseUnit unit = product.purchaseUnit(line.mPurchaseUnitId);
                JsonObject json = new JsonObject();
                json.addProperty("OrderItemID", line.mOrderItemId);
                json.addProperty("VendorID", product.mVendorId);
                json.addProperty("TenantID", store.getRestaurant(restCode).mRestId);
                json.addProperty("VendorName", vendorName(store, restCode, product.mVendorId));
                json.addProperty("VendorNotification", data.mNotifyVendorIds.contains(product.mVendorId));
                json.addProperty("IsSendNotification", Boolean.TRUE.equals(order.mPlaced.get(product.mVendorId)));
                json.addProperty("VendorProductID", product.mVendorProductId);
                json.addProperty("ProductName", product.mName);
                json.addProperty("OrderQuantity", line.mOrderQuantity);
                json.addProperty("PackSize", unit.mPurchaseUnit + " " + unit.mPack);
                json.addProperty("Price", unit.mPrice);
                json.addProperty("TotalPrice", round(line.mOrderQuantity * unit.mPrice));
                json.addProperty("OrderPlacedFlg", order.mPlaced.containsKey(product.mVendorId));
                lines.add(json);
            }
            Map<String, Double> spent = new LinkedHashMap<>();
            for (InventoryOrderStore.Order other : data.mOrders) {
                if (!InventoryOrderStore.same(other.mRestCode, restCode) || !other.mRelatedTo.equals(order.mRelatedTo)
                        || other.mOrderDate.isBefore(from) || other.mOrderDate.isAfter(to)) continue;
                for (InventoryOrderStore.Line line : other.mLines) {
                    double total = line.mOrderQuantity * line.mProduct.purchaseUnit(line.mPurchaseUnitId).mPrice;
                    spent.merge(line.mProduct.mCategoryId, total, Double::sum);
                }
            }
            JsonArray summary = new JsonArray();
            JsonArray allotments = new JsonArray();
            for (InventoryOrderStore.Category category : categoriesOf(data, restCode, order.mRelatedTo)) {
                if (spent.containsKey(category.mCategoryId)) summary.add(total(category, spent.get(category.mCategoryId)));
                double allotment = 0;
                for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                    allotment += category.mAllotment / day.lengthOfMonth();
                }
                if (category.mAllotment > 0) allotments.add(total(category, allotment));
            }
            JsonObject reply = Router.status(true, "");
            reply.add("OrderInfo", orderJson(order));
            reply.add("OrderList", lines);
            reply.add("PurchaseAllotment", allotments);
            reply.add("Summary", summary);
            ex.sendOk(reply);
        });

        // Marks the vendor's lines of the order placed; sendSMS (true/false) is kept as
        // IsSendNotification when the vendor takes notifications.
        router.route("POST", "/serviceApi/ScpService/UpdateOrderPlaced", ex -> {
            String restCode = ex.getUser().mRestCode;
            InventoryOrderStore.Order order = requireOrder(data, restCode, ex.queryLong("orderId"));
            long vendorId = ex.queryLong("vendorId");
            boolean sendSms = ex.queryBoolean("sendSMS");
            boolean hasLines = false;
            for (InventoryOrderStore.Line line : order.mLines) {
                if (line.mProduct.mVendorId == vendorId && line.mOrderQuantity != 0) hasLines = true;
            }
            if (!hasLines) {
                ex.sendOk(Router.status(false, "The order has nothing from this vendor."));
                return;
            }
            order.mPlaced.put(vendorId, sendSms && data.mNotifyVendorIds.contains(vendorId));
            ex.sendOk(Router.status(true, "The order from " + vendorName(store, restCode, vendorId) + " was placed."));
        });
    }

    /** Vendors placed on a date in the system's orders, and the groups they were ordered for. */
    private static class Placed {
        final Set<Long> mVendors = new LinkedHashSet<>();
        final Map<Long, Long> mGroupVendors = new LinkedHashMap<>();

        Placed(InventoryOrderStore data, String restCode, String relatedTo, LocalDate date) {
            for (InventoryOrderStore.Order order : data.mOrders) {
                if (date == null || !order.mOrderDate.equals(date) || !InventoryOrderStore.same(order.mRestCode, restCode)
                        || !order.mRelatedTo.equals(relatedTo)) continue;
                for (InventoryOrderStore.Line line : order.mLines) {
                    long vendorId = line.mProduct.mVendorId;
                    if (!order.mPlaced.containsKey(vendorId)) continue;
                    mVendors.add(vendorId);
                    if (line.mProduct.mGroupId > 0 && line.mOrderQuantity != 0) mGroupVendors.put(line.mProduct.mGroupId, vendorId);
                }
            }
        }
    }

    private static JsonObject productJson(Store store, InventoryOrderStore data, String restCode, int orderId,
                                          InventoryOrderStore.Line line, Placed placed) {
        InventoryOrderStore.Item product = line.mProduct;
        InventoryOrderStore.PurchaseUnit unit = product.purchaseUnit(line.mPurchaseUnitId);
        InventoryOrderStore.Location location = data.findLocation(restCode, product.mLocationIds.get(0));
        InventoryOrderStore.Category category = data.findCategory(restCode, product.mCategoryId);
        boolean vendorPlaced = placed.mVendors.contains(product.mVendorId);
        Long groupVendor = placed.mGroupVendors.get(product.mGroupId);
        boolean groupPlaced = !vendorPlaced && groupVendor != null;
        String vendorName = vendorName(store, restCode, product.mVendorId);
        JsonObject json = new JsonObject();
        json.addProperty("OrderID", orderId);
        json.addProperty("OrderItemID", line.mOrderItemId);
        json.addProperty("VendorID", product.mVendorId);
        json.addProperty("VendorName", vendorName);
        json.addProperty("ItemLocationID", location.mLocationId);
        json.addProperty("ItemLocationName", location.mLocationName);
        json.addProperty("ItemLocationOrder", location.mSortOrder);
        json.addProperty("ProductID", product.mRefId);
        json.addProperty("ProductName", product.mName);
        json.addProperty("GroupID", product.mGroupId);
        json.addProperty("GroupName", product.mGroupName);
        json.addProperty("GroupType", product.mGroupType);
        json.addProperty("SeqNo", line.mSeqNo);
        json.addProperty("DisabledRow", vendorPlaced || groupPlaced);
        json.addProperty("CategoryName", category == null ? "" : category.mCategoryName);
        json.addProperty("Brand", product.mBrand);
        json.addProperty("Par", product.mPar);
        json.addProperty("Pack", unit.mPack);
        json.addProperty("OnHand", line.mOnHand);
        json.addProperty("OrderQuantity", line.mOrderQuantity);
        json.addProperty("PurchaseUnitID", unit.mPurchaseUnitId);
        json.addProperty("PurchaseUnit", unit.mPurchaseUnit);
        json.addProperty("IsCatchWeight", product.mIsCatchWeight);
        JsonArray units = new JsonArray();
        for (InventoryOrderStore.PurchaseUnit u : product.mPurchaseUnits) {
            JsonObject unitJson = new JsonObject();
            unitJson.addProperty("PurchaseUnitID", u.mPurchaseUnitId);
            unitJson.addProperty("PurchaseUnit", u.mPurchaseUnit);
            unitJson.addProperty("Pack", u.mPack);
            unitJson.addProperty("ProductID", product.mRefId);
            units.add(unitJson);
        }
        json.add("PurchaseUnits", units);
        json.addProperty("PurchaseUnitNum", product.mPurchaseUnits.size());
        json.addProperty("VendorIsPleaced", vendorPlaced);
        json.addProperty("GroupIsPleaced", groupPlaced);
        json.addProperty("LocationIndex", data.locationIndex(product));
        json.addProperty("WarningMessageIsPleaced", vendorPlaced
                ? "The order from " + vendorName + " has already been placed."
                : groupPlaced ? product.mGroupName + " has already been ordered from " + vendorName(store, restCode, groupVendor) + "." : "");
        return json;
    }

    /** The OrderModel object: Description tells the ordered lines, vendors and placed vendors. */
    private static JsonObject orderJson(InventoryOrderStore.Order order) {
        Set<Long> vendors = new LinkedHashSet<>();
        int items = 0;
        for (InventoryOrderStore.Line line : order.mLines) {
            if (line.mOrderQuantity == 0) continue;
            items++;
            vendors.add(line.mProduct.mVendorId);
        }
        JsonObject json = new JsonObject();
        json.addProperty("OrderID", order.mOrderId);
        json.addProperty("OrderName", order.mOrderName);
        json.addProperty("OrderDate", InventoryOrderStore.format(order.mOrderDate));
        json.addProperty("DeliveryDate", InventoryOrderStore.format(order.mDeliveryDate));
        json.addProperty("Comment", order.mComment);
        json.addProperty("Description", items + (items == 1 ? " item" : " items") + " from " + vendors.size()
                + (vendors.size() == 1 ? " vendor" : " vendors") + ", " + order.mPlaced.size() + " placed");
        json.addProperty("InventoryDate", InventoryOrderStore.format(order.mInventoryDate));
        return json;
    }

    private static InventoryOrderStore.Order requireOrder(InventoryOrderStore data, String restCode, long orderId) {
        InventoryOrderStore.Order order = data.findOrder(restCode, orderId);
        if (order == null) throw new Router.HttpError(404, "The order " + orderId + " does not exist.");
        return order;
    }

    /** The categories that hold products of the system, in seed order. */
    private static List<InventoryOrderStore.Category> categoriesOf(InventoryOrderStore data, String restCode, String relatedTo) {
        Set<String> ids = new LinkedHashSet<>();
        for (InventoryOrderStore.Item item : data.itemsOf(restCode, relatedTo)) ids.add(item.mCategoryId);
        List<InventoryOrderStore.Category> result = new ArrayList<>();
        for (InventoryOrderStore.Category category : data.mCategories) {
            if (InventoryOrderStore.same(category.mRestCode, restCode) && ids.contains(category.mCategoryId)) result.add(category);
        }
        return result;
    }

    private static JsonObject total(InventoryOrderStore.Category category, double total) {
        JsonObject json = new JsonObject();
        json.addProperty("CateId", Integer.parseInt(category.mCategoryId));
        json.addProperty("CategoryName", category.mCategoryName);
        json.addProperty("Total", round(total));
        json.addProperty("TotalFormatted", String.format(Locale.US, "$%,.2f", total));
        return json;
    }

    private static String vendorName(Store store, String restCode, long vendorId) {
        Store.Vendor vendor = store.findVendor(restCode, vendorId);
        return vendor == null ? "" : vendor.mVendorName;
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
