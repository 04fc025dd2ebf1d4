// Stand-in for com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder (0.8.9 API):
// the library isn't served here. Written from the app's holders.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one TableView cell or header. The table marks the clicked cell SELECTED and the one
 * selected before it UNSELECTED.
 */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public enum SelectionState {
        SELECTED, UNSELECTED
    }

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void setSelected(SelectionState selectionState) {
        itemView.setSelected(selectionState == SelectionState.SELECTED);
    }
}
