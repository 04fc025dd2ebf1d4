/*
 * Gson model holding one integer read from the "InvoiceLogUpload" key. It stays null when the key
 * is absent, so unboxing it needs a null check.
 */
package com.fenbedor.sspsmartconnect.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceLogUploadFlag {
    @SerializedName("InvoiceLogUpload")
    @Expose
    private Integer invoiceLogUpload;

    public Integer getInvoiceLogUpload() {
        return invoiceLogUpload;
    }

    public void setInvoiceLogUpload(Integer invoiceLogUpload) {
        this.invoiceLogUpload = invoiceLogUpload;
    }
}
