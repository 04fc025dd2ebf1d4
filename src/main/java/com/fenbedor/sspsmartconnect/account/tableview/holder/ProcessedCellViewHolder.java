/*
 * Shows a table cell's processed flag as a checkbox, and setCellModel sets its checked state from
 * the model each time the cell is bound.
 */
package com.fenbedor.sspsmartconnect.account.tableview.holder;

import android.view.View;
import android.widget.CheckBox;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.tableview.model.CellModel;

public class ProcessedCellViewHolder extends AbstractViewHolder {
    private final CheckBox cellCheckBoxProcessed;

    public ProcessedCellViewHolder(View itemView) {
        super(itemView);
        cellCheckBoxProcessed = (CheckBox) itemView.findViewById(R.id.cell_checkbox_processed);
        cellCheckBoxProcessed.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });
    }

    public void setCellModel(CellModel cellModel) {
        // The data is unboxed to boolean, so the model must carry a Boolean. Any other type throws
        // ClassCastException, and null throws NullPointerException.
        boolean isProcessed = (boolean) cellModel.getData();
        cellCheckBoxProcessed.setChecked(isProcessed);
    }
}
