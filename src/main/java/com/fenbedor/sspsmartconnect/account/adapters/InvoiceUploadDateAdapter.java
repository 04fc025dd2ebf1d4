/*
 * Lists invoice dates, each with a collapsible nested list of vendors. Every bind creates a new
 * InvoiceUploadVendorAdapter and vertical layout manager for that row's vendors. It then shows or
 * hides the list from the collapse flag kept on the VendorOnInvoiceDate object. Tapping the date
 * header flips the flag and the views, then rebinds the whole list. Because the flag lives on the
 * model, the state survives holder recycling.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.adapters.InvoiceUploadVendorAdapter.OnItemClickInvoiceUploadLog;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage.VendorOnInvoiceDate;

import java.util.List;

public class InvoiceUploadDateAdapter extends RecyclerView.Adapter<InvoiceUploadDateAdapter.ViewHolder> {

    private Context mContext;

    private List<VendorOnInvoiceDate> mVendorOnInvoiceDateList;
    /**
     * Passed unchanged to every nested vendor adapter, so vendor clicks go straight to the owner.
     */
    private OnItemClickInvoiceUploadLog mOnItemClickInvoiceUploadLog;

    public InvoiceUploadDateAdapter(Context mContext, List<VendorOnInvoiceDate> mFileDateList, OnItemClickInvoiceUploadLog mOnItemClickInvoiceUploadLog) {
        this.mContext = mContext;
        this.mVendorOnInvoiceDateList = mFileDateList;
        this.mOnItemClickInvoiceUploadLog = mOnItemClickInvoiceUploadLog;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invoice_upload_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VendorOnInvoiceDate vendorOnInvoiceDate = mVendorOnInvoiceDateList.get(position);

        holder.tvInvoiceUploadDate.setText(vendorOnInvoiceDate.getInvoiceDate());

        // this::notifyDataSetChanged gives the nested adapter a way to rebind the whole date list.
        InvoiceUploadVendorAdapter invoiceUploadVendorAdapter = new InvoiceUploadVendorAdapter(
                mContext,
                vendorOnInvoiceDate.getVendors(),
                mOnItemClickInvoiceUploadLog,
                true,
                this::notifyDataSetChanged);

        holder.rvInvoiceUploadVendor.setAdapter(invoiceUploadVendorAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        holder.rvInvoiceUploadVendor.setLayoutManager(layoutManager);

        invoiceUploadVendorAdapter.notifyDataSetChanged();

        // The flag sets both visibility and arrow: a row that is not collapsed shows its list with
        // a down arrow, and a collapsed row hides it with a right arrow.
        if (!vendorOnInvoiceDate.isCollapse()) {
            holder.rvInvoiceUploadVendor.setVisibility(View.VISIBLE);
            holder.imgDropDown.setImageResource(R.drawable.ic_arrow_down_black);
        } else {
            holder.rvInvoiceUploadVendor.setVisibility(View.GONE);
            holder.imgDropDown.setImageResource(R.drawable.ic_arrow_right_black);
        }

        // The toggle reads the current visibility, which the bind above has just matched to the
        // flag, so a visible list becomes collapsed and a hidden one expanded.
        holder.llInvoiceUploadDate.setOnClickListener(view -> {
            if (holder.rvInvoiceUploadVendor.getVisibility() == View.VISIBLE) {
                vendorOnInvoiceDate.setCollapse(true);
                holder.rvInvoiceUploadVendor.setVisibility(View.GONE);

                holder.imgDropDown.setImageResource(R.drawable.ic_arrow_right_black);
                // Rebinds every row, which rebuilds each nested adapter and reapplies each stored
                // flag.
                notifyDataSetChanged();


            } else {
                vendorOnInvoiceDate.setCollapse(false);
                holder.rvInvoiceUploadVendor.setVisibility(View.VISIBLE);

                holder.imgDropDown.setImageResource(R.drawable.ic_arrow_down_black);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference, so changes the caller makes to it show up on the next
        // notify.
        return mVendorOnInvoiceDateList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llInvoiceUploadDate)
        LinearLayout llInvoiceUploadDate;

        @BindView(R.id.imgDropDown)
        ImageView imgDropDown;

        @BindView(R.id.tvInvoiceUploadDate)
        TextView tvInvoiceUploadDate;

        @BindView(R.id.rvInvoiceUploadVendor)
        RecyclerView rvInvoiceUploadVendor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A one-method callback with no arguments, the shape that a reference such as
     * this::notifyDataSetChanged fits.
     */
    interface NotifyData {
        void notifyData();
    }
}
