/*
 * Serves template questions to the TableDataSource grid. Header strings give the columns, each row
 * lookup returns the whole TemplateQuestionModel at that index, and there is no selection
 * tracking.
 */
package com.fenbedor.sspsmartconnect.dashboard.datasource;

import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;

import java.util.List;

public class TemplateQuestionsDataSource implements TableDataSource {

    private List<String> rowListHeader;

    private List<TemplateQuestionModel> rowList;

    private int mRowsCount;

    public TemplateQuestionsDataSource(List<String> rowListHeader, List<TemplateQuestionModel> rowList) {
        this.rowListHeader = rowListHeader;
        this.rowList = rowList;
        // Counts one extra row beyond the list, e.g. 5 questions give 6; a null list gives 1.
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
        return rowListHeader.get(0);
    }

    @Override
    public Object getRowHeaderData(int rowIndex) {
        return getItemData(rowIndex, 0);
    }

    @Override
    public Object getColumnHeaderData(int columnIndex) {
        // Throws if columnIndex is outside the header list, since nothing here catches it.
        return rowListHeader.get(columnIndex);
    }

    @Override
    public Object getItemData(int rowIndex, int columnIndex) {
        try {
            // Returns the same model for every column. An index at or past the size, a negative
            // index or a null list yields null, through the bound check or the catch.
            if (rowIndex < rowList.size()) {
                return rowList.get(rowIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
