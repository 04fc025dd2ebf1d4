// Stand-in for com.evrencoskun.tableview.listener.ITableViewListener (0.8.9 API): the library isn't
// served here. Written from the app's listeners.
package com.evrencoskun.tableview.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Clicks and long presses in a TableView. Columns and rows count from 0 over the data: row r is
 * item r of the lists given to setAllItems.
 */
public interface ITableViewListener {

    void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition);

    void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition);

    void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int columnPosition);

    void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int columnPosition);

    void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition);

    void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition);
}
