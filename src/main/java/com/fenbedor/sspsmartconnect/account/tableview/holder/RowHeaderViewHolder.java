/*
 * Holds a row header's text view, found once by id when the holder is created and reachable both
 * through the public field and its getter.
 */
package com.fenbedor.sspsmartconnect.account.tableview.holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;

public class RowHeaderViewHolder extends AbstractViewHolder {
    public final TextView rowHeaderTextView;

    public RowHeaderViewHolder(View p_nItemView) {
        super(p_nItemView);
        rowHeaderTextView = (TextView) p_nItemView.findViewById(R.id.row_header_textview);
    }

    public TextView getRowHeaderTextView() {
        return rowHeaderTextView;
    }
}
