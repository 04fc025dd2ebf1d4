/*
 * Shows a list of inventory index entries in a RecyclerView, with a fixed header row at position 0
 * and one row per later position showing the entry's row index and location name.
 * onCreateViewHolder inflates the header or item layout chosen by getItemViewType.
 * onBindViewHolder fills item rows from listModels at the same position, so the list element at
 * index 0 is never bound as a row. A tap stores the tapped position and forwards the view,
 * position and model to the listener, while the highlight itself is applied only when a row is
 * bound.
 */
package com.fenbedor.sspsmartconnect.inventory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryIndexModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class InvItemDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final OnItemClickListener mItemClickListener;
    private Context mContext;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private List<InventoryIndexModel> listModels;
    /**
     * Position of the last tapped row, or -1 when none has been tapped. Each bound position is
     * compared against it to decide between the highlight and the striped background.
     */
    private int currentSeletedPosition = -1;

    public interface OnItemClickListener {
        void onClick(View v, long position, Object item);
    }

    public InvItemDetailAdapter(Context context, List<InventoryIndexModel> listModels, final InvItemDetailAdapter.OnItemClickListener itemClickListener) {
        this.listModels = listModels;
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Rows start a fade-in on every bind, so the running animation is cleared here to keep it
        // off a detached view that may be recycled.
        holder.itemView.clearAnimation();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inv_header_item_detail_row, parent, false);
            holder = new MyViewHeaderHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inv_item_detail_row, parent, false);
            holder = new MyViewItemHolder(view);
        }
        return (RecyclerView.ViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every bind, header or item, starts a fresh fade-in on the holder's view.
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);
        if (holder instanceof MyViewItemHolder) {
            final InventoryIndexModel model = listModels.get(position);
            final MyViewItemHolder detailHolder = (MyViewItemHolder) holder;
            detailHolder.itemView.setOnClickListener(view -> {
                // The position captured at bind time is stored, so the highlight follows the
                // tapped row the next time rows are bound.
                currentSeletedPosition = position;
                mItemClickListener.onClick(holder.itemView, position, model);
            });
            detailHolder.txtRowIndex.setText(ParseData.getString(model.getRowIndex()));
            detailHolder.txtLocationName.setText(model.getLocationName());
            // Text colours go back to the title colour first because holders are reused. Without
            // this, a row that was once highlighted would keep white text.
            detailHolder.txtRowIndex.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            detailHolder.txtLocationName.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            if (currentSeletedPosition == position) {
                detailHolder.itemView.setBackgroundResource(R.color.item_selected_check_list);
                detailHolder.txtRowIndex.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                detailHolder.txtLocationName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // Unselected rows alternate backgrounds: position 1 gives (1 + 1) % 2 == 0 and
                // takes state_2, and position 2 takes state_1.
                if ((position + 1) % 2 == 0) {
                    detailHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_2));
                } else
                    detailHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
            }
        }
        if (holder instanceof MyViewHeaderHolder) {
            MyViewHeaderHolder headerHolder = (MyViewHeaderHolder) holder;
            headerHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so nothing is shown, not even the header.
        return listModels != null ? listModels.size() : 0;
    }

    public List<InventoryIndexModel> getItems() {
        // Returns the adapter's own list reference, so changes made through it change what later
        // binds read.
        return listModels;
    }

    private boolean isPositionHeader(int position) {
        // Only position 0 is the header; every other position, including the last, is an item row
        // bound from listModels.
        return position == 0;
    }

    class MyViewHeaderHolder extends RecyclerView.ViewHolder {
        View itemView;
        LinearLayout llTitleTableView;

        MyViewHeaderHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            llTitleTableView = itemView.findViewById(R.id.llTitleTableView);
        }
    }

    class MyViewItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView txtRowIndex, txtLocationName;

        MyViewItemHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtRowIndex = itemView.findViewById(R.id.txtRowIndex);
            txtLocationName = itemView.findViewById(R.id.txtLocationName);
        }
    }
}
