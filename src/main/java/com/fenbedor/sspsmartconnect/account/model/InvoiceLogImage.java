/*
 * Gson model of one uploaded invoice image record, plus the nested shapes a response groups such
 * records by. InvoiceLogImageResponse holds flat lists of dates, per-date vendor groups and
 * images. Each VendorOnInvoiceDate groups Vendor entries under one date, and each Vendor holds its
 * own InvoiceLogImage list, so data nests as date, then vendor, then image. The isCollapse and
 * isExpand booleans have no serialized name and change only through their setters.
 */
package com.fenbedor.sspsmartconnect.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceLogImage {

    /**
     * The same JSON key is sent back by InvoiceLogNoteRequest and InvoiceLogProcessedRequest to
     * point at this record.
     */
    @SerializedName("InvoiceLogImageDetailId")
    @Expose
    private Integer invoiceLogImageDetailId;

    /**
     * The date is kept as the server's string. Nothing here parses or checks its format.
     */
    @SerializedName("InvoiceDate")
    @Expose
    private String invoiceDate;

    @SerializedName("VendorId")
    @Expose
    private Integer vendorId;

    @SerializedName("VendorName")
    @Expose
    private String vendorName;

    @SerializedName("UploadedDate")
    @Expose
    private String uploadedDate;

    @SerializedName("UploadedName")
    @Expose
    private String uploadedName;

    @SerializedName("FileType")
    @Expose
    private String fileType;

    @SerializedName("Note")
    @Expose
    private String note;

    /**
     * This is a boxed Boolean, so it is null when the key is missing. Callers that unbox
     * getProcessed() must handle null.
     */
    @SerializedName("Processed")
    @Expose
    private Boolean processed;

    @SerializedName("InvoiceNo")
    @Expose
    private String invoiceNo;

    @SerializedName("ImageName")
    @Expose
    private String imageName;

    public Integer getInvoiceLogImageDetailId() {
        return invoiceLogImageDetailId;
    }

    public void setInvoiceLogImageDetailId(Integer invoiceLogImageDetailId) {
        this.invoiceLogImageDetailId = invoiceLogImageDetailId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public void setVendorId(Integer vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getUploadedDate() {
        return uploadedDate;
    }

    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    public String getUploadedName() {
        return uploadedName;
    }

    public void setUploadedName(String uploadedName) {
        this.uploadedName = uploadedName;
    }

    /**
     * Returns an empty string in place of null, so callers can show or compare it without a null
     * check. setNote(null) still stores null.
     */
    public String getNote() {
        return note == null ? "" : note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Maps null to an empty string, the same way getNote does.
     */
    public String getInvoiceNo() {
        return invoiceNo == null ? "" : invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Boolean getProcessed() {
        return processed;
    }

    public void setProcessed(Boolean processed) {
        this.processed = processed;
    }

    /**
     * May return null. Unlike note and invoiceNo, it gets no empty-string substitute.
     */
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing
     * InvoiceLogImage instance.
     */
    public class InvoiceLogImageResponse{
        @SerializedName("InvoiceDates")
        @Expose
        private List<String> invoiceDates = null;
        @SerializedName("VendorOnInvoiceDates")
        @Expose
        private List<VendorOnInvoiceDate> vendorOnInvoiceDates = null;
        @SerializedName("InvoiceLogImages")
        @Expose
        private List<InvoiceLogImage> invoiceLogImages = null;

        public List<String> getInvoiceDates() {
            return invoiceDates;
        }

        public void setInvoiceDates(List<String> invoiceDates) {
            this.invoiceDates = invoiceDates;
        }

        public List<VendorOnInvoiceDate> getVendorOnInvoiceDates() {
            return vendorOnInvoiceDates;
        }

        public void setVendorOnInvoiceDates(List<VendorOnInvoiceDate> vendorOnInvoiceDates) {
            this.vendorOnInvoiceDates = vendorOnInvoiceDates;
        }

        public List<InvoiceLogImage> getInvoiceLogImages() {
            return invoiceLogImages;
        }

        public void setInvoiceLogImages(List<InvoiceLogImage> invoiceLogImages) {
            this.invoiceLogImages = invoiceLogImages;
        }
    }

    /**
     * Holds one invoice date and the vendors listed under it.
     */
    public class VendorOnInvoiceDate {
        @SerializedName("InvoiceDate")
        @Expose
        private String invoiceDate;
        @SerializedName("Vendors")
        @Expose
        private List<Vendor> vendors = null;

        /**
         * Has no serialized name. It starts false and is changed only through setCollapse.
         */
        private boolean isCollapse;

        public String getInvoiceDate() {
            return invoiceDate;
        }

        public void setInvoiceDate(String invoiceDate) {
            this.invoiceDate = invoiceDate;
        }

        public List<Vendor> getVendors() {
            return vendors;
        }

        public void setVendors(List<Vendor> vendors) {
            this.vendors = vendors;
        }

        public boolean isCollapse() {
            return isCollapse;
        }

        public void setCollapse(boolean collapse) {
            isCollapse = collapse;
        }
    }

    /**
     * Holds one vendor name and the images filed under it inside a VendorOnInvoiceDate.
     */
    public class Vendor {
        @SerializedName("VendorName")
        @Expose
        private String vendorName;
        @SerializedName("InvoiceLogImages")
        @Expose
        private List<InvoiceLogImage> invoiceLogImages = null;

        /**
         * Like isCollapse, this has no serialized name, starts false and changes only through
         * setExpand.
         */
        private boolean isExpand;

        public String getVendorName() {
            return vendorName;
        }

        public void setVendorName(String vendorName) {
            this.vendorName = vendorName;
        }

        public List<InvoiceLogImage> getInvoiceLogImages() {
            return invoiceLogImages;
        }

        public void setInvoiceLogImages(List<InvoiceLogImage> invoiceLogImages) {
            this.invoiceLogImages = invoiceLogImages;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
    }

}
