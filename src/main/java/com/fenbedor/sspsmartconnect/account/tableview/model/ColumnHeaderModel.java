package com.fenbedor.sspsmartconnect.account.tableview.model;

/**
 * A column title of the invoice log table.
 */
public class ColumnHeaderModel {
    private final String mData;

    public ColumnHeaderModel(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
