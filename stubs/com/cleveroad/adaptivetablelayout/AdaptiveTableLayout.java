// Stand-in for com.cleveroad.adaptivetablelayout.AdaptiveTableLayout: the library isn't served here,
// and the app calls members the published one lacks (getLayoutScrollX/Y, scrollBackToTop, the
// adapter's OnScrollListener). Written from the app's use, not from the library.
package com.cleveroad.adaptivetablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small table that scrolls both ways.
 * <p>
 * Indices: table row 0 is the header row (left-top header, then the column headers) and table
 * column 0 the header column (the row headers). The adapter's counts include them, as the app's
 * data sources count (rows = items + 1, columns = header labels with the left-top label at 0).
 * The adapter and the OnItemClickListener get table indices: onBindHeaderColumnViewHolder(h, c)
 * and onColumnHeaderClick(c) with c = 1..columns-1, onBindHeaderRowViewHolder(h, r) and
 * onRowHeaderClick(r) with r = 1..rows-1, onBindViewHolder(h, r, c) and onItemClick(r, c) with
 * both from 1, so data item r - 1 shows in table row r.
 * <p>
 * Sizes, in pixels: row 0 is getHeaderColumnHeight() high, column 0 getHeaderRowWidth() wide,
 * data column c is getColumnWidth(c) wide and data row r getRowHeight(r) high, the same indices
 * as in onBindViewHolder.
 * <p>
 * The cell views of every row are made when the adapter is set or changed and the header row is
 * bound then. A data row is bound each time it comes into view (after layout and on scrolling),
 * as a recycling table would do: the adapters page their data from their row-header binding.
 * A scroll that reaches an edge tells the adapter's OnScrollListener.
 */
public class AdaptiveTableLayout extends FrameLayout {
    private final ScrollView mVerticalScroll;
    private final HorizontalScrollView mHorizontalScroll;
    private final LinearLayout mRowsLayout;
    private LinkedAdaptiveTableAdapter<ViewHolderImpl> mAdapter;
    // Holders of each table row, column 0 first.
    private final List<ViewHolderImpl[]> mHolders = new ArrayList<>();
    // Which data rows were in view at the last check.
    private boolean[] mRowInView = new boolean[0];
    // Changes on every rebuild, so a binding that rebuilt the table stops the old pass.
    private int mGeneration;

    public AdaptiveTableLayout(Context context) {
        this(context, null);
    }

    public AdaptiveTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRowsLayout = new LinearLayout(context);
        mRowsLayout.setOrientation(LinearLayout.VERTICAL);
        mHorizontalScroll = new HorizontalScrollView(context);
        mHorizontalScroll.addView(mRowsLayout);
        mVerticalScroll = new ScrollView(context);
        mVerticalScroll.addView(mHorizontalScroll);
        addView(mVerticalScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mVerticalScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            bindRowsInView();
            OnScrollListener listener = mAdapter != null ? mAdapter.getOnScrollListener() : null;
            if (listener != null && y != oldY) {
                if (y <= 0) {
                    listener.onReachTop();
                } else if (y + v.getHeight() >= mHorizontalScroll.getHeight()) {
                    listener.onReachBottom();
                }
            }
        });
        mHorizontalScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            OnScrollListener listener = mAdapter != null ? mAdapter.getOnScrollListener() : null;
            if (listener != null && x != oldX) {
                if (x <= 0) {
                    listener.onReachLeft();
                } else if (x + v.getWidth() >= mRowsLayout.getWidth()) {
                    listener.onReachRight();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(LinkedAdaptiveTableAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.mTableLayout = null;
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.mTableLayout = this;
        }
        rebuild();
    }

    public void notifyDataSetChanged() {
        rebuild();
    }

    /**
     * Takes every size from the adapter again. A changed row or column count rebuilds the table.
     */
    public void notifyLayoutChanged() {
        if (mAdapter == null) {
            return;
        }
        if (mAdapter.getRowCount() != mHolders.size()
                || (!mHolders.isEmpty() && mAdapter.getColumnCount() != mHolders.get(0).length)) {
            rebuild();
            return;
        }
        for (int row = 0; row < mHolders.size(); row++) {
            ViewHolderImpl[] holders = mHolders.get(row);
            for (int column = 0; column < holders.length; column++) {
                View view = holders[column].getItemView();
                view.getLayoutParams().width = width(column);
                view.getLayoutParams().height = height(row);
                view.requestLayout();
            }
        }
    }

    public int getLayoutScrollX() {
        return mHorizontalScroll.getScrollX();
    }

    public int getLayoutScrollY() {
        return mVerticalScroll.getScrollY();
    }

    /**
     * Scrolls the table content to x, y (clamped to the content).
     */
    @Override
    public void scrollTo(int x, int y) {
        mHorizontalScroll.scrollTo(x, 0);
        mVerticalScroll.scrollTo(0, y);
    }

    /**
     * Back to the first row and the first column.
     */
    public void scrollBackToTop() {
        scrollTo(0, 0);
    }

    /**
     * Rows moved by dragging, new position to old position. Rows can't be dragged in this table,
     * so no row ever moves and the map is empty.
     */
    public Map<Integer, Integer> getLinkedAdapterRowsModifications() {
        return new HashMap<>();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bindRowsInView();
    }

    private int width(int column) {
        return column == 0 ? mAdapter.getHeaderRowWidth() : mAdapter.getColumnWidth(column);
    }

    private int height(int row) {
        return row == 0 ? mAdapter.getHeaderColumnHeight() : mAdapter.getRowHeight(row);
    }

    /**
     * Makes the views of all rows from the adapter and binds the header row. Data rows are bound
     * once laid out in view.
     */
    private void rebuild() {
        mGeneration++;
        mRowsLayout.removeAllViews();
        mHolders.clear();
        if (mAdapter == null) {
            mRowInView = new boolean[0];
            return;
        }
        int rows = mAdapter.getRowCount();
        int columns = mAdapter.getColumnCount();
        mRowInView = new boolean[rows];
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            ViewHolderImpl[] holders = new ViewHolderImpl[columns];
            for (int column = 0; column < columns; column++) {
                ViewHolderImpl holder;
                if (row == 0) {
                    holder = column == 0 ? mAdapter.onCreateLeftTopHeaderViewHolder(rowLayout)
                            : mAdapter.onCreateColumnHeaderViewHolder(rowLayout);
                } else {
                    holder = column == 0 ? mAdapter.onCreateRowHeaderViewHolder(rowLayout)
                            : mAdapter.onCreateItemViewHolder(rowLayout);
                }
                final int clickedRow = row;
                final int clickedColumn = column;
                holder.getItemView().setOnClickListener(v -> onCellClick(clickedRow, clickedColumn));
                rowLayout.addView(holder.getItemView(), new LinearLayout.LayoutParams(width(column), height(row)));
                holders[column] = holder;
            }
            mHolders.add(holders);
            mRowsLayout.addView(rowLayout);
        }
        if (rows > 0) {
            ViewHolderImpl[] header = mHolders.get(0);
            for (int column = 0; column < columns; column++) {
                if (column == 0) {
                    mAdapter.onBindLeftTopHeaderViewHolder(header[0]);
                } else {
                    mAdapter.onBindHeaderColumnViewHolder(header[column], column);
                }
            }
        }
    }

    /**
     * Binds the data rows that came into view since the last check. Rows not laid out yet are
     * out of view.
     */
    private void bindRowsInView() {
        if (mAdapter == null) {
            return;
        }
        int generation = mGeneration;
        int top = mVerticalScroll.getScrollY();
        int bottom = top + mVerticalScroll.getHeight();
        for (int row = 1; row < mHolders.size(); row++) {
            View rowLayout = mRowsLayout.getChildAt(row);
            boolean inView = rowLayout.getBottom() > top && rowLayout.getTop() < bottom;
            if (inView && !mRowInView[row]) {
                mRowInView[row] = true;
                ViewHolderImpl[] holders = mHolders.get(row);
                for (int column = 0; column < holders.length && generation == mGeneration; column++) {
                    if (column == 0) {
                        mAdapter.onBindHeaderRowViewHolder(holders[0], row);
                    } else {
                        mAdapter.onBindViewHolder(holders[column], row, column);
                    }
                }
                if (generation != mGeneration) {
                    return;
                }
            }
            mRowInView[row] = inView;
        }
    }

    private void onCellClick(int row, int column) {
        OnItemClickListener listener = mAdapter != null ? mAdapter.getOnItemClickListener() : null;
        if (listener == null) {
            return;
        }
        if (row == 0 && column == 0) {
            listener.onLeftTopHeaderClick();
        } else if (row == 0) {
            listener.onColumnHeaderClick(column);
        } else if (column == 0) {
            listener.onRowHeaderClick(row);
        } else {
            listener.onItemClick(row, column);
        }
    }
}
