/*
 * Shows checklist templates as selectable rows, each with a name, an expiry text, and a
 * completed/total question count drawn as an animated circular progress bar. The adapter owns its
 * list: refreshList and addList compute a DiffUtil diff against the current list, dispatch the
 * resulting change notifications, then swap in the new list. A tap makes the tapped position the
 * single selected row, rebinds the old and the new selected rows so only one is highlighted, and
 * passes the tap to the listener. Expired templates are drawn in red, and unselected rows
 * alternate between two backgrounds.
 */
package com.fenbedor.sspsmartconnect.checklist.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.customviews.ProgressBarAnimation;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.ArrayList;
import java.util.List;

/**
 * CheckListTemplateAdapter
 */
public class CheckListTemplateAdapter extends RecyclerView.Adapter<CheckListTemplateAdapter.MyViewHolder> {
    /**
     * Called on every tap with no null check, so the constructor must be given a non-null
     * listener.
     */
    private final OnItemClickListener mItemClickListener;
    /**
     * Starts empty; refreshList replaces it with a new list instead of changing it in place.
     */
    private List<CheckListTemplateModel> listTemplateModels = new ArrayList<>();
    private Context mContext;
    /**
     * -1 means no row is selected yet, so no position matches it in onBindViewHolder.
     */
    private int currentSeletedPosition = -1;
    private boolean isLoadMore = false;

    public CheckListTemplateAdapter(Context _mContext, OnItemClickListener itemClickListener) {
        this.mContext = _mContext;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_list_template_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (!isLoadMore) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }
        final CheckListTemplateModel model = listTemplateModels.get(position);
        holder.itemView.setOnClickListener(v -> { // update list item selected state
            // Uses the holder's current adapter position, not the captured bind position, because
            // items can move after binding; NO_POSITION means the holder is being removed, so the
            // tap is ignored.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // Order matters: the old row is invalidated before the selection changes and the new
            // row after it, so both rebind with the right highlight. For example, tapping row 4
            // while row 1 is selected rebinds row 1 as plain and row 4 as selected.
            notifyItemChanged(currentSeletedPosition);
            currentSeletedPosition = clickedPosition;
            mItemClickListener.onClick(holder.itemView, clickedPosition, model);
            notifyItemChanged(currentSeletedPosition);
        });
        if (model != null) {
            holder.txtTemplateName.setText(ParseData.getString(model.getTemplateName()));
            // Cleared first because holders are recycled; otherwise an empty expiry format would
            // keep the previous row's text.
            holder.txtTimeExpired.setText("");
            if (!TextUtils.isEmpty(model.getTimeExpiredFormat())) {
                holder.txtTimeExpired.setText(model.getTimeExpiredFormat());
            }
            // set text, percent and background color
            if (model.isExpired()) {
                // Expired rows get red text and the expired progress drawable. Both branches set
                // every color and drawable, so a recycled holder never keeps the other state's
                // styling.
                holder.txtTemplateName.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.txtTimeExpired.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.txtCompletedPercent.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.progressBarPercent.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circular_progress_bar_expired));
            } else {
                holder.txtTemplateName.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                holder.txtTimeExpired.setTextColor(ContextCompat.getColor(mContext, R.color.year));
                holder.txtCompletedPercent.setTextColor(ContextCompat.getColor(mContext, R.color.title));
                holder.progressBarPercent.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.circular_progress_bar));
            }
            // set percent complete question
            String textPercentComplete = model.getCompletedQuestion() + "/" + model.getTotalQuestion();
            holder.txtCompletedPercent.setText(textPercentComplete);
            // The max is the total count and the progress is the completed count, so the ring
            // fills by the completed fraction: 3 of 12 answered shows "3/12" and a quarter-filled
            // ring.
            holder.progressBarPercent.setMax(model.getTotalQuestion());
            int currentPercent = model.getCompletedQuestion();
            // Built with 0 and the completed count and run for 200 ms on every bind, including
            // rebinds caused by a selection change.
            ProgressBarAnimation anim = new ProgressBarAnimation(holder.progressBarPercent, 0, currentPercent);
            anim.setDuration(200);
            holder.progressBarPercent.startAnimation(anim);

            // change background for item selected
            if (currentSeletedPosition == position) {
                // Runs after the expired styling so a selected row always shows white text on the
                // selection color, even when it is expired.
                holder.itemView.setBackgroundResource(R.color.item_selected_check_list);
                holder.txtTemplateName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txtTimeExpired.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.txtCompletedPercent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                // Alternates by 1-based row number: positions 1, 3, 5 (the 2nd, 4th and 6th rows)
                // use state_2, and positions 0, 2, 4 use state_1.
                if (position > 0 && (position + 1) % 2 == 0) {
                    holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_2));
                } else {
                    holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_1));
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops a progress or fade animation still running when the row leaves the window.
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return (listTemplateModels != null) ? listTemplateModels.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTemplateName, txtTimeExpired;
        TextView txtCompletedPercent;
        ProgressBar progressBarPercent;
        View itemView;

        MyViewHolder(View view) {
            super(view);
            itemView = view;
            txtTemplateName = itemView.findViewById(R.id.txtTemplateName);
            txtTimeExpired = itemView.findViewById(R.id.txtTimeExpired);
            txtCompletedPercent = itemView.findViewById(R.id.txtCompletedPercent);
            progressBarPercent = itemView.findViewById(R.id.progressBarPercent);
        }
    }

    /**
     * Handle compare list item
     *
     * @param newList new list instead
     */
    public void refreshList(List<CheckListTemplateModel> newList) {
        // The callback reads listTemplateModels as the old list, so the diff must be computed and
        // dispatched before the field is reassigned; swapping first would compare the new list
        // with itself and send no updates.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffUtilCallbacks(newList));
        diffResult.dispatchUpdatesTo(CheckListTemplateAdapter.this);
        listTemplateModels = newList;
    }

    /**
     * Handle add model in list
     *
     * @param list add model CheckListTemplateModel in list
     */
    public void addList(List<CheckListTemplateModel> list) {
        // Copies the current list so the old list stays unchanged for the diff; appending to it
        // directly would make the old list and the new list the same object.
        final List<CheckListTemplateModel> newList = new ArrayList<>(listTemplateModels);
        newList.addAll(list);
        refreshList(newList);
    }

    /**
     * Handle compare list item
     */
    public class ListDiffUtilCallbacks extends DiffUtil.Callback {
        private List<CheckListTemplateModel> newList;

        ListDiffUtilCallbacks(List<CheckListTemplateModel> newList) {
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return listTemplateModels.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Items match by template id, so a template whose other fields changed counts as an
            // update of the same row, not a removal and an insert.
            return listTemplateModels.get(oldItemPosition).getTemplateId() == newList.get(newItemPosition).getTemplateId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Content equality comes from CheckListTemplateModel.equals; matched rows that are not
            // equal by it get a change notification and are rebound.
            return listTemplateModels.get(oldItemPosition).equals(newList.get(newItemPosition)); // Equals method
        }
    }

    /**
     * Function get list item
     *
     * @return list CheckListTemplateModel
     */
    public List<CheckListTemplateModel> getItems() {
        // Returns the adapter's own list, the one refreshList diffs against; changing it without
        // going through refreshList or addList leaves the shown rows out of step.
        return listTemplateModels;
    }

    /**
     * Function set load more
     *
     * @param loadMore boolean
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public interface OnItemClickListener {
        /**
         * id is the adapter position of the tapped row, not the template id.
         */
        void onClick(View view, long id, Object model);
    }
}
