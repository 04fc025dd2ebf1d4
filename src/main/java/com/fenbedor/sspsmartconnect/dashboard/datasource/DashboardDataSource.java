/*
 * Adapts templates to the TableDataSource grid. Header strings give the columns, each row lookup
 * returns the whole TemplateModel at that index, and isRowSelected marks rows found in a separate
 * selection list.
 */
package com.fenbedor.sspsmartconnect.dashboard.datasource;

import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;

import java.util.List;

public class DashboardDataSource implements TableDataSource {

    private List<String> rowListHeader;

    private List<TemplateModel> rowList;

    private List<TemplateModel> mSelectedItems;

    private int mRowsCount;

    public DashboardDataSource(List<String> rowListHeader, List<TemplateModel> rowList, List<TemplateModel> selectedItems) {
        this.rowListHeader = rowListHeader;
        this.rowList = rowList;
        this.mSelectedItems = selectedItems;
        // One more than the list size, so 3 templates give 4 rows; a null list gives 1.
        mRowsCount = rowList != null ? (1 + rowList.size()) : 1;
    }

    @Override
    public int getRowsCount() {
        return mRowsCount;
    }

    @Override
    public int getColumnsCount() {
        return rowListHeader != null ? rowListHeader.size() : 0;
    }

    @Override
    public Object getFirstHeaderData() {
        // Needs a non-null header list with at least one entry.
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int rowIndex) {
        return getItemData(rowIndex, 0);
    }

    @Override
    public Object getColumnHeaderData(int columnIndex) {
        return rowListHeader.get(columnIndex);
    }

    @Override
    public Object getItemData(int rowIndex, int columnIndex) {
        try {
            // columnIndex is ignored. An index at or past the size yields null, and so does a
            // negative one, because it throws inside the try.
            if (rowIndex < rowList.size()) {
                return rowList.get(rowIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean isRowSelected(int rowIndex) {
        // Membership relies on the selection list's contains check; a null selection list means no
        // row is selected.
        return rowIndex < rowList.size() && mSelectedItems != null && mSelectedItems.contains(rowList.get(rowIndex));
    }
}
