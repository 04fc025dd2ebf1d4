package com.fenbedor.sspsmartconnect.account.tableview.model;

/**
 * A row title (the row number) of the invoice log table.
 */
public class RowHeaderModel {
    private final String mData;

    public RowHeaderModel(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
