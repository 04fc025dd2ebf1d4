package com.fenbedor.sspsmartconnect.account.tableview.model;

/**
 * One cell of the invoice log table: an id ("column-row") and the value shown (Boolean for the
 * processed column, text otherwise).
 */
public class CellModel {
    private final String mId;
    private final Object mData;

    public CellModel(String id, Object data) {
        mId = id;
        mData = data;
    }

    public String getId() {
        return mId;
    }

    public Object getData() {
        return mData;
    }
}
