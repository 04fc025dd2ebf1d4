// Stand-in for com.evrencoskun.tableview.TableView (0.8.9 API): the library isn't served here.
// Written from the app's use (setAdapter, setTableViewListener), not from the library.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;

import java.util.List;

/**
 * A plain table that scrolls sideways: the corner view and the column headers on the first line,
 * then one line per row header with that row's cells. Each column is as wide as its widest view.
 * Clicks and long presses go to the ITableViewListener with 0-based positions over the adapter's
 * lists; a clicked cell becomes the selected one.
 */
public class TableView extends FrameLayout {
    private final TableLayout mTableLayout;
    private AbstractTableAdapter<Object, Object, Object> mAdapter;
    private ITableViewListener mTableViewListener;
    private AbstractViewHolder mSelectedCell;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTableLayout = new TableLayout(context);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.addView(mTableLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(AbstractTableAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setTableView(null);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.setTableView(this);
        }
        showAdapterItems();
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        mTableViewListener = tableViewListener;
    }

    /**
     * Makes and binds every header and cell from the adapter's current items.
     */
    public void showAdapterItems() {
        mTableLayout.removeAllViews();
        mSelectedCell = null;
        if (mAdapter == null) {
            return;
        }
        List<Object> columnHeaders = mAdapter.getColumnHeaderItems();
        List<Object> rowHeaders = mAdapter.getRowHeaderItems();
        List<List<Object>> cells = mAdapter.getCellItems();

        TableRow headerRow = new TableRow(getContext());
        headerRow.addView(mAdapter.onCreateCornerView(headerRow));
        for (int column = 0; column < columnHeaders.size(); column++) {
            AbstractViewHolder holder = mAdapter.onCreateColumnHeaderViewHolder(headerRow,
                    mAdapter.getColumnHeaderItemViewType(column));
            mAdapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(column), column);
            final int clickedColumn = column;
            listen(holder, () -> mTableViewListener.onColumnHeaderClicked(holder, clickedColumn),
                    () -> mTableViewListener.onColumnHeaderLongPressed(holder, clickedColumn));
            headerRow.addView(holder.itemView);
        }
        mTableLayout.addView(headerRow);

        for (int row = 0; row < rowHeaders.size(); row++) {
            final int clickedRow = row;
            TableRow tableRow = new TableRow(getContext());
            AbstractViewHolder rowHeader = mAdapter.onCreateRowHeaderViewHolder(tableRow,
                    mAdapter.getRowHeaderItemViewType(row));
            mAdapter.onBindRowHeaderViewHolder(rowHeader, rowHeaders.get(row), row);
            listen(rowHeader, () -> mTableViewListener.onRowHeaderClicked(rowHeader, clickedRow),
                    () -> mTableViewListener.onRowHeaderLongPressed(rowHeader, clickedRow));
            tableRow.addView(rowHeader.itemView);

            List<Object> rowCells = row < cells.size() ? cells.get(row) : null;
            for (int column = 0; rowCells != null && column < rowCells.size(); column++) {
                AbstractViewHolder cell = mAdapter.onCreateCellViewHolder(tableRow,
                        mAdapter.getCellItemViewType(column));
                mAdapter.onBindCellViewHolder(cell, rowCells.get(column), column, row);
                final int clickedColumn = column;
                listen(cell, () -> {
                    selectCell(cell);
                    mTableViewListener.onCellClicked(cell, clickedColumn, clickedRow);
                }, () -> mTableViewListener.onCellLongPressed(cell, clickedColumn, clickedRow));
                tableRow.addView(cell.itemView);
            }
            mTableLayout.addView(tableRow);
        }
    }

    private void selectCell(AbstractViewHolder cell) {
        if (mSelectedCell != null && mSelectedCell != cell) {
            mSelectedCell.setSelected(AbstractViewHolder.SelectionState.UNSELECTED);
        }
        mSelectedCell = cell;
        cell.setSelected(AbstractViewHolder.SelectionState.SELECTED);
    }

    /**
     * Click and long press on the holder's view call the given actions while a listener is set.
     */
    private void listen(AbstractViewHolder holder, Runnable onClick, Runnable onLongPress) {
        holder.itemView.setOnClickListener(v -> {
            if (mTableViewListener != null) {
                onClick.run();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mTableViewListener != null) {
                onLongPress.run();
            }
            return mTableViewListener != null;
        });
    }
}
