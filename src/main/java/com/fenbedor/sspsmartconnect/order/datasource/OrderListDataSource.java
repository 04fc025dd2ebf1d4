/*
 * Serves PurchaseOrderModel.OrderListModel rows and their column headings to a table through
 * TableDataSource. The row total is computed once at construction, so later changes to the list's
 * size are not reflected. Header count and names are read live on each call. getItemData hands
 * back the entire row model for any column.
 */
package com.fenbedor.sspsmartconnect.order.datasource;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;

import java.util.List;

public class OrderListDataSource implements TableDataSource {

    private final Context mContext;
    List<String> rowListHeader;
    List<PurchaseOrderModel.OrderListModel> rowList;
    private int mColumnsCount;
    private int mRowsCount;

    public OrderListDataSource(Context context, List<String> rowListHeader, List<PurchaseOrderModel.OrderListModel> rowListData) {

        mContext = context;
        this.rowListHeader = rowListHeader;
        rowList = rowListData;

        // The row total is size plus one, so five entries give 6; with no list it stays 1.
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
        if(rowListHeader!=null)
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
        // Exceptions from a null list or a negative index are caught and logged. They give null,
        // as does any index at or past the end.
        try {
            if (rowPosition < rowList.size())
                return rowList.get(rowPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
