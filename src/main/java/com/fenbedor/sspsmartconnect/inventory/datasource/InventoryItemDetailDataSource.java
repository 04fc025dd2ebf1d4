/*
 * Table adapter for grid item models that also indexes each model by its product item location
 * index, so getRow can find one by location rather than by list position. Sizes come from the
 * header list and from the item list plus one row. Cell lookups ignore the column and return the
 * model at the row position.
 */
package com.fenbedor.sspsmartconnect.inventory.datasource;

import android.content.Context;
import android.util.SparseArray;

import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class InventoryItemDetailDataSource implements TableDataSource<String, Object, String, Object> {
    private final Context mContext;
    private int mColumnsCount;
    private int mRowsCount;
    private List<String> rowListHeader;
    private List<InventoryItemGridModel> mRowList;
    private Map<Integer, InventoryItemGridModel> mItemsCache = new WeakHashMap<>();
    private final SparseArray<SparseArray<InventoryItemGridModel>> mChangedItems = new SparseArray<>();

    public InventoryItemDetailDataSource(Context context, List<String> rowListHeader, List<InventoryItemGridModel> rowList) {
        mContext = context;
        this.rowListHeader = rowListHeader;
        this.mRowList = rowList;
        // The extra row stands for the header row, so 5 models give a row count of 6.
        mRowsCount = (mRowList != null) ? mRowList.size() + 1 : 1;
        setItemsCache(mRowList);
    }

    /**
     * Replaces the index with a fresh map on each call; if two models share a location index, the
     * later one in the list wins. The list must not be null.
     */
    void setItemsCache(List<InventoryItemGridModel> mRowList){
        mItemsCache = new WeakHashMap<>();
        for (int i = 0; i < mRowList.size(); i++) {
            mItemsCache.put(mRowList.get(i).getProductItemLocationIndex(), mRowList.get(i));
        }
    }
    /**
     * Returns zero or one models: the one whose location index equals rowNum, or an empty list
     * when none matches.
     */
    public List<InventoryItemGridModel> getRow (int rowNum){
        List<InventoryItemGridModel> temp = new ArrayList<>();
        InventoryItemGridModel tempModel = mItemsCache.get(rowNum);
        if (tempModel != null){
            temp.add(tempModel);
        }
        return temp;
    }

    @Override
    public int getRowsCount() {
        return mRowsCount;
    }

    @Override
    public int getColumnsCount() {
        return ((rowListHeader != null) ? rowListHeader.size() : 0);
    }

    @Override
    public String getFirstHeaderData() {
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int rowPosition) {
        return getItemData(rowPosition, 0);
    }

    @Override
    public String getColumnHeaderData(int columnPosition) {

        return rowListHeader.get(columnPosition);
    }

    @Override
    public Object getItemData(int rowPosition, int columnPosition) {
            // Only an empty list is guarded; rowPosition must lie between 0 and size minus one, or
            // get throws.
            if(mRowList.size()>0){
                return mRowList.get(rowPosition);

            }else{
                return null;
            }
    }
}
