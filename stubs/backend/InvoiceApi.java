// Stand-in for the app's REST backend (not the real service): invoice photo upload and the invoice log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Invoices of the signed-in user's restaurant: vendors, uploads (photos or one merged PDF), notes, processed ticks. */
public class InvoiceApi {

    /** Dates as the app sends and shows them. */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    static final DateTimeFormatter UPLOAD_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final DateTimeFormatter UPLOADED_AT = DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a", Locale.US);

    public static void register(Router router, Store store) {
        router.route("GET", "/serviceApi/ScpService/GetInvoiceLogUploadFlag", ex -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("InvoiceLogUpload", store.getRestaurant(ex.getUser().mRestCode).mInvoiceLogUpload);
            ex.sendOk(reply);
        });

        router.route("GET", "/serviceApi/ScpService/GetAllVendor", ex -> {
            JsonArray vendors = new JsonArray();
            for (Store.Vendor v : store.vendorsOf(ex.getUser().mRestCode)) {
                JsonObject item = new JsonObject();
                item.addProperty("VendorId", v.mVendorId);
                item.addProperty("VendorName", v.mVendorName);
                vendors.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("Vendors", vendors);
            ex.sendOk(reply);
        });

        // startDate/endDate "MM-dd-yyyy" (both included), invoiceNo: part of the number (blank =
        // any). Newest date first, then vendors by name.
        router.route("GET", "/serviceApi/ScpService/GetInvoiceUploadByDateRange", ex -> {
            LocalDate start = parse(ex.requireQuery("startDate"), DAY);
            LocalDate end = parse(ex.requireQuery("endDate"), DAY);
            String number = ex.query("invoiceNo") == null ? "" : ex.query("invoiceNo").trim().toLowerCase(Locale.ROOT);
            String restCode = ex.getUser().mRestCode;
            List<Store.Invoice> found = new ArrayList<>();
            for (Store.Invoice invoice : store.mInvoices) {
                if (Store.key(invoice.mRestCode).equals(Store.key(restCode))
                        && !invoice.mInvoiceDate.isBefore(start) && !invoice.mInvoiceDate.isAfter(end)
                        && (invoice.mInvoiceNo == null ? "" : invoice.mInvoiceNo).toLowerCase(Locale.ROOT).contains(number)) {
                    found.add(invoice);
                }
            }
            found.sort(Comparator.comparing((Store.Invoice i) -> i.mInvoiceDate).reversed()
                    .thenComparing(i -> vendorName(store, i).toLowerCase(Locale.ROOT))
                    .thenComparingInt(i -> i.mId));

            Map<LocalDate, Map<String, JsonArray>> byDate = new LinkedHashMap<>();
            JsonArray all = new JsonArray();
            for (Store.Invoice invoice : found) {
                JsonObject json = invoiceJson(store, invoice);
                all.add(json);
                byDate.computeIfAbsent(invoice.mInvoiceDate, d -> new LinkedHashMap<>())
                        .computeIfAbsent(vendorName(store, invoice), v -> new JsonArray()).add(json);
            }
            JsonArray dates = new JsonArray();
            JsonArray vendorOnDates = new JsonArray();
            for (Map.Entry<LocalDate, Map<String, JsonArray>> day : byDate.entrySet()) {
                dates.add(DAY.format(day.getKey()));
                JsonArray vendors = new JsonArray();
                for (Map.Entry<String, JsonArray> vendor : day.getValue().entrySet()) {
                    JsonObject v = new JsonObject();
                    v.addProperty("VendorName", vendor.getKey());
                    v.add("InvoiceLogImages", vendor.getValue());
                    vendors.add(v);
                }
                JsonObject onDate = new JsonObject();
                onDate.addProperty("InvoiceDate", DAY.format(day.getKey()));
                onDate.add("Vendors", vendors);
                vendorOnDates.add(onDate);
            }
            JsonObject reply = new JsonObject();
            reply.add("InvoiceDates", dates);
            reply.add("VendorOnInvoiceDates", vendorOnDates);
            reply.add("InvoiceLogImages", all);
            ex.sendOk(reply);
        });

        // Parts "file": one invoice entry per image, or with IsMergeToPdf one PDF of all of them.
        router.route("POST", "/serviceApi/ScpService/UploadInvoiceImageByDate", ex -> {
            Store.User user = ex.getUser();
            Store.Vendor vendor = store.findVendor(user.mRestCode, ex.queryLong("vendorId"));
            if (vendor == null) throw new Router.HttpError(400, "Please select a vendor.");
            LocalDate date = parse(ex.requireQuery("date"), UPLOAD_DAY);
            boolean merge = ex.queryBoolean("IsMergeToPdf");
            String invoiceNo = ex.query("invoiceNo") == null ? "" : ex.query("invoiceNo").trim();
            List<byte[]> files = new ArrayList<>();
            for (Multipart.Part part : ex.parts()) {
                if ("file".equals(part.mName) && part.mData.length > 0) files.add(part.mData);
            }
            if (files.isEmpty()) throw new Router.HttpError(400, "Please select at least one image to upload.");
            if (merge) {
                List<byte[]> jpegs = new ArrayList<>();
                for (byte[] data : files) jpegs.add(PdfMaker.toJpeg(data));
                addInvoice(store, user, vendor, date, invoiceNo, "PDF", store.putFile("invoice", "pdf", PdfMaker.fromJpegs(jpegs)));
            } else {
                for (byte[] data : files) {
                    if (Store.imageKind(data) == null) throw new Router.HttpError(400, "Only images can be uploaded.");
                }
                for (byte[] data : files) {
                    addInvoice(store, user, vendor, date, invoiceNo, "Image", store.putFile("invoice", Store.imageKind(data), data));
                }
            }
            ex.sendOk(Router.status(true, "Upload invoice successfully."));
        });

        router.route("POST", "/serviceApi/ScpService/UpdateNoteInvoiceLogImage", ex -> {
            JsonObject body = ex.bodyJson();
            Store.Invoice invoice = findInvoice(store, ex.getUser(), body.get("InvoiceLogImageDetailId"));
            JsonElement note = body.get("Note");
            invoice.mNote = note == null || note.isJsonNull() ? "" : note.getAsString();
            ex.sendOk(Router.status(true, "Update note successfully."));
        });

        router.route("POST", "/serviceApi/ScpService/UpdateInvoiceLogImageIsProcessed", ex -> {
            JsonObject body = ex.bodyJson();
            Store.Invoice invoice = findInvoice(store, ex.getUser(), body.get("InvoiceLogImageDetailId"));
            JsonElement processed = body.get("Processed");
            if (processed == null || processed.isJsonNull()) throw new Router.HttpError(400, "Processed is required.");
            invoice.mProcessed = processed.getAsBoolean();
            ex.sendOk(Router.status(true, "Update processed successfully."));
        });
    }

    private static void addInvoice(Store store, Store.User user, Store.Vendor vendor, LocalDate date, String invoiceNo,
                                   String fileType, String fileName) {
        Store.Invoice invoice = new Store.Invoice();
        invoice.mId = store.nextInvoiceId();
        invoice.mRestCode = user.mRestCode;
        invoice.mVendorId = vendor.mVendorId;
        invoice.mInvoiceDate = date;
        invoice.mInvoiceNo = invoiceNo;
        invoice.mFileType = fileType;
        invoice.mNote = "";
        invoice.mUploadedUserId = user.mUserId;
        invoice.mUploadedAt = LocalDateTime.now();
        invoice.mFileName = fileName;
        store.mInvoices.add(invoice);
    }

    /** The invoice with that id in the user's restaurant; 400 without an id, 404 when unknown. */
    private static Store.Invoice findInvoice(Store store, Store.User user, JsonElement id) {
        if (id == null || id.isJsonNull()) throw new Router.HttpError(400, "InvoiceLogImageDetailId is required.");
        for (Store.Invoice invoice : store.mInvoices) {
            if (invoice.mId == id.getAsInt() && Store.key(invoice.mRestCode).equals(Store.key(user.mRestCode))) return invoice;
        }
        throw new Router.HttpError(404, "The invoice image does not exist.");
    }

    private static String vendorName(Store store, Store.Invoice invoice) {
        Store.Vendor vendor = store.findVendor(invoice.mRestCode, invoice.mVendorId);
        return vendor == null ? "" : vendor.mVendorName;
    }

    /** The InvoiceLogImage object the app reads; ImageName is the file's URL. */
    private static JsonObject invoiceJson(Store store, Store.Invoice invoice) {
        Store.User uploader = store.getUser(invoice.mUploadedUserId);
        JsonObject json = new JsonObject();
        json.addProperty("InvoiceLogImageDetailId", invoice.mId);
        json.addProperty("InvoiceDate", DAY.format(invoice.mInvoiceDate));
        json.addProperty("VendorId", invoice.mVendorId);
        json.addProperty("VendorName", vendorName(store, invoice));
        json.addProperty("UploadedDate", UPLOADED_AT.format(invoice.mUploadedAt));
        json.addProperty("UploadedName", uploader == null ? "" : uploader.mFullName);
        json.addProperty("FileType", invoice.mFileType);
        json.addProperty("Note", invoice.mNote);
        json.addProperty("Processed", invoice.mProcessed);
        json.addProperty("InvoiceNo", invoice.mInvoiceNo);
        json.addProperty("ImageName", store.fileUrl(invoice.mFileName));
        return json;
    }

    private static LocalDate parse(String text, DateTimeFormatter format) {
        try {
            return LocalDate.parse(text.trim(), format);
        } catch (DateTimeParseException e) {
            throw new Router.HttpError(400, "The date " + text + " is not valid.");
        }
    }
}
