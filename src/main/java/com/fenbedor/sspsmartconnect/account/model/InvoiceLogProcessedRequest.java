/*
 * Gson request body that pairs an image record id with a boxed processed flag, serialized as
 * "InvoiceLogImageDetailId" and "Processed". There is only a two-argument constructor, so callers
 * supply both values up front and can change them later through the setters.
 */
package com.fenbedor.sspsmartconnect.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceLogProcessedRequest {
    @SerializedName("InvoiceLogImageDetailId")
    @Expose
    private Integer invoiceLogImageDetailId;

    @SerializedName("Processed")
    @Expose
    private Boolean processed;

    /**
     * Passing null for processed leaves the "Processed" key out of default Gson output instead of
     * sending false.
     */
    public InvoiceLogProcessedRequest(Integer invoiceLogImageDetailId, Boolean processed) {
        this.invoiceLogImageDetailId = invoiceLogImageDetailId;
        this.processed = processed;
    }

    public Integer getInvoiceLogImageDetailId() {
        return invoiceLogImageDetailId;
    }

    public void setInvoiceLogImageDetailId(Integer invoiceLogImageDetailId) {
        this.invoiceLogImageDetailId = invoiceLogImageDetailId;
    }

    public Boolean getProcessed() {
        return processed;
    }

    public void setProcessed(Boolean processed) {
        this.processed = processed;
    }
}
