/*
 * Adapts a header list and a list of InvoiceLogImage rows to TableDataSource, so a table can ask
 * for counts, headers and cells. The column count follows the header list. The row count is one
 * more than the number of data rows. Every cell of a row returns the whole InvoiceLogImage, which
 * leaves picking a field to the caller.
 */
package com.fenbedor.sspsmartconnect.account.model;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;

import java.util.List;

public class InvoiceLogDataSource implements TableDataSource {
    private final Context mContext;

    List<String> rowListHeader;
    List<InvoiceLogImage> rowList;

    private int mRowsCount;
    private int mColumnsCount;

    public InvoiceLogDataSource(Context context, List<String> rowListHeader, List<InvoiceLogImage> rowList) {
        mContext = context;
        this.rowListHeader = rowListHeader;
        this.rowList = rowList;

        // Adds one extra row to the data rows: 3 images give 4 rows, and a null list gives 1.
        mRowsCount =  1 + (rowList == null ? 0 : rowList.size()); // number of rows;
    }

    @Override
    public int getRowsCount() {
        return mRowsCount;
    }

    @Override
    public int getColumnsCount() {
        return (rowListHeader != null ? rowListHeader.size() : 0);
    }

    /**
     * Throws if the header list is null or empty.
     */
    @Override
    public Object getFirstHeaderData() {
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int row) {
        return getItemData(row, 0);
    }

    @Override
    public Object getColumnHeaderData(int column) {
        return rowListHeader.get(column);
    }

    /**
     * The column is ignored. A row at or past rowList.size() yields null, so with 3 images, row 3
     * (counted by getRowsCount) returns null. A null rowList throws inside the try, which prints
     * the stack trace and also yields null.
     */
    @Override
    public Object getItemData(int row, int column) {
        try {
            if (row < rowList.size()){
                return rowList.get(row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
