/*
 * Binds a column header's title, sets its container width by column index, and then requests a new
 * layout so the width applies. The widths must match those CellViewHolder sets for the same
 * columns, or headers drift out of line with their cells.
 */
package com.fenbedor.sspsmartconnect.account.tableview.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.tableview.model.ColumnHeaderModel;

public class ColumnHeaderViewHolder extends AbstractViewHolder {
    final TextView columnHeaderTextView;
    final LinearLayout columnHeaderContainer;

    public ColumnHeaderViewHolder(View p_nItemView) {
        super(p_nItemView);
        columnHeaderTextView = (TextView) p_nItemView.findViewById(R.id
                .column_header_textview);
        columnHeaderContainer = (LinearLayout) p_nItemView.findViewById(R.id
                .column_header_container);
    }

    public void setColumnHeaderModel(ColumnHeaderModel p_nColumnHeaderModel, int column) {
        columnHeaderTextView.setGravity(Gravity.CENTER_VERTICAL);
        columnHeaderTextView.setText(p_nColumnHeaderModel.getData());
        // Columns 2 and 3 are 500 px and column 5 is 650 px. Every other index, including 1, wraps
        // its content, and the default branch also clears a fixed width left on a recycled holder.
        switch (column){
            case 2 :
                columnHeaderContainer.getLayoutParams().width = 500;
                break;
            case 3 :
                columnHeaderContainer.getLayoutParams().width = 500;
                break;
            case 5 :
                columnHeaderContainer.getLayoutParams().width = 650;
                break;
            default:
                columnHeaderContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        columnHeaderContainer.requestLayout();
    }
}
