/*
 * Shows purchase units as a single-choice list, with position 0 drawn as a header row instead of a
 * unit. Positions index listModels directly, so the unit at index 0 never appears as an item, and
 * the row count equals the list size. Selection is stored in each model's selected flag. A click
 * clears the flag on the previously clicked unit, sets it on the new one and refreshes both rows,
 * and getItems returns the list so the caller can find the choice.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.PurchaseUnitModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class PurchaseUnitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_ITEM = 1;

    private List<PurchaseUnitModel> listModels;
    private Context mContext;
    /**
     * Index of the last clicked row, or -1 before any click, so the first click has nothing to
     * clear.
     */
    private int currentSeletedPosition = -1;

    public PurchaseUnitItemAdapter(Context context, List<PurchaseUnitModel> listItem) {
        this.listModels = listItem;
        this.mContext = context;
    }

    /**
     * Stops the fade-in started on bind so that a recycled view does not keep animating.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // TYPE_HEADER is returned only for position 0, so only that row gets the header layout.
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_unit_switch_header, parent, false);
            vh = new PurchaseUnitItemAdapter.MyViewHeaderHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_unit_switch_item, parent, false);
            vh = new PurchaseUnitItemAdapter.MyViewItemHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);
        // The click lambda captures this bind's position and unit. notifyItemChanged rebinds the
        // row, which replaces the listener with a new one.
        if (holder instanceof MyViewItemHolder) {
            PurchaseUnitModel purchaseUnit = listModels.get(position);
            MyViewItemHolder temp = (PurchaseUnitItemAdapter.MyViewItemHolder) holder;
            temp.itemView.setOnClickListener(v -> {
                // The previous row is refreshed before the new one is marked. Clicking the row
                // that is already selected clears the flag and sets it again on the same unit, so
                // that unit stays selected.
                if (currentSeletedPosition >= 0) {
                    PurchaseUnitModel purchaseUnitModel = listModels.get(currentSeletedPosition);
                    if (purchaseUnitModel != null) {
                        purchaseUnitModel.setSelected(false);
                        notifyItemChanged(currentSeletedPosition);
                    }
                }
                currentSeletedPosition = position;
                purchaseUnit.setSelected(true);
                notifyItemChanged(currentSeletedPosition);
            });
            // The image is reset to unchecked first, because a recycled holder may still show the
            // checked image from another unit.
            temp.imvSelected.setImageResource(R.drawable.ic_radio_unchecked);
            if (purchaseUnit.isSelected()) {
                temp.imvSelected.setImageResource(R.drawable.ic_radio_checked);
            }
            temp.txtPurchaseUnit.setText(ParseData.getString(purchaseUnit.getPurchaseUnit()));
            temp.txtPack.setText(purchaseUnit.getPack());
            temp.txtPurchaseUnit.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            temp.txtPack.setTextColor(ContextCompat.getColor(mContext, R.color.title));

            // An even (position + 1) means an odd position. Position 1 gets state_2, position 2
            // gets state_1, and position 3 gets state_2 again; the header at 0 also uses state_1.
            if ((position + 1) % 2 == 0) {
                temp.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_2));
            } else {
                temp.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
            }
        }
        if (holder instanceof MyViewHeaderHolder) {
            MyViewHeaderHolder headerView = (MyViewHeaderHolder) holder;
            headerView.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // No extra slot is added for the header, because it takes position 0 in place of the first
        // unit.
        return listModels != null ? listModels.size() : 0;
    }

    /**
     * Returns the adapter's own list; the chosen unit is the one whose selected flag is set.
     */
    public List<PurchaseUnitModel> getItems() {
        return listModels;
    }

    class MyViewItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView txtPurchaseUnit;
        TextView txtPack;
        private final ImageView imvSelected;

        MyViewItemHolder(View v) {
            super(v);
            this.itemView = v;
            txtPurchaseUnit = v.findViewById(R.id.txtPurchaseUnit);
            txtPack = v.findViewById(R.id.txtPack);
            imvSelected = v.findViewById(R.id.imvSelected);
        }
    }

    /**
     * Header row with no data to bind; onBindViewHolder sets only its background.
     */
    class MyViewHeaderHolder extends RecyclerView.ViewHolder {
        View itemView;
        LinearLayout llTitleTableView;

        MyViewHeaderHolder(View v) {
            super(v);
            this.itemView = v;
            llTitleTableView = itemView.findViewById(R.id.llTitleTableView);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }
}
