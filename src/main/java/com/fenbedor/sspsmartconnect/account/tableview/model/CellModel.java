package com.fenbedor.sspsmartconnect.account.tableview.model;

/**
 * One cell of the invoice log table: the value shown (Boolean for the processed column, text
 * otherwise). The id ("column-row") its callers pass is not read.
 */
public class CellModel {
    private final Object mData;

    public CellModel(String id, Object data) {
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
