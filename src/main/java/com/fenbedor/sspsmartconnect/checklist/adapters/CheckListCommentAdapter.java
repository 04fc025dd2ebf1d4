/*
 * Renders a list of comments in a RecyclerView and chooses, for each row, between a layout for the
 * current user's own comments and one for other users' comments. Each bind compares the comment's
 * sender id with the id set through setCurrentUserId, fills the matching half of the row and hides
 * the other half, then loads the first attachment and the avatar as images. Row taps and delete
 * taps go to the OnItemClickListener with the bound position and the model. setLoadMore turns off
 * the fade-in, and getItems returns the list the adapter was built with.
 */
package com.fenbedor.sspsmartconnect.checklist.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.models.CommentAttachment;
import com.fenbedor.sspsmartconnect.checklist.models.CommentModel;
import com.fenbedor.sspsmartconnect.utils.DownLoadUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.StringUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.util.List;

public class CheckListCommentAdapter extends RecyclerView.Adapter<CheckListCommentAdapter.MyViewHolder> {
    private final OnItemClickListener mItemClickListener;
    /**
     * Kept as the reference the caller passed in, so getItems returns that same list and the
     * caller's later changes show once the adapter is notified.
     */
    private List<CommentModel> listTemplateModels;
    private Context mContext;
    private int currentSeletedPosition = -1;
    /**
     * Defaults to 0 until setCurrentUserId is called, so before that only comments whose sender id
     * is 0 use the own-comment layout.
     */
    private long mCurrentUserId;
    /**
     * While true, onBindViewHolder skips the fade-in for every row it binds, until setLoadMore
     * sets it back to false.
     */
    private boolean isLoadMore = false;

    public CheckListCommentAdapter(Context _mContext, List<CommentModel> listRoomComment, OnItemClickListener itemClickListener) {
        this.listTemplateModels = listRoomComment;
        this.mContext = _mContext;
        this.mItemClickListener = itemClickListener;
    }

    public void setCurrentUserId(long mCurrentUserId) {
        this.mCurrentUserId = mCurrentUserId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself; passing the
        // parent still lets the row XML's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.check_list_comment_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (!isLoadMore) {
            // Starts on every bind, including rebinds of recycled rows; onViewDetachedFromWindow
            // clears it when the row leaves the window.
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            holder.itemView.startAnimation(animation);
        }
        final CommentModel model = listTemplateModels.get(position);
        // Replaced on every bind because holders are recycled; the position it reports is the one
        // passed to this bind.
        holder.itemView.setOnClickListener(v -> { // update list item selected state
            currentSeletedPosition = position;
            if (mItemClickListener != null) {
                mItemClickListener.onClick(holder.itemView, position, model);
            }
        });
        // A null entry leaves the row's views as the previous bind left them; only the click
        // listener above is updated.
        if (model != null) {
            String pathImageAttachment = "";
            // Only the first attachment is shown. With a null or empty list the path stays the
            // empty string, and the image views below are then hidden.
            if (model.getAttachments() != null && model.getAttachments().size() > 0){
                // The cast requires the attachment list to hold CommentAttachment objects; any
                // other element type throws ClassCastException here.
                pathImageAttachment = ((CommentAttachment) model.getAttachments().get(0)).getPhysicalPath();
            }
            // An exact id match picks the own-comment layout. For example, with current user 42, a
            // comment from 42 gets the own layout and the delete action, and a comment from 7 gets
            // the other-user layout.
            if (model.getFromUserID() == mCurrentUserId) {
                holder.layoutCommentCurrentUser.setVisibility(View.VISIBLE);
                holder.layoutCommentOtherUser.setVisibility(View.GONE);

                holder.txtCommentUserName.setText(ParseData.getString(model.getFromUserName()));
                holder.txtCommentDate.setText(ParseData.getString(model.getSendDateString()));

                // Null or empty content hides the message view, so a comment with only an
                // attachment shows no blank text line; otherwise the content is passed through
                // StringUtils.fromHtml.
                if (!TextUtils.isEmpty(model.getContent())) {
                    holder.txtCommentMessage.setVisibility(View.VISIBLE);
                    holder.txtCommentMessage.setText(StringUtils.fromHtml(ParseData.getString(model.getContent())));
                } else {
                    holder.txtCommentMessage.setVisibility(View.GONE);
                }

                // Delete is wired only in this branch; in the other-user branch the delete icon is
                // hidden and given no listener.
                holder.imvDeleteComment.setOnClickListener(view -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onClickDeleteComment(holder.itemView, position, model);
                    }
                });

                // The lambda needs an effectively final copy because pathImageAttachment is
                // reassigned above.
                final String finalPathImageAttachment = pathImageAttachment;
                // The preview listener is set even when there is no attachment; in that case the
                // view is set to GONE below, so it takes no taps.
                holder.imvAttachment.setOnClickListener(view -> DialogUtils.showDialogPreviewPhotoComment(mContext, mContext.getString(R.string.image_preview), finalPathImageAttachment));

                if (!TextUtils.isEmpty(pathImageAttachment)) {
                    holder.imvAttachment.setVisibility(View.VISIBLE);
                    // The placeholder and the error image are the same drawable, shown while the
                    // image loads and when the load fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_placeholder_image);
                    options.error(R.drawable.ic_placeholder_image);

                    // Loading into the ImageView replaces any earlier Glide request on that
                    // recycled view, so a late image from a previous row does not overwrite this
                    // one.
                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(pathImageAttachment)
                            .into(holder.imvAttachment);
                } else {
                    holder.imvAttachment.setVisibility(View.GONE);
                }

                // bind thumbnail avatar
                DownLoadUtils.loadImageRoundedAvatar(holder.imvCommentUser, model.getUserAvatar());
            } else {
                holder.layoutCommentCurrentUser.setVisibility(View.GONE);
                holder.layoutCommentOtherUser.setVisibility(View.VISIBLE);

                // Other users' comments never offer delete, so this icon is hidden on every bind
                // of this branch.
                holder.imvDeleteCommentOtherUser.setVisibility(View.GONE);

                holder.txtCommentUserNameOtherUser.setText(ParseData.getString(model.getFromUserName()));
                holder.txtCommentDateOtherUser.setText(ParseData.getString(model.getSendDateString()));

                if (!TextUtils.isEmpty(model.getContent())) {
                    holder.txtCommentMessageOtherUser.setVisibility(View.VISIBLE);
                    holder.txtCommentMessageOtherUser.setText(StringUtils.fromHtml(ParseData.getString(model.getContent())));
                } else {
                    holder.txtCommentMessageOtherUser.setVisibility(View.GONE);
                }

                final String finalPathImageAttachment = pathImageAttachment;
                holder.imvAttachmentOtherUser.setOnClickListener(view -> DialogUtils.showDialogPreviewPhotoComment(mContext, mContext.getString(R.string.image_preview), finalPathImageAttachment));

                if (!TextUtils.isEmpty(pathImageAttachment)) {
                    holder.imvAttachmentOtherUser.setVisibility(View.VISIBLE);
                    holder.imvAttachment.setVisibility(View.VISIBLE);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_placeholder_image);
                    options.error(R.drawable.ic_placeholder_image);

                    Glide.with(mContext)
                            .setDefaultRequestOptions(options)
                            .load(pathImageAttachment)
                            .into(holder.imvAttachmentOtherUser);
                } else {
                    holder.imvAttachmentOtherUser.setVisibility(View.GONE);
                }

                // bind thumbnail avatar
                DownLoadUtils.loadImageRoundedAvatar(holder.imvCommentUserOtherUser, model.getUserAvatar());

            }

        }
    }

    /**
     * Clears a fade-in that is still running when the row scrolls off, so a recycled holder does
     * not begin its next bind mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return (listTemplateModels != null) ? listTemplateModels.size() : 0;
    }

    /**
     * Caches the views of both halves of the row, the own-comment set and the OtherUser set, so
     * binding does no findViewById lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtCommentUserName, txtCommentDate, txtCommentMessage;
        TextView txtCommentUserNameOtherUser, txtCommentDateOtherUser, txtCommentMessageOtherUser;
        private final LinearLayout layoutCommentCurrentUser, layoutCommentOtherUser;
        private final ImageView imvCommentUser, imvAttachment, imvDeleteComment;
        private final ImageView imvCommentUserOtherUser, imvAttachmentOtherUser, imvDeleteCommentOtherUser;
        /**
         * Holds the same view as the inherited itemView field.
         */
        View itemView;

        MyViewHolder(View view) {
            super(view);
            itemView = view;
            layoutCommentCurrentUser = itemView.findViewById(R.id.layout_comment_current_user);
            layoutCommentOtherUser = itemView.findViewById(R.id.layout_comment_other_user);
            imvCommentUser = itemView.findViewById(R.id.imvCommentUser);
            imvAttachment = itemView.findViewById(R.id.imvAttachment);
            imvDeleteComment = itemView.findViewById(R.id.imvDeleteComment);
            txtCommentUserName = itemView.findViewById(R.id.txtCommentUserName);
            txtCommentDate = itemView.findViewById(R.id.txtCommentDate);
            txtCommentMessage = itemView.findViewById(R.id.txtCommentMessage);

            imvCommentUserOtherUser = itemView.findViewById(R.id.imvCommentUserOtherUser);
            imvAttachmentOtherUser = itemView.findViewById(R.id.imvAttachmentOtherUser);
            imvDeleteCommentOtherUser = itemView.findViewById(R.id.imvDeleteCommentOtherUser);
            txtCommentUserNameOtherUser = itemView.findViewById(R.id.txtCommentUserNameOtherUser);
            txtCommentDateOtherUser = itemView.findViewById(R.id.txtCommentDateOtherUser);
            txtCommentMessageOtherUser = itemView.findViewById(R.id.txtCommentMessageOtherUser);
        }
    }

    /**
     * Function Get List Item
     *
     * @return list CommentModel
     */
    public List<CommentModel> getItems() {
        return listTemplateModels;
    }

    /**
     * Set Load More
     *
     * @param loadMore boolean
     */
    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    /**
     * Both callbacks receive the bound adapter position as id and the CommentModel as a plain
     * Object, which receivers must cast back.
     */
    public interface OnItemClickListener {
        void onClick(View view, long id, Object model);

        void onClickDeleteComment(View view, long id, Object model);
    }
}
