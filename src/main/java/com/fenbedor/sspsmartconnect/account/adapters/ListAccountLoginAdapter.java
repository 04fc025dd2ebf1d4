/*
 * Lists saved login accounts, each with an avatar, a name and a restaurant, and fades each row in
 * when it is bound. The account that is logged in right now is shown grey with a marker and has no
 * remove button. Other accounts show a remove button, and tapping one of them selects it. A tap
 * stores the row as the selected position, notifies both the old and the new row so the highlight
 * moves, and passes the account to the click listener. The selection is one position kept in the
 * adapter, and resetCurrentSeletedPosition clears it.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.ImageUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ListAccountLoginAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Context mContext;
	private static final int TYPE_ITEM = 1;
	private static final int TYPE_HEADER = 0;
	private List<Account> listModels;

	private final OnItemClickListener mItemClickListener;
	/**
	 * Position of the highlighted row, or NO_POSITION (-1) when no row is selected.
	 */
	private int currentSeletedPosition = RecyclerView.NO_POSITION;

	public ListAccountLoginAdapter(Context context, List<Account> listModels, OnItemClickListener clickListener) {
		this.listModels = listModels;
		this.mContext = context;
		this.mItemClickListener = clickListener;
	}

	@Override
	public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Stops the fade-in started in onBindViewHolder, so a row leaving the screen does not take
		// a running animation into its next use.
		holder.itemView.clearAnimation();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_login, parent, false);
		return new MyViewItemHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
		// The fade runs on every bind, including the binds caused by notifyItemChanged after a
		// tap.
		holder.itemView.startAnimation(animation);

		if (holder instanceof MyViewItemHolder) {
			final Account itm = listModels.get(position);
			final MyViewItemHolder myViewItemHolder = (MyViewItemHolder) holder;
			myViewItemHolder.txtAccountName.setText(ParseData.getString(itm.getFullName()));
			myViewItemHolder.txtResName.setText(mContext.getString(R.string.restaurant) + ": " + ParseData.getString(itm.getRestName()));

			// TextUtils.isEmpty is true for null as well, so a missing or empty avatar skips
			// loading and shows the default avatar.
			if (!TextUtils.isEmpty(itm.getAvatar())) {
				ImageUtils.loadImageCircleTransformAvatar(myViewItemHolder.imvAvatar, itm.getAvatar());
			} else {
				// Cancelling any pending Picasso request stops an earlier avatar load for this
				// recycled view from replacing the default image set next.
				Picasso.get().cancelRequest(myViewItemHolder.imvAvatar);
				myViewItemHolder.imvAvatar.setImageResource(R.drawable.ic_account_image);
			}

			// Colors and visibility are set in both branches, so a recycled row never keeps the
			// look of the account it showed before.
			if (itm.isCurrentAccountLogin()) {
				myViewItemHolder.txtAccountName.setTextColor(ContextCompat.getColor(mContext, R.color.grey_500));
				myViewItemHolder.txtResName.setTextColor(ContextCompat.getColor(mContext, R.color.grey_500));
				myViewItemHolder.txtCurrentAccountLogin.setVisibility(View.VISIBLE);
				myViewItemHolder.imvRemoveAccount.setVisibility(View.GONE);
			} else {
				myViewItemHolder.txtAccountName.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
				myViewItemHolder.txtResName.setTextColor(ContextCompat.getColor(mContext, R.color.grey_600));
				myViewItemHolder.txtCurrentAccountLogin.setVisibility(View.GONE);
				myViewItemHolder.imvRemoveAccount.setVisibility(View.VISIBLE);
			}

			myViewItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mItemClickListener != null) {
						// The order matters. The old row is notified before the field changes and
						// the new row after it. For example, moving the selection from 2 to 5
						// binds row 2 again without the highlight and row 5 with it, and the
						// listener runs between the two calls.
						notifyItemChanged(currentSeletedPosition);
						currentSeletedPosition = position;
						mItemClickListener.onClickItem(myViewItemHolder.itemView, position, itm);
						notifyItemChanged(currentSeletedPosition);
					}
				}
			});

			myViewItemHolder.imvRemoveAccount.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mItemClickListener != null) {
						// The listener handles removal. This adapter does not change the list, so
						// the caller must update it and refresh.
						mItemClickListener.onRemoveAccount(myViewItemHolder.itemView, position, itm);
					}
				}
			});

			// Only a selected row that is not the logged-in account is highlighted. Every other
			// row gets the state-list background back, which also clears a highlight left on a
			// recycled view.
			if (currentSeletedPosition == position && !itm.isCurrentAccountLogin()) {
				myViewItemHolder.itemView.setBackgroundResource(R.color.item_selected_check_list);
				myViewItemHolder.txtAccountName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
				myViewItemHolder.txtResName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
			} else {
				myViewItemHolder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_inv_item_selectect_state_2));
			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows.
		return listModels != null ? listModels.size() : 0;
	}

	public List<Account> getItems() {
		return listModels;
	}

	/**
	 * Only clears the field. Visible rows keep their highlight until they are bound again, for
	 * example after the caller notifies the adapter.
	 */
	public void resetCurrentSeletedPosition() {
		this.currentSeletedPosition = RecyclerView.NO_POSITION;
	}

	class MyViewItemHolder extends RecyclerView.ViewHolder {
		TextView txtAccountName, txtResName, txtCurrentAccountLogin;
		private final ImageView imvAvatar;
		private final ImageView imvRemoveAccount;
		/**
		 * Holds the same view as the base class's itemView.
		 */
		View itemView;

		public MyViewItemHolder(View view) {
			super(view);
			this.itemView = view;
			imvAvatar = view.findViewById(R.id.imvAvatar);
			txtAccountName = view.findViewById(R.id.txtAccountName);
			txtResName = view.findViewById(R.id.txtResName);
			txtCurrentAccountLogin = view.findViewById(R.id.txtCurrentAccountLogin);
			imvRemoveAccount = view.findViewById(R.id.imvRemoveAccount);

		}
	}

	public interface OnItemClickListener {
		/**
		 * The position is passed as a long and the object is the tapped Account.
		 */
		void onClickItem(View view, long position, Object o);
		void onRemoveAccount(View view, long position, Object o);
	}
}
