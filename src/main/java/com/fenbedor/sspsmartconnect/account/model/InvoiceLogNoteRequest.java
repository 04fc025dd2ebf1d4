/*
 * Gson request body that pairs an image record id with note text, sent under
 * "InvoiceLogImageDetailId" and "Note". The two-argument constructor fills both fields, while the
 * empty one leaves them null for setters or Gson. By default Gson leaves null fields out of its
 * output.
 */
package com.fenbedor.sspsmartconnect.account.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvoiceLogNoteRequest {
    public InvoiceLogNoteRequest(Integer invoiceLogImageDetailId, String note) {
        this.invoiceLogImageDetailId = invoiceLogImageDetailId;
        this.note = note;
    }

    public InvoiceLogNoteRequest() {
    }

    /**
     * This must match InvoiceLogImage.getInvoiceLogImageDetailId for the note to refer to that
     * record.
     */
    @SerializedName("InvoiceLogImageDetailId")
    @Expose
    private Integer invoiceLogImageDetailId;

    @SerializedName("Note")
    @Expose
    private String note;

    public Integer getInvoiceLogImageDetailId() {
        return invoiceLogImageDetailId;
    }

    public void setInvoiceLogImageDetailId(Integer invoiceLogImageDetailId) {
        this.invoiceLogImageDetailId = invoiceLogImageDetailId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
