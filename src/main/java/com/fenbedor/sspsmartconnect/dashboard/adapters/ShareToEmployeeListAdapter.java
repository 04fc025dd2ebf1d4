/*
 * Shows the employees a template is shared with, each row holding a name and a checkbox bound to
 * the ShareModel write flag. Clicks, long clicks and checkbox changes go to an optional listener
 * along with the adapter position. A busy flag set around binding keeps the setChecked call made
 * during binding from being reported as a user change.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.models.ShareModel;

import java.util.List;

public class ShareToEmployeeListAdapter extends RecyclerView.Adapter<ShareToEmployeeListAdapter.EmployeeListViewHolder> {
    private List<ShareModel> mShareList;

    /**
     * Shared by all holders and true only while onBindViewHolder runs, so a checkbox change seen
     * while it is true comes from binding, not from the user.
     */
    private boolean mAdapterBusy = false;

    private OnItemActionListener mOnItemActionListener;

    public ShareToEmployeeListAdapter(List<ShareModel> shareList) {
        mShareList = shareList;
    }

    @Override
    public EmployeeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_edit_share_to_employee_list_item, parent, false);
        return new EmployeeListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mShareList.size();
    }

    @Override
    public void onBindViewHolder(EmployeeListViewHolder holder, int position) {
        mAdapterBusy = true;
        holder.tvName.setText(mShareList.get(position).getUserFullName());
        // This setChecked fires the checkbox listener, which the busy flag set above suppresses.
        holder.cbAllowAnswer.setChecked(mShareList.get(position).isWriteFlg());
        mAdapterBusy = false;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener){
        mOnItemActionListener = onItemActionListener;
    }

    /**
     * A non-static inner class so its listeners can read the enclosing adapter's
     * mOnItemActionListener and mAdapterBusy.
     */
    class EmployeeListViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private CheckBox cbAllowAnswer;

        EmployeeListViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            cbAllowAnswer = itemView.findViewById(R.id.cbAllowAnswer);

            // The listener may be set or replaced after holders exist, because it is read at event
            // time rather than captured here.
            itemView.setOnClickListener(v -> {
                if (mOnItemActionListener != null) {
                    // The position is passed on unchanged; RecyclerView returns NO_POSITION (-1)
                    // when a holder's position is not currently known, for example while the item
                    // is being removed.
                    mOnItemActionListener.onItemClick(v, getAdapterPosition());
                }
            });

            itemView.setOnLongClickListener(v -> {
                if (mOnItemActionListener != null) {
                    mOnItemActionListener.onItemLongClick(v, getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so the view's normal touch
                // handling continues.
                return false;
            });

            cbAllowAnswer.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mOnItemActionListener != null && !mAdapterBusy)  {
                    mOnItemActionListener.onItemCheckboxCheckedChange(getAdapterPosition(), isChecked);
                }

            });
        }
    }

    public interface OnItemActionListener{
        void onItemCheckboxCheckedChange(int position, boolean isChecked);

        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

}
