/*
 * Plain holder that groups vendor entries under one upload date string. Together with
 * InvoiceUploadVendor it forms a nesting of date, then vendor, then image. Unlike the Gson models
 * beside it, it has no serialization annotations.
 */
package com.fenbedor.sspsmartconnect.account.model;

import java.util.List;

public class InvoiceUploadDate {
    private String uploadDate;
    /**
     * Null until setInvoiceUploadVendors is called. The setter stores the given list reference as
     * is.
     */
    private List<InvoiceUploadVendor> invoiceUploadVendors;

    public List<InvoiceUploadVendor> getInvoiceUploadVendors() {
        return invoiceUploadVendors;
    }

    public void setInvoiceUploadVendors(List<InvoiceUploadVendor> invoiceUploadVendors) {
        this.invoiceUploadVendors = invoiceUploadVendors;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(String uploadDate) {
        this.uploadDate = uploadDate;
    }
}
