/*
 * Shows orders as a RecyclerView list in which one row can be selected. Each bind fades the row in
 * and fills five text fields from the order. It then paints the row either as the selected row
 * with white text or with one of two alternating backgrounds. A row click moves the selection to
 * that position, reports the position and order to the listener, and rebinds both the old row and
 * the new one so only one looks selected.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class OrderViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<OrderModel> listModels;
    /**
     * Adapter position of the highlighted row; -1 means no row has been selected yet.
     */
    private int currentSeletedPosition = -1;
    private Context mContext;
    private final OnItemClickListener mItemClickListener;

    public OrderViewAdapter(Context mContext, List<OrderModel> listModels, OnItemClickListener itemClickListener) {
        this.listModels = listModels;
        this.mContext = mContext;
        this.mItemClickListener =itemClickListener;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears the fade-in started on bind, so a view leaving the window does not keep the
        // animation when it is reused.
        holder.itemView.clearAnimation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_view_row, parent, false);
        return new MyViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The fade-in restarts on every bind, including the rebinds that selection changes trigger
        // through notifyItemChanged.
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);
        if(holder instanceof MyViewItemHolder)
        {
            OrderModel data = listModels.get(position);
            MyViewItemHolder myViewItemHolder = (MyViewItemHolder) holder;
            // The listener uses the position captured at bind time; the old selection is rebound
            // first so it loses its highlight, then the new one is rebound so it gains it.
            myViewItemHolder.itemView.setOnClickListener(view1 -> {
                notifyItemChanged(currentSeletedPosition);
                currentSeletedPosition = position;
                // The listener gets the position as the id and the bound OrderModel as the object.
                mItemClickListener.onClick(holder.itemView, position,data);
                notifyItemChanged(currentSeletedPosition);
            });

            myViewItemHolder.txtOrderName.setText(ParseData.getString(data.getOrderName()));
            myViewItemHolder.txtOderDate.setText(data.getOrderDate());
            myViewItemHolder.txtDeliveryDate.setText(data.getDeliveryDate());
            myViewItemHolder.txtComment.setText(data.getComment());
            myViewItemHolder.txtDescription.setText(data.getDescription());

            // Text colors are reset to the default first because a recycled holder may still carry
            // the white text of a previously selected row.
            myViewItemHolder.txtOrderName.setTextColor(ContextCompat.getColor(mContext,R.color.title));
            myViewItemHolder.txtOderDate.setTextColor(ContextCompat.getColor(mContext,R.color.title));
            myViewItemHolder.txtDeliveryDate.setTextColor(ContextCompat.getColor(mContext,R.color.title));
            myViewItemHolder.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.title));
            myViewItemHolder.txtDescription.setTextColor(ContextCompat.getColor(mContext,R.color.title));
            if(currentSeletedPosition == position)
            {
                myViewItemHolder.itemView.setBackgroundResource(R.color.item_selected_check_list);
                myViewItemHolder.txtOrderName.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                myViewItemHolder.txtOderDate.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                myViewItemHolder.txtDeliveryDate.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                myViewItemHolder.txtComment.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                myViewItemHolder.txtDescription.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }
            else {
                // Odd positions use the second drawable and even positions the first: position 0
                // gives 1 % 2 = 1, so state 1; position 1 gives 2 % 2 = 0, so state 2.
                if((position + 1) % 2 == 0) {
                    myViewItemHolder.itemView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_inv_item_selectect_state_2));
                }
                else {
                    myViewItemHolder.itemView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_inv_item_selectect_state_1));
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return listModels != null?listModels.size():0;
    }

    class MyViewItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView txtOrderName;
        TextView txtOderDate;
        TextView txtDeliveryDate;
        TextView txtComment;
        TextView txtDescription;

        MyViewItemHolder(View itemView) {
            super(itemView);
            this.itemView =itemView;
            txtOrderName = itemView.findViewById(R.id.txtOrderName);
            txtOderDate = itemView.findViewById(R.id.txtOderDate);
            txtDeliveryDate = itemView.findViewById(R.id.txtDeliveryDate);
            txtComment = itemView.findViewById(R.id.txtComment);
            txtDescription = itemView.findViewById(R.id.txtDescription);
        }
    }
    public List<OrderModel> getItems() {
        // Returns the same list the constructor received, not a copy.
        return listModels;
    }
    /**
     * Receives the clicked row view, its adapter position and the OrderModel bound to that row.
     */
    public interface OnItemClickListener {
        public void onClick(View view, long id, Object listModels);
    }
}
