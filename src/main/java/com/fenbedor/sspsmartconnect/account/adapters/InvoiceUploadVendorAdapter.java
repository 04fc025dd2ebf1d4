/*
 * Shows a list of vendors, each as a row with its name, an arrow icon and a nested table of that
 * vendor's invoice log images that can be expanded or collapsed. Each bind gives the row's table a
 * new table adapter filled with the vendor's images. Cell taps go to the supplied click handler,
 * and when that handler reports success the row is bound again. Tapping the row header flips the
 * vendor's expand flag, updates the table and arrow right away, and then calls the notify
 * callback. The expand state is kept on the vendor objects, so it is restored whenever a row is
 * bound again.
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

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.account.tableview.InvoiceLogTableViewAdapter;

import java.util.List;

public class InvoiceUploadVendorAdapter extends RecyclerView.Adapter<InvoiceUploadVendorAdapter.ViewHolder> {
    private Context mContext;
    private List<InvoiceLogImage.Vendor> mVendorList;
    private OnItemClickInvoiceUploadLog mOnItemClickInvoiceUploadLog;
    /**
     * Called after every expand or collapse so the owner can refresh.
     */
    private InvoiceUploadDateAdapter.NotifyData mNotifyData;
    private boolean refresh;
    /**
     * -1 until a cell action succeeds; after that it holds the position of the row whose cell was
     * tapped.
     */
    int curentPosition = -1;

    public InvoiceUploadVendorAdapter(Context context, List<InvoiceLogImage.Vendor> list, OnItemClickInvoiceUploadLog listener, boolean refresh, InvoiceUploadDateAdapter.NotifyData notifyData) {
        this.mContext = context;
        this.mVendorList = list;
        this.mOnItemClickInvoiceUploadLog = listener;
        this.refresh = refresh;
        this.mNotifyData = notifyData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_upload_vendor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        if (curentPosition != -1) {
            holder.tableViewInvoiceLog.setVisibility(View.VISIBLE);
            holder.imgDropDown.setImageResource(R.drawable.ic_arrow_down_black);
        }

        InvoiceLogImage.Vendor vendor = mVendorList.get(position);
        holder.tvInvoiceUploadVendor.setText(vendor.getVendorName());
        // A new table adapter is made on every bind, so a recycled holder shows only the images of
        // the vendor now at this position.
        InvoiceLogTableViewAdapter invoiceLogTableViewAdapter = new InvoiceLogTableViewAdapter(mContext);
        holder.tableViewInvoiceLog.setAdapter(invoiceLogTableViewAdapter);
        holder.tableViewInvoiceLog.setTableViewListener(new ITableViewListener() {
            @Override
            public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition) {
                // rowPosition indexes the same image list that is handed to the table adapter
                // below, so the handler receives the image in the tapped row together with the
                // column and row.
                mOnItemClickInvoiceUploadLog.onClickCell(vendor.getInvoiceLogImages().get(rowPosition), columnPosition, rowPosition, new OnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        // Binds this vendor row again using the position captured when the row was
                        // bound, then records that position.
                        notifyItemChanged(position);
                        curentPosition = position;
                    }
                });
            }

            // Long presses and header taps are ignored.
            @Override
            public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int columnPosition, int rowPosition) {

            }

            @Override
            public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int columnPosition) {

            }

            @Override
            public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int columnPosition) {

            }

            @Override
            public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition) {

            }

            @Override
            public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int rowPosition) {

            }
        });
        invoiceLogTableViewAdapter.setUserList(mVendorList.get(position).getInvoiceLogImages());
        // Visibility and arrow are set from the vendor's flag on every bind, because a recycled
        // holder still shows its previous vendor's state. A down arrow means expanded and a right
        // arrow means collapsed.
        if (vendor.isExpand()) {
            holder.tableViewInvoiceLog.setVisibility(View.VISIBLE);
            holder.imgDropDown.setImageResource(R.drawable.ic_arrow_down_black);
        } else {
            holder.tableViewInvoiceLog.setVisibility(View.GONE);
            holder.imgDropDown.setImageResource(R.drawable.ic_arrow_right_black);
        }
        // The toggle reads the table's current visibility rather than the flag, then sets the flag
        // and views to the opposite. For example, a visible table becomes GONE, the flag becomes
        // false and the arrow points right, and then the notify callback runs.
        holder.llInvoiceUploadVendor.setOnClickListener(v -> {
            if (holder.tableViewInvoiceLog.getVisibility() == View.VISIBLE) {
                vendor.setExpand(false);
                holder.tableViewInvoiceLog.setVisibility(View.GONE);
                holder.imgDropDown.setImageResource(R.drawable.ic_arrow_right_black);
                mNotifyData.notifyData();
            } else {
                vendor.setExpand(true);
                holder.tableViewInvoiceLog.setVisibility(View.VISIBLE);
                holder.imgDropDown.setImageResource(R.drawable.ic_arrow_down_black);
                mNotifyData.notifyData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mVendorList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llInvoiceUploadVendor)
        LinearLayout llInvoiceUploadVendor;
        @BindView(R.id.tableViewInvoiceLog)
        TableView tableViewInvoiceLog;

        @BindView(R.id.tvInvoiceUploadVendor)
        TextView tvInvoiceUploadVendor;
        @BindView(R.id.imgDropDown)
        ImageView imgDropDown;

        /**
         * ButterKnife.bind fills the annotated fields from this row view, so they are set before
         * onBindViewHolder uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives each tapped image. It calls listener.onSuccess() to have the row bound again.
     */
    public interface OnItemClickInvoiceUploadLog {
        void onClickCell(InvoiceLogImage invoiceLogImage, int columnPosition, int rowPosition, OnSuccessListener listener);
    }

    public interface OnSuccessListener {
        void onSuccess();

    }
}
