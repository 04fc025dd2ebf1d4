/*
 * Shows picked image files, each loaded from disk with Picasso. A row shows a numbered badge when
 * its item has a non-zero index. Taps report only the row position to the listener, and the
 * listener owns any change to the list or the indices. The adapter reads each item's path and
 * index on every bind.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.PickImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class PickImageAdapter extends RecyclerView.Adapter<PickImageAdapter.ViewHolder> {
    private Context mContext;
    private List<PickImage> mPickImageList;
    private onClickItemListener mOnClickItemListener;

    public PickImageAdapter(Context context, List<PickImage> list, onClickItemListener listener) {
        this.mContext = context;
        this.mPickImageList = list;
        this.mOnClickItemListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pick_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PickImage pickImage = mPickImageList.get(position);
        // The image is scaled to fill a 1024 by 1024 box and the overflow is cropped, so large
        // photos are decoded at a bounded size.
        Picasso.get().load(new File(pickImage.getFilePath())).resize(1024, 1024).centerCrop().into(holder.imgPickImage);
        // An index of 0 means the image has no number, so the badge is hidden. Any other value,
        // for example 3, is shown as "3". Both branches set the visibility, so a recycled row
        // never keeps an old badge.
        if (pickImage.getIndex() == 0) {
            holder.llIndex.setVisibility(View.GONE);
        } else {
            holder.tvIndex.setText(String.valueOf(pickImage.getIndex()));
            holder.llIndex.setVisibility(View.VISIBLE);
        }
        // The lambda captures the position at bind time, and the listener receives that value.
        holder.itemView.setOnClickListener(v -> mOnClickItemListener.onClick(position));

    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return mPickImageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgPickImage)
        ImageView imgPickImage;
        @BindView(R.id.tvIndex)
        TextView tvIndex;
        @BindView(R.id.llIndex)
        LinearLayout llIndex;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickItemListener {
        void onClick(int position);
    }
}
