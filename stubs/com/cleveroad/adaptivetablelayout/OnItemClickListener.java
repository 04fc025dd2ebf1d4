// Stand-in for com.cleveroad.adaptivetablelayout.OnItemClickListener: the library isn't served here.
// Written from the app's listeners.
package com.cleveroad.adaptivetablelayout;

/**
 * Clicks in an AdaptiveTableLayout, with table indices: row 0 is the header row and column 0 the
 * header column, so data cells start at row 1, column 1.
 */
public interface OnItemClickListener {

    void onItemClick(int row, int column);

    void onRowHeaderClick(int row);

    void onColumnHeaderClick(int column);

    void onLeftTopHeaderClick();
}
