/*
 * Adapts a header list and a list of OrderModel rows to TableDataSource. The row count is fixed in
 * the constructor, while the column count and header cells are read from the header list on each
 * call. Every cell of a row yields the same whole OrderModel, because getItemData ignores the
 * column.
 */
package com.fenbedor.sspsmartconnect.order.datasource;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;

import java.util.List;

public class OrderDataSource implements TableDataSource {

    private final Context mContext;
    List<String> rowListHeader;
    List<OrderModel> rowList;
    private int mColumnsCount;
    private int mRowsCount;

    public OrderDataSource(Context context, List<String> rowListHeader, List<OrderModel> rowListData) {

        mContext = context;
        this.rowListHeader = rowListHeader;
        rowList = rowListData;

        // Counted as data size plus one, so three orders give 4 and a null list gives 1.
        mRowsCount = 1;
        if (rowList != null) {
            mRowsCount = mRowsCount + rowList.size();
        }


    }

    @Override
    public int getRowsCount() {
        return mRowsCount;
    }

    @Override
    public int getColumnsCount() {
        if (rowListHeader != null)
            return rowListHeader.size();
        return 0;
    }

    @Override
    public Object getFirstHeaderData() {
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int rowPosition) {
        return getItemData(rowPosition, 0);
    }

    @Override
    public Object getColumnHeaderData(int columnPosition) {
        return rowListHeader.get(columnPosition);
    }

    @Override
    public Object getItemData(int rowPosition, int columnPosition) {
        // A null list or a negative position throws here, is printed and yields null. Position 3
        // with three orders also yields null.
        try {
            if (rowPosition < rowList.size())
                return rowList.get(rowPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
