/*
 * Shared holder for a begin date, an end date and an initialized flag, reached through one lazily
 * created instance. Every caller of getInstance reads and writes the same object, so values set on
 * one screen are still visible on another.
 */
package com.fenbedor.sspsmartconnect.account.model;

public class InvoiceSearchModel {

    private static InvoiceSearchModel invoiceSearchModel;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InvoiceSearchModel getInstance(){
        if (invoiceSearchModel == null) invoiceSearchModel = new InvoiceSearchModel();
        return invoiceSearchModel;
    }

    /**
     * Dates are stored as plain strings with no format check.
     */
    private String mBeginDate;

    private String mEndDate;

    /**
     * Starts false. The class never sets it itself, so callers decide when the dates count as set.
     */
    private boolean mInitialized;

    public String getBeginDate() {
        return mBeginDate;
    }

    public void setBeginDate(String beginDate) {
        this.mBeginDate = beginDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }


    public boolean isInitialized() {
        return mInitialized;
    }

    public void setInitialized(boolean initialized) {
        this.mInitialized = initialized;
    }
}
