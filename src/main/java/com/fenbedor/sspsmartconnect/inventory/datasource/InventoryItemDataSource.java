/*
 * Adapts a header list and a list of inventory models to the generic table contract. The row count
 * is the item count plus one, and the column count is the header count. Every cell lookup ignores
 * the column and returns the whole model for its row.
 */
package com.fenbedor.sspsmartconnect.inventory.datasource;

import android.content.Context;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryModel;

import java.util.List;

public class InventoryItemDataSource implements TableDataSource {
    private final Context mContext;
    List<String> rowListHeader;
    List<InventoryModel> rowList;
    private int mColumnsCount;
    private int mRowsCount;

    public InventoryItemDataSource(Context context, List<String> rowListHeader, List<InventoryModel> rowList) {
        mContext = context;
        this.rowListHeader = rowListHeader;
        this.rowList = rowList;
        // The extra row stands for the header, so a null list still gives a one-row table.
        mRowsCount = (rowList != null) ? rowList.size() + 1:  1;
    }

    @Override
    public int getRowsCount() {
        return mRowsCount;
    }

    @Override
    public int getColumnsCount() {
        return ((rowListHeader != null) ? rowListHeader.size(): 0);
    }

    @Override
    public Object getFirstHeaderData() {
        // Assumes a non-empty header list; the corner header and column 0's header are the same
        // entry.
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int rowPosition) {
        return getItemData(rowPosition,0);
    }

    @Override
    public Object getColumnHeaderData(int xPosition) {

        return rowListHeader.get(xPosition);
    }

    @Override
    public Object getItemData(int yPosition, int xPosition) {
        try{
            // With 3 items the row count is 4, and row 3 returns null here; a null list or a
            // negative index throws inside the try and also ends as null.
            if(yPosition < rowList.size()){
                return rowList.get(yPosition);
            }else{
                return null;
            }
        }catch (Exception e){
            e.printStackTrace(); }
        return null;
    }
}
