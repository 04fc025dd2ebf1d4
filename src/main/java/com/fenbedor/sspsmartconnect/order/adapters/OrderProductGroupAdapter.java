/*
 * Lists product groups in a RecyclerView, one row per OrderProductGroupModel, showing its group
 * name and an underlined show-detail link. Clicking the row or the link forwards the position and
 * model to an OnItemClickListener. The click also moves a single highlight to that row; the
 * highlight is tracked in currentSelectedPosition and redrawn through notifyItemChanged on the old
 * and new rows. Rows fade in on every bind and are striped alternately when not highlighted.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.OrderProductGroupModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class OrderProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderProductGroupModel> listModels;
    private Context mContext;
    private final OnItemClickListener mItemClickListener;

    public OrderProductGroupAdapter(Context context, List<OrderProductGroupModel> items, OnItemClickListener itemClickListener) {
        listModels = items;
        mContext = context;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the fade-in started in onBindViewHolder so a detached view does not keep
        // animating.
        holder.itemView.clearAnimation();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product_group_view_row, parent, false);
        RecyclerView.ViewHolder vh = new MyViewItemHolder(v);
        return vh;
    }

    /**
     * A value of -1 means no row is highlighted; the field holds one position, so at most one row
     * is highlighted.
     */
    private int currentSelectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Runs on every bind, so a row fades in again whenever notifyItemChanged rebinds it,
        // including after each click.
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);

        if (holder instanceof MyViewItemHolder) {
            OrderProductGroupModel model = listModels.get(position);
            MyViewItemHolder itemHolder = (MyViewItemHolder) holder;
            itemHolder.txtGroupName.setText(ParseData.getString(model.getGroupName()));

            itemHolder.txtShowDetail.setPaintFlags(itemHolder.txtShowDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Both handlers use the position and model captured at this bind. The old row is
            // marked changed, the field moves to this position, the listener runs, and then this
            // row is marked changed. As a result, the old row loses the selected look and this row
            // gains it on rebind. Without a listener, clicks do nothing.
            itemHolder.txtShowDetail.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    int prev = currentSelectedPosition;
                    notifyItemChanged(prev);
                    currentSelectedPosition = position;
                    mItemClickListener.onClickShowDetail(itemHolder.itemView, position, model);
                    notifyItemChanged(currentSelectedPosition);
                }
            });

            itemHolder.itemView.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    int prev = currentSelectedPosition;
                    notifyItemChanged(prev);
                    currentSelectedPosition = position;
                    mItemClickListener.onClickItem(itemHolder.itemView, position, model);
                    notifyItemChanged(currentSelectedPosition);
                }
            });

            // Colours are reset to the title colour before the selection check, because a recycled
            // holder may still carry the white text of a previously highlighted row.
            itemHolder.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.title));
            itemHolder.txtShowDetail.setTextColor(ContextCompat.getColor(mContext, R.color.title));

            if (currentSelectedPosition == position) {
                itemHolder.itemView.setBackgroundResource(R.color.item_selected_check_list);
                itemHolder.txtGroupName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                itemHolder.txtShowDetail.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // When not highlighted, positions 0, 2 and 4 use the state_1 background, and
                // positions 1, 3 and 5 use the state_2 background.
                if ((position + 1) % 2 == 0) {
                    itemHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_2));
                } else {
                    itemHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listModels != null ? listModels.size() : 0;
    }

    class MyViewItemHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView txtGroupName, txtShowDetail;

        MyViewItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            txtGroupName = itemView.findViewById(R.id.txtGroupName);
            txtShowDetail = itemView.findViewById(R.id.txtShowDetail);
        }
    }

    public List<OrderProductGroupModel> getItems() {
        return listModels;
    }

    public interface OnItemClickListener {
        /**
         * Position arrives as the int bind position widened to long; object is that row's
         * OrderProductGroupModel.
         */
        void onClickItem(View view, long position, Object object);
        void onClickShowDetail(View view, long position, Object object);
    }

    /**
     * Only clears the field and does not notify, so a highlighted row keeps its look until
     * something rebinds it.
     */
    public void resetCurrentSeletedPosition() {
        currentSelectedPosition = -1;
    }

}
