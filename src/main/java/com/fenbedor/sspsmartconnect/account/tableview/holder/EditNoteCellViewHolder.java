/*
 * Holds the edit-note image view of a table cell, exposed as a public final field so the code that
 * binds the cell can set it up directly.
 */
package com.fenbedor.sspsmartconnect.account.tableview.holder;

import android.view.View;
import android.widget.ImageView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;

public class EditNoteCellViewHolder extends AbstractViewHolder {
    public final ImageView cellImageEditNote;

    public EditNoteCellViewHolder(View itemView) {
        super(itemView);
        cellImageEditNote = (ImageView) itemView.findViewById(R.id.cell_image_view_edit_note);
    }
}
