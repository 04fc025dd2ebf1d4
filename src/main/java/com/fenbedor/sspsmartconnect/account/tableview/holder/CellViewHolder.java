/*
 * Binds one table cell's text, alignment, truncation side and container width from a CellModel,
 * picking the styling by column index, and recolors the text when the table's selection state
 * changes. Holders are reused across columns, so every branch of setCellModel resets gravity,
 * ellipsize and width instead of relying on earlier values. The widths per column match those in
 * ColumnHeaderViewHolder, and headers line up with their cells only while both keep the same
 * numbers.
 */
package com.fenbedor.sspsmartconnect.account.tableview.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.tableview.model.CellModel;

public class CellViewHolder extends AbstractViewHolder {
    private final TextView cellTextView;
    private final LinearLayout cellContainer;

    public CellViewHolder(View itemView) {
        super(itemView);
        cellTextView = (TextView) itemView.findViewById(R.id.cell_data);
        cellContainer = (LinearLayout) itemView.findViewById(R.id.cell_container);
    }

    /**
     * Columns 2 and 3 get a fixed 500 px container and column 5 gets 650 px. Column 1 and any
     * other index wrap their content and truncate from the start, and only column 1 translates
     * data values.
     */
    public void setCellModel(CellModel cellModel, int column) {
        if (column == 1){
            cellTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            cellTextView.setEllipsize(TextUtils.TruncateAt.START);
            // Data is compared as text ignoring case, so "image" or "pdf" shows a string resource
            // instead. A null model value becomes the text "null" through String.valueOf.
            if(String.valueOf(cellModel.getData()).equalsIgnoreCase("Image")){
                cellTextView.setText(R.string.image);
            }else if(String.valueOf(cellModel.getData()).equalsIgnoreCase("PDF")){
                cellTextView.setText(R.string.pdf);
            }else {
                cellTextView.setText(String.valueOf(cellModel.getData()));
            }
            // Changing the existing LayoutParams shows nothing on screen until the layout request
            // at the end of the method.
            cellContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }else {
            if(column == 2){
                cellTextView.setGravity(Gravity.CENTER_VERTICAL);
                cellTextView.setEllipsize(TextUtils.TruncateAt.END);
                cellTextView.setText(String.valueOf(cellModel.getData()));
                cellContainer.getLayoutParams().width = 500;
            }else if(column == 3){
                cellTextView.setGravity(Gravity.CENTER_VERTICAL);
                cellTextView.setEllipsize(TextUtils.TruncateAt.END);
                cellTextView.setText(String.valueOf(cellModel.getData()));
                cellContainer.getLayoutParams().width = 500;
            }else if(column == 5){
                cellTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                cellTextView.setEllipsize(TextUtils.TruncateAt.END);
                cellTextView.setText(String.valueOf(cellModel.getData()));
                cellContainer.getLayoutParams().width = 650;
            }else {
                cellTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                cellTextView.setEllipsize(TextUtils.TruncateAt.START);
                cellTextView.setText(String.valueOf(cellModel.getData()));
                cellContainer.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        // requestLayout travels up to the parents, so the container's new width is measured on the
        // next pass.
        cellTextView.requestLayout();
    }

    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        // Any state other than SELECTED falls back to the unselected color, so deselecting
        // restores the normal text.
        if (p_nSelectionState == SelectionState.SELECTED) {
            cellTextView.setTextColor(ContextCompat.getColor(cellTextView.getContext(), R.color.selected_text_color));
        } else {
            cellTextView.setTextColor(ContextCompat.getColor(cellTextView.getContext(), R.color.unselected_text_color));
        }
    }
}
