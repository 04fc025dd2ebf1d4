// Stand-in for com.cleveroad.adaptivetablelayout.ViewHolderImpl: the library isn't served here.
// Written from the app's use: a holder built around one item view.
package com.cleveroad.adaptivetablelayout;

import android.view.View;

/**
 * Holds the view of one table cell or header.
 */
public class ViewHolderImpl {
    private final View mItemView;

    public ViewHolderImpl(View itemView) {
        mItemView = itemView;
    }

    public View getItemView() {
        return mItemView;
    }
}
