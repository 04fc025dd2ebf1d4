/*
 * Fills a linked adaptive table with invoice log entries from a TableDataSource, reading each data
 * row at row - 1. The constructor takes sizes from dimension resources and, on a landscape tablet,
 * stretches the regular column width to fill the screen. Cells show invoice date, file type,
 * upload date and uploader by column. Each row header shows a processed checkbox and also passes
 * its data index to the LoadMore hook. Cells and row headers share one even/odd background rule.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.utils.LoadMore;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class InvoiceLogTableAdapter
        extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {

    /**
     * Source of cell, header and count data; the table reads it on every bind and count query, so
     * the counts it reports set the grid size.
     */
    private final TableDataSource<String, Object, String, Object> mTableDataSource;
    private final LayoutInflater mLayoutInflater;
    private final int mHeaderHeight;
    private final int mHeaderWidth;
    /**
     * Width for every column except column 2; it starts from a resource and may be recomputed in
     * the constructor.
     */
    private int mColumnWidth;
    /**
     * Returned as the row header width, not used for any data column.
     */
    private int mColumnWidthProcess;
    /**
     * Width returned for column 2, the file type column, on every device.
     */
    private int mColumnWidthFileType;

    private final int mRowHeight;
    private Context mContext;
    private LoadMore mLoadMore;

    public InvoiceLogTableAdapter(Context context, TableDataSource<String, Object, String, Object> mTableDataSource, LoadMore loadMore) {
        super();

        // The screen width in pixels is needed for the landscape-tablet width split below; the
        // cast means the context passed in must be an Activity, or this throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        mLayoutInflater = LayoutInflater.from(context);
        this.mTableDataSource = mTableDataSource;
        this.mContext = context;
        this.mLoadMore = loadMore;
        Resources res = context.getResources();
        mHeaderHeight = res.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = res.getDimensionPixelSize(R.dimen.row_header_order_list_width);

        mColumnWidth = res.getDimensionPixelSize(R.dimen.column_order_list_width);

        // getColumnCount reads mTableDataSource, so this relies on the field being assigned above;
        // one column is taken off the count for the header column.
        int colCount = getColumnCount() - 1;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && ViewUtils.isRunOnTabletSize(context)) {
            // Example: a 1920 px wide screen, a 200 px header width and 5 columns give (1920 -
            // 200) / 4 = 430 px per column. Integer division drops the remainder, and a source
            // reporting only one column makes colCount zero, which throws ArithmeticException.
            mColumnWidth = (width - mHeaderWidth) / colCount;
        }

        mColumnWidthProcess = res.getDimensionPixelSize(R.dimen.column_invoice_process_list_width);
        mColumnWidthFileType = res.getDimensionPixelSize(R.dimen.column_invoice_file_type_list_width);
        mRowHeight = res.getDimensionPixelSize(R.dimen.row_height);
    }

    @Override
    public int getRowCount() {
        return mTableDataSource.getRowsCount();
    }

    @Override
    public int getColumnCount() {
        return mTableDataSource.getColumnsCount();
    }

    @Override
    public ViewHolderImpl onCreateItemViewHolder(ViewGroup parent) {
        //Inflate your cell item layout here. Can be any layout you like
        return new ItemRowViewHolder(
                mLayoutInflater.inflate(R.layout.item_card, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        //Inflate your column header layout here. Can be any layout you like
        return new HeaderColumnViewHolder(
                mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        //Inflate your row header layout here. Can be any layout you like
        return new HeaderItemRowViewHolder(
                mLayoutInflater.inflate(R.layout.item_header_row_checkbox, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        //Inflate your top-left header. Can be any layout you like
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_top_left, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl viewHolder, int row, int column) {
        // The cast relies on onCreateItemViewHolder returning an ItemRowViewHolder for every cell.
        ItemRowViewHolder holder = (ItemRowViewHolder) viewHolder;
        // Data starts at table row 1, hence row - 1; the column is passed through unchanged, so
        // column 0 matches none of the cases below.
        InvoiceLogImage itemData = (InvoiceLogImage) mTableDataSource.getItemData(row - 1, column);
        String value = "";

        // With no item for this cell, the text view is left as it was and only the background is
        // set.
        if (itemData != null) {
            holder.tvText.setVisibility(View.VISIBLE);
            holder.tvText.setGravity(Gravity.CENTER);
            // Reset to black on every bind because column 2 turns the text blue, and a reused
            // holder would otherwise keep that colour.
            holder.tvText.setTextColor(Color.parseColor("#000000"));

            switch (column) {
                case 1:
                    value = itemData.getInvoiceDate();
                    holder.tvText.setText(value);
                    break;

                case 2:
                    holder.tvText.setTextColor(Color.parseColor("#678fff"));
                    value = itemData.getFileType();
                    // Wraps the file type in an underline tag and renders it as HTML, so it shows
                    // underlined in the blue set above.
                    holder.tvText.setText(Html.fromHtml("<u>" + value + "</u>"));
                    break;

                case 3:
                    value = itemData.getUploadedDate();
                    holder.tvText.setText(value);
                    break;

                case 4:
                    value = itemData.getUploadedName();
                    holder.tvText.setText(value);
                    break;

                // Any other column index sets no text.
                default:
                    break;
            }
        }

        setBackgroundRowItem(holder.mItemView, row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl viewHolder, int column) {

        HeaderColumnViewHolder columnHeaderViewHolder = (HeaderColumnViewHolder) viewHolder;

        // Column headers use the column index as given, unlike data rows.
        String value = ParseData.getString(mTableDataSource.getColumnHeaderData(column));
        columnHeaderViewHolder.tvText.setText(value);
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl viewHolder, int row) {

        // Hands LoadMore the zero-based data index of each row header as it binds, before that
        // row's data is read.
        mLoadMore.load(row - 1);

        HeaderItemRowViewHolder holderHeader = (HeaderItemRowViewHolder) viewHolder;
        // Row header data uses the same row - 1 offset as the cells.
        InvoiceLogImage itemData = (InvoiceLogImage) mTableDataSource.getRowHeaderData(row - 1);


        if (itemData != null) {
            // Only the checked state is bound; a null item leaves the checkbox as it was.
            holderHeader.cbProcessed.setChecked(itemData.getProcessed());
        }

        setBackgroundRowItem(holderHeader.mItemView, row);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl viewHolder) {

        HeaderColumnViewHolder leftTopHeaderViewHolder = (HeaderColumnViewHolder) viewHolder;
        String value = ParseData.getString(mTableDataSource.getFirstHeaderData());
        leftTopHeaderViewHolder.tvText.setText(value);
    }

    @Override
    public int getColumnWidth(int column) {
        //Return your column width here
        //Note: Column width must be greater than zero!
        if (column == 2)
                return mColumnWidthFileType;
        else
            return mColumnWidth;
    }

    @Override
    public int getHeaderColumnHeight() {
        //Return height for column header. Height for column header must be greater than zero.
        return mHeaderHeight;
    }

    @Override
    public int getRowHeight(int row) {
        //Return height row with number "row"
        //Height for row must be greater than zero.
        return mRowHeight;
    }

    /**
     * Uses the process-column dimension, so the checkbox header column does not follow the
     * stretched width.
     */
    @Override
    public int getHeaderRowWidth() {
        //Return width for row header. Width for row header must be greater than zero.
        return mColumnWidthProcess;
    }

    /**
     * Keeps the root view so its background can be striped, along with the cell's text view.
     */
    private static class ItemRowViewHolder extends ViewHolderImpl {

        View mItemView;
        TextView tvText;

        private ItemRowViewHolder(View view) {
            super(view);
            this.mItemView = view;
            tvText = view.findViewById(R.id.tvTextRowTable);
        }
    }

    /**
     * Row header holder with the processed checkbox and its root view for striping.
     */
    private static class HeaderItemRowViewHolder extends ViewHolderImpl {
        View mItemView;

        CheckBox cbProcessed;

        HeaderItemRowViewHolder(View view) {
            super(view);
            this.mItemView = view;

            cbProcessed = view.findViewById(R.id.cbProcessed);
        }
    }

    /**
     * Shared by the column headers and the top-left header, so both layouts must contain
     * tvTextHeader for setText to work.
     */
    private static class HeaderColumnViewHolder extends ViewHolderImpl {

        TextView tvText;

        private HeaderColumnViewHolder(View view) {
            super(view);

            tvText = view.findViewById(R.id.tvTextHeader);
        }
    }

    /**
     * Even positions above 0 get the even colour; row 0 and odd rows get the odd colour. For
     * example, row 2 is even-coloured and rows 1 and 3 are odd-coloured. A null view is skipped.
     */
    private void setBackgroundRowItem(View mItemView, int position) {

        if (mItemView != null) {
            if (position > 0 && position % 2 == 0) {
                mItemView.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.color_background_row_even));
            } else {
                mItemView.setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.color_background_row_odd));
            }
        }
    }
}
