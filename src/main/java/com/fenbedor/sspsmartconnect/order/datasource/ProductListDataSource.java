/*
 * Supplies ProductModel rows and their column headings to a table through TableDataSource.
 * getItemData returns the full ProductModel for a row whatever column is asked, and
 * getRowHeaderData relies on that by passing column 0. The row count is set once in the
 * constructor.
 */
package com.fenbedor.sspsmartconnect.order.datasource;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;

import java.util.List;

public class ProductListDataSource implements TableDataSource {

    private final Context mContext;
    List<String> rowListHeader;
    List<ProductModel> rowList;
    private int mColumnsCount;
    private int mRowsCount;

    public ProductListDataSource(Context context, List<String> rowListHeader, List<ProductModel> rowListData) {

        mContext = context;
        this.rowListHeader = rowListHeader;
        rowList = rowListData;

        // One more than the number of products, so two products give 3 and null gives 1.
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
        // Returns the same element as getColumnHeaderData(0). A null header list throws here,
        // since nothing catches it.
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
        try {
            if (rowPosition < rowList.size())
                return rowList.get(rowPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
