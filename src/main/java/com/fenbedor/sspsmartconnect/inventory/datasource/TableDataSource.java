/*
 * Contract a table view reads from: its sizes, the corner header, row and column headers, and cell
 * data, each typed by its own generic parameter.
 */
package com.fenbedor.sspsmartconnect.inventory.datasource;

public interface TableDataSource<TFirstHeaderDataType, TRowHeaderDataType, TColumnHeaderDataType, TItemDataType> {

    int getRowsCount();

    int getColumnsCount();

    TFirstHeaderDataType getFirstHeaderData();

    TRowHeaderDataType getRowHeaderData(int rowPosition);

    TColumnHeaderDataType getColumnHeaderData(int columnPosition);

    TItemDataType getItemData(int rowPosition, int columnPosition);
}
