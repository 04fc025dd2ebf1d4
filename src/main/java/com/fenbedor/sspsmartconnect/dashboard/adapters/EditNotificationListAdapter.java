/*
 * Binds a list of notification settings into RecyclerView rows, each showing a name, a note and an
 * on/off switch. Every holder the adapter creates is also kept in a list that callers read through
 * getViewHolders, and each holder records the id of the setting it last displayed. Switch changes
 * go to a single listener that receives only the new checked state, so which row changed has to be
 * found through the held holders' ids and switches.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.models.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class EditNotificationListAdapter extends RecyclerView.Adapter<EditNotificationListAdapter.NotificationViewHolder> {

    private List<NotificationModel> mNotificationModels;

    /**
     * Grows by one on each onCreateViewHolder call and is never cleared here, so it holds every
     * holder RecyclerView has made, recycled ones included, not one entry per item.
     */
    private List<NotificationViewHolder> mViewHolders = new ArrayList<>();

    private OnItemEventListener mOnItemEventListener;

    public EditNotificationListAdapter(List<NotificationModel> notificationModels, OnItemEventListener onItemEventListener) {
        mNotificationModels = notificationModels;
        mOnItemEventListener = onItemEventListener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_notification_setting_row_item, parent, false);
        NotificationViewHolder notificationViewHolder= new NotificationViewHolder(view);
        mViewHolders.add(notificationViewHolder);
        return notificationViewHolder;

    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.setId(mNotificationModels.get(position).getId());
        holder.tvName.setText(mNotificationModels.get(position).getNotificationName());
        holder.tvDesc.setText(mNotificationModels.get(position).getNotificationNote());
        // The listener is detached before setChecked so that restoring a recycled row's state does
        // not fire the old listener and report a change the user never made.
        holder.swFlag.setOnCheckedChangeListener(null);
        holder.swFlag.setChecked(mNotificationModels.get(position).isNotificationFlg());
        // The listener is attached again only after the checked state is set, so only later user
        // toggles reach onSwitchCheckedChange.
        holder.swFlag.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOnItemEventListener.onSwitchCheckedChange(isChecked);
        });
    }

    @Override
    public int getItemCount() {
        return mNotificationModels.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvDesc;
        private Switch swFlag;

        /**
         * Set on every bind, so after recycling it names the setting currently shown rather than
         * the one the holder was first built for.
         */
        private int id; //NotificationSettings

        NotificationViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvNotificationName);
            tvDesc = (TextView) itemView.findViewById(R.id.tvNotificationDesc);
            swFlag = (Switch) itemView.findViewById(R.id.swNotificationFlag);
        }
        public Switch getSwFlag() {
            return swFlag;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public List<NotificationViewHolder> getViewHolders() {
        return mViewHolders;
    }

    public interface OnItemEventListener{
        void onSwitchCheckedChange(boolean isChecked);
    }

}
