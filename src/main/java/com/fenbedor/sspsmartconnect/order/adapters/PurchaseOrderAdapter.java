/*
 * Lists purchase orders in a RecyclerView and, when the summary list has entries, adds one summary
 * row after the last order. Order rows show vendor, cost and placed or notification state, and
 * pass clicks to the OnItemClickListener. The summary row adds up every order's cost, lists
 * summary and allotment categories, and holds a choice between this month and a custom date range.
 * The chosen range is kept in the adapter's startDate and endDate, which the host reads through
 * the getters after onSelectDateRange fires. selectDateTypeThisMonth lets the host reset that
 * choice through the summary holder created last.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.PurchaseAllotmentModel;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.ParseData;

import java.util.List;

public class PurchaseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM_ORDER = 1;
    private static final int TYPE_SUMMARY = 2;

    private List<PurchaseOrderModel> listModels;
    private List<PurchaseAllotmentModel> listAllotment;
    private List<PurchaseAllotmentModel> listSummary;
    private Context mContext;
    /**
     * Summary holder most recently built by onCreateViewHolder; selectDateTypeThisMonth acts on it
     * and does nothing while it is still null.
     */
    private PurchaseOrderAdapter.SummaryItemHolder mCurrentSummaryItemHolder;
    /**
     * Range reported to the host; set to the current month by the constructor and the this-month
     * radio, and copied from the two date fields after a dialog pick.
     */
    private String startDate, endDate;
    /**
     * True while this month is the chosen option; bindSummaryItemView reads it to restore the
     * radio and the fields when the summary row is bound again.
     */
    private boolean selectingThisMonth = true;
    private final OnItemClickListener mItemClickListener;
    /**
     * Turned off only for the length of one setChecked call in selectDateTypeThisMonth.
     */
    private boolean mAllowDateSelectCallback = true;

    public interface OnItemClickListener {
        void onClickShowDetail(View view, long position, Object object);

        void onClickOrderPlaced(View view, long position, Object object);

        void onSelectDateRange();
    }

    /**
     * The lists are stored by reference, so later changes to them appear after a notify call. The
     * range starts at the current month, which matches the default of selectingThisMonth.
     */
    public PurchaseOrderAdapter(Context context, List<PurchaseOrderModel> listModels, List<PurchaseAllotmentModel> listAllotment, List<PurchaseAllotmentModel> listSummary, PurchaseOrderAdapter.OnItemClickListener itemClickListener) {
        this.listModels = listModels;
        this.listAllotment = listAllotment;
        this.listSummary = listSummary;
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
        startDate = DateUtils.getCurrentMonthStartDateString();
        endDate = DateUtils.getCurrentMonthEndDateString();
    }

    /**
     * Stops the fade-in started in onBindViewHolder so that a view leaving the screen does not
     * carry a running animation into reuse.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Inflates the summary layout for TYPE_SUMMARY and the order row layout for all other types;
     * the summary listeners are attached once for each holder here, not on every bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_ITEM_ORDER:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_view_row, parent, false);
                vh = new PurchaseOrderAdapter.OrderListItemHolder(v1);
                break;
            case TYPE_SUMMARY:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_view_summary_detail, parent, false);
                vh = new PurchaseOrderAdapter.SummaryItemHolder(v2);
                break;
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_view_row, parent, false);
                vh = new PurchaseOrderAdapter.OrderListItemHolder(v);
        }
        // These listeners read and write the adapter's date fields, not the holder's, so the range
        // survives when the summary row is recycled or recreated.
        if (vh instanceof PurchaseOrderAdapter.SummaryItemHolder) {
            PurchaseOrderAdapter.SummaryItemHolder holder = (PurchaseOrderAdapter.SummaryItemHolder) vh;
            holder.rdgSelectDate.setOnCheckedChangeListener((radioGroup, radioButtonId) -> {
                // Checking this month hides the range fields, resets both dates and notifies the
                // host unless notification is suppressed. Checking date range only shows the
                // fields filled with the current dates and waits for a dialog pick before it
                // notifies.
                switch (radioButtonId) {
                    case R.id.rdbThisMonth:
                        holder.lnloDateSelectContainer.setVisibility(View.GONE);
                        selectingThisMonth = true;
                        startDate = DateUtils.getCurrentMonthStartDateString();
                        endDate = DateUtils.getCurrentMonthEndDateString();
                        if (mAllowDateSelectCallback) {
                            mItemClickListener.onSelectDateRange();
                        }
                        break;
                    case R.id.rdbDateRange:
                        selectingThisMonth = false;
                        holder.lnloDateSelectContainer.setVisibility(View.VISIBLE);
                        holder.edtStartDate.setText(startDate);
                        holder.edtEndDate.setText(endDate);
                        break;
                }
            });
            // The start picker gets endDate and the end picker gets startDate, each in the
            // opposite argument slot with the other slot null. After a pick, both dates are read
            // again from the two fields so that the adapter matches what is shown.
            holder.btStartDate.setOnClickListener(v -> DateUtils.showDateDialog(holder.edtStartDate, mContext, null, endDate, "MM-dd-yyyy", (view, year, month, dayOfMonth) -> {
                startDate = holder.edtStartDate.getText().toString();
                endDate = holder.edtEndDate.getText().toString();
                mItemClickListener.onSelectDateRange();
            }));
            holder.btEndDate.setOnClickListener(v -> DateUtils.showDateDialog(holder.edtEndDate, mContext, startDate, null, "MM-dd-yyyy", (view, year, month, dayOfMonth) -> {
                startDate = holder.edtStartDate.getText().toString();
                endDate = holder.edtEndDate.getText().toString();
                mItemClickListener.onSelectDateRange();
            }));
            mCurrentSummaryItemHolder = holder;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
        holder.itemView.startAnimation(animation);
        if (holder instanceof PurchaseOrderAdapter.OrderListItemHolder) {
            bindOrderItemView((PurchaseOrderAdapter.OrderListItemHolder) holder, position);
        } else if (holder instanceof PurchaseOrderAdapter.SummaryItemHolder) {
            bindSummaryItemView((PurchaseOrderAdapter.SummaryItemHolder) holder);
        }
    }

    /**
     * Gives one row for each order plus one summary row when listSummary has entries. For example,
     * 3 orders and a non-empty summary give 4 rows, with the summary at position 3. listSummary
     * must be non-null whenever listModels is.
     */
    @Override
    public int getItemCount() {
        return listModels != null ? listModels.size() + (listSummary.isEmpty() ? 0 : 1) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The summary slot is the index just past the last order, and it exists only when
        // getItemCount added it.
        if (position == listModels.size()) {
            return TYPE_SUMMARY;
        }
        return TYPE_ITEM_ORDER;
    }

    /**
     * The flag goes back to true right after setChecked, because the group listener runs inside
     * that call. Either way the listener still resets the dates. If this month is already checked,
     * setChecked changes no state, so the listener does not run and the dates are left as they
     * are.
     */
    public void selectDateTypeThisMonth(boolean select) {
        if (mCurrentSummaryItemHolder != null) {
            // when select is true, checking "this month" does not notify the listener
            mAllowDateSelectCallback = !select;
            RadioButton thisMonthRb = mCurrentSummaryItemHolder.itemView.findViewById(R.id.rdbThisMonth);
            thisMonthRb.setChecked(true);
            mAllowDateSelectCallback = true;
        }
    }

    private void bindOrderItemView(OrderListItemHolder holder, int position) {
        PurchaseOrderModel order = listModels.get(position);
        holder.txtVenderName.setText(mContext.getString(R.string.vendor) + ": " + ParseData.getString(order.getVenderName()));
        holder.txtTotalCostOfOrders.setText(ParseData.getString(order.getTotalCostOfOrdersDisplay ()));
        // OR-ing the flags adds the underline and keeps the text view's other paint flags.
        holder.txtShowDetail.setPaintFlags(holder.txtShowDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // position and order are captured when the row is bound; the next bind of this holder
        // replaces this listener.
        holder.txtShowDetail.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onClickShowDetail(holder.itemView, position, order);
            }
        });

        // Both branches set the button's enabled state, background, text color and text, because a
        // recycled holder still shows the look of the order it held before.
        if (order.isOrderPlacedFlg()) {
            // A disabled button does not fire any click listener that an earlier binding of this
            // holder left on it.
            holder.btnOrderPlaced.setEnabled(false);
            holder.btnOrderPlaced.setBackground(null);
            holder.btnOrderPlaced.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.btnOrderPlaced.setText(mContext.getString(R.string.order_placed_label) + " " + mContext.getString(R.string.yes_status));

            // Placed orders take their notification text from isSendNotification, and unplaced
            // orders take theirs from isVendorNotification.
            if (order.isSendNotification()) {
                holder.txtSendNotification.setText(mContext.getString(R.string.send_notification_yes));
            } else {
                holder.txtSendNotification.setText(mContext.getString(R.string.send_notification_no));
            }

        } else {
            holder.btnOrderPlaced.setEnabled(true);
            holder.btnOrderPlaced.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_search_background));
            holder.btnOrderPlaced.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
            holder.btnOrderPlaced.setText(mContext.getString(R.string.order_placed));

            if (order.isVendorNotification()) {
                holder.txtSendNotification.setText(mContext.getString(R.string.send_notification_yes));
            } else {
                holder.txtSendNotification.setText(mContext.getString(R.string.send_notification_no));
            }

            // A click on this button is reported to onClickShowDetail with the same view, position
            // and order that the detail link sends.
            holder.btnOrderPlaced.setOnClickListener(v -> {
                if (mItemClickListener != null) {
                    mItemClickListener.onClickShowDetail(holder.itemView, position, order);
                }
            });
        }
    }

    private void bindSummaryItemView(SummaryItemHolder holder) {
        // Sums the raw totals. For example, orders of 12.5 and 7.25 give 19.75 before
        // three-decimal formatting.
        double gt = 0;
        for (PurchaseOrderModel order : listModels) {
            gt += order.getTotalCostOfOrders();
        }
        holder.tvGrandTotalPrice.setText(ParseData.doubleToStringFormatThreeDecimal(gt));

        // Checking the range radio runs the group listener, which shows and fills the fields. The
        // fields are set again here because the listener does not run if that radio was already
        // checked.
        if (!selectingThisMonth) {
            RadioButton dateRangeRb = holder.itemView.findViewById(R.id.rdbDateRange);
            dateRangeRb.setChecked(true);
            holder.edtStartDate.setText(startDate);
            holder.edtEndDate.setText(endDate);
        } else {
            holder.lnloDateSelectContainer.setVisibility(View.GONE);
        }

        // The containers are cleared first because a holder can be bound many times, and each bind
        // would otherwise add another copy of every row.
        holder.lnloSummaryContainer.removeAllViews();
        for (PurchaseAllotmentModel item : listSummary) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_detail_purchase_allotment_item_layout, null);
            holder.lnloSummaryContainer.addView(itemView);
            TextView text1 = itemView.findViewById(R.id.tvItemAllotmentCate);
            TextView text2 = itemView.findViewById(R.id.tvItemAllotmentTotal);
            text1.setText(item.getCategoryName());
            text2.setText(ParseData.doubleToStringFormatThreeDecimal(item.getTotal()));
        }

        // Allotment rows use the same row layout and ids as the summary rows; only the source list
        // and the container differ.
        holder.lnloAllotmentContainer.removeAllViews();
        for (PurchaseAllotmentModel item : listAllotment) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.order_detail_purchase_allotment_item_layout, null);
            holder.lnloAllotmentContainer.addView(itemView);
            TextView text1 = itemView.findViewById(R.id.tvItemAllotmentCate);
            TextView text2 = itemView.findViewById(R.id.tvItemAllotmentTotal);
            text1.setText(item.getCategoryName());
            text2.setText(ParseData.doubleToStringFormatThreeDecimal(item.getTotal()));
        }
    }

    /**
     * Holds the views of the single summary row; its radio group and date buttons are wired in
     * onCreateViewHolder.
     */
    class SummaryItemHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView tvGrandTotalPrice;
        LinearLayout lnloSummaryContainer;
        LinearLayout lnloAllotmentContainer;
        EditText edtStartDate;
        EditText edtEndDate;
        ImageButton btStartDate;
        ImageButton btEndDate;
        LinearLayout lnloDateSelectContainer;
        RadioGroup rdgSelectDate;

        SummaryItemHolder(View v) {
            super(v);
            // This itemView field shadows the base class field and holds the same view.
            this.itemView = v;
            tvGrandTotalPrice = v.findViewById(R.id.tvGrandTotalPrice);
            lnloSummaryContainer = v.findViewById(R.id.lnloSummaryContainer);
            lnloAllotmentContainer = v.findViewById(R.id.lnloAllotmentContainer);
            // The start-date field and button are the views with ids edtBeginDate and btBeginDate.
            edtStartDate = v.findViewById(R.id.edtBeginDate);
            edtEndDate = v.findViewById(R.id.edtEndDate);
            btStartDate = v.findViewById(R.id.btBeginDate);
            btEndDate = v.findViewById(R.id.btEndDate);
            lnloDateSelectContainer = v.findViewById(R.id.lnloDateSelectContainer);
            rdgSelectDate = v.findViewById(R.id.rdgSelectDate);
        }
    }

    class OrderListItemHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView txtVenderName;
        TextView txtShowDetail;
        private final Button btnOrderPlaced;
        TextView txtSendNotification;
        TextView txtTotalCostOfOrders;

        OrderListItemHolder(View v) {
            super(v);
            this.itemView = v;
            txtVenderName = v.findViewById(R.id.txtVenderName);
            txtShowDetail = v.findViewById(R.id.txtShowDetail);
            btnOrderPlaced = v.findViewById(R.id.btnOrderPlaced);
            txtSendNotification = v.findViewById(R.id.txtSendNotification);
            txtTotalCostOfOrders = v.findViewById(R.id.txtTotalCostOfOrders);
        }
    }

    /**
     * Returns the adapter's own list, so changes made through it appear only after a notify call.
     */
    public List<PurchaseOrderModel> getItems() {
        return listModels;
    }

    /**
     * Holds the current month's start until the user picks a range; the host reads it after
     * onSelectDateRange.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
