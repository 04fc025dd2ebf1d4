// Stand-in for com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter: the library isn't
// served here. Written from the app's adapters: the methods they override and the ones they call.
package com.cleveroad.adaptivetablelayout;

import android.view.ViewGroup;

/**
 * Feeds an AdaptiveTableLayout. Counts include the header row and the header column. Indices are
 * the table's: row 0 / column 0 are the headers, data cells are rows 1.. and columns 1.. (see
 * AdaptiveTableLayout for the sizes).
 */
public abstract class LinkedAdaptiveTableAdapter<VH extends ViewHolderImpl> {
    private OnItemClickListener mOnItemClickListener;
    private OnScrollListener mOnScrollListener;
    // The table showing this adapter, or null.
    AdaptiveTableLayout mTableLayout;

    public abstract int getRowCount();

    public abstract int getColumnCount();

    public abstract VH onCreateItemViewHolder(ViewGroup parent);

    public abstract VH onCreateColumnHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateRowHeaderViewHolder(ViewGroup parent);

    public abstract VH onCreateLeftTopHeaderViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int row, int column);

    public abstract void onBindHeaderColumnViewHolder(VH holder, int column);

    public abstract void onBindHeaderRowViewHolder(VH holder, int row);

    public abstract void onBindLeftTopHeaderViewHolder(VH holder);

    public abstract int getColumnWidth(int column);

    public abstract int getHeaderColumnHeight();

    public abstract int getRowHeight(int row);

    public abstract int getHeaderRowWidth();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public OnScrollListener getOnScrollListener() {
        return mOnScrollListener;
    }

    /**
     * The table showing this adapter rebuilds all its cells from the adapter's current counts.
     */
    public void notifyDataSetChanged() {
        if (mTableLayout != null) {
            mTableLayout.notifyDataSetChanged();
        }
    }

    /**
     * The table showing this adapter takes the sizes from the adapter again.
     */
    public void notifyLayoutChanged() {
        if (mTableLayout != null) {
            mTableLayout.notifyLayoutChanged();
        }
    }
}
