/*
 * Shows a list of multiple-choice options as checkboxes in a RecyclerView and writes each toggle
 * straight back into that option's model before telling the listener. The adapter keeps the
 * caller's list by reference, so the selected and read-only flags on those models are the state
 * shared between the screen and the rows. Each bind sets the label, the checked state and the
 * enabled state from the model, then attaches a fresh change listener. Rows fade in unless
 * isLoadMore is set, and the animation is cleared when a row leaves the window.
 */
package com.fenbedor.sspsmartconnect.checklist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.models.TemplateMultipleChoiceModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class TmpMultiSelectionAdapter extends RecyclerView.Adapter<TmpMultiSelectionAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied, so edits made through getItems or by the caller need a notify
     * call on this adapter before the rows redraw.
     */
    private List<TemplateMultipleChoiceModel> listTemplateModels;
    private Context mContext;
    private final OnItemClickListener mItemClickListener;
    private long mCurrentUserId;
    private int currentSeletedPosition = RecyclerView.NO_POSITION;
    private boolean isLoadMore = false;

    public void setCurrentUserId(long currentUserId) {
        this.mCurrentUserId = currentUserId;
    }

    public TmpMultiSelectionAdapter(Context context, List<TemplateMultipleChoiceModel> listTemplateModels, OnItemClickListener itemClickListener) {
        this.listTemplateModels = listTemplateModels;
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tmp_multi_selection_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        if (!isLoadMore) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }

        // A null entry skips all binding, so a recycled row keeps the text, checked state and
        // listener from its last bind.
        final TemplateMultipleChoiceModel multipleChoiceModel = listTemplateModels.get(position);
        if (multipleChoiceModel != null) {
            holder.itemCheckBox.setText(ParseData.getString(multipleChoiceModel.getItemValue()));
            // The old listener is removed before setChecked so a recycled checkbox never fires its
            // previous row's listener into this model, and the new listener is attached only after
            // the state is set, so onCheckedChanged does not arrive during binding.
            holder.itemCheckBox.setOnCheckedChangeListener(null);
            holder.itemCheckBox.setChecked(multipleChoiceModel.isSelected());
            holder.itemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The model is updated before the callback, so the listener already sees the new
                // isSelected value; the bound position is passed as the long item argument.
                multipleChoiceModel.setSelected(isChecked);

                if (mItemClickListener != null) {
                    mItemClickListener.onCheckedChanged(holder.itemView, position, isChecked, multipleChoiceModel);
                }
            });
            // Read-only options still show their stored state but cannot be toggled by the user.
            holder.itemCheckBox.setEnabled(!multipleChoiceModel.isReadonly());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // stop the fade-in animation of a detached item
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return listTemplateModels != null ? listTemplateModels.size() : 0;
    }

    public List<TemplateMultipleChoiceModel> getItems() {
        return this.listTemplateModels;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Refers to the same view as the base class's itemView.
         */
        View itemView;
        private final CheckBox itemCheckBox;

        MyViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            itemCheckBox = itemView.findViewById(R.id.tmp_multi_select_item_checkBox);
        }
    }

    public interface OnItemClickListener {
        void onCheckedChanged(View view, long item, boolean isSelected, Object object);
    }

    /**
     * Callback type for handing back the whole list of options, with their selected flags, once
     * choosing is done.
     */
    public interface OnFinishMultiChoiceItemsListener {
        void onFinished(List<TemplateMultipleChoiceModel> templateMultipleChoiceModels);
    }
}
