/*
 * Plain holder of one vendor name and that vendor's InvoiceLogImage list. It forms the middle
 * level beneath InvoiceUploadDate.
 */
package com.fenbedor.sspsmartconnect.account.model;

import java.util.List;

public class InvoiceUploadVendor {
    /**
     * Null until set. The setter keeps the caller's list, so later changes to that list show up
     * here.
     */
    private List<InvoiceLogImage> invoiceLogImages;
    private String uploadVendorName;

    public List<InvoiceLogImage> getInvoiceLogImages() {
        return invoiceLogImages;
    }

    public void setInvoiceLogImages(List<InvoiceLogImage> invoiceLogImages) {
        this.invoiceLogImages = invoiceLogImages;
    }

    public String getUploadVendorName() {
        return uploadVendorName;
    }

    public void setUploadVendorName(String uploadVendorName) {
        this.uploadVendorName = uploadVendorName;
    }
}
