/*
 * Shows inventory records as a scrollable table through the adaptive table library. The table has
 * a top-left cell, column headers, a row header per record showing its date underlined, and data
 * cells. Counts, header texts and cell objects come from the TableDataSource. Each cell is an
 * InventoryModel, and its column decides whether the inventory type or the modifying user's name
 * is shown. Header and row sizes come from dimension resources, while column width is spread over
 * the screen in landscape or on tablets, and rows alternate between two background colours.
 */
package com.fenbedor.sspsmartconnect.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class InventoryTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final TableDataSource<String, Object, String, Object> mTableDataSource;
    private final LayoutInflater mLayoutInflater;
    private final int mHeaderHeight;
    private final int mHeaderWidth;
    private final int mRowHeight;
    private int mColumnWidth;
    private Context mContext;


    /**
     * The context must be an Activity because it is cast to read the display metrics; any other
     * context throws ClassCastException.
     */
    public InventoryTableAdapter(Context context, final TableDataSource<String, Object, String, Object> tableDataSource) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mTableDataSource = tableDataSource;
        this.mContext = context;
        final Resources res = context.getResources();
        this.mHeaderHeight = res.getDimensionPixelSize(R.dimen.column_header_height);
        this.mHeaderWidth = res.getDimensionPixelSize(R.dimen.row_header_width);
        this.mColumnWidth = res.getDimensionPixelSize(R.dimen.column_width);
        // getColumnCount reads the data source, so mTableDataSource must already be set. One
        // column is left out for the row header.
        int columns = getColumnCount() - 1;
        // Landscape always spreads the columns, while portrait does so only on a tablet and
        // otherwise keeps the column_width dimension. For example, 1280 px wide, a 200 px header
        // and 5 columns give (1280 - 200) / 4 = 270 px. A single column makes the divisor zero and
        // throws ArithmeticException.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mColumnWidth = (screenWidth - mHeaderWidth) / columns;
        } else {
            if (ViewUtils.isRunOnTabletSize(mContext)) {
                mColumnWidth = (screenWidth - mHeaderWidth) / columns;
            }
        }
        this.mRowHeight = res.getDimensionPixelSize(R.dimen.row_height);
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
        return new ItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_card_inventory_table, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return new HeaderItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_header_row, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(final ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderImpl holder, final int row, final int column) {
        final ItemRowViewHolder viewHolder = (ItemRowViewHolder) holder;
        // Data rows are offset by one for the header row, so row - 1 indexes the data source. The
        // cell must hold an InventoryModel or the cast throws.
        InventoryModel item = (InventoryModel) mTableDataSource.getItemData(row - 1, column);
        if (item != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            // Every column except column 1 shows the modifying user's name, aligned to the start.
            // Gravity is reset on each bind because holders are reused and column 1 changes it to
            // centre.
            String value = item.getModifiedUserName();
            viewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            if (column == 1) {
                value = item.getInventoryType();
                viewHolder.tvText.setGravity(Gravity.CENTER);
            }
            viewHolder.tvText.setText(value);
        }
        setBackgroundRowItem(viewHolder.mItemView, row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int position) {
        final HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getColumnHeaderData(position)));
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int position) {
        final HeaderItemRowViewHolder viewHolder = (HeaderItemRowViewHolder) holder;
        InventoryModel inventoryModel = (InventoryModel) mTableDataSource.getRowHeaderData(position - 1);
        // Nothing is written when the record or its date is null.
        if (inventoryModel != null && inventoryModel.getItemDate() != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            String pathName = inventoryModel.getItemDate();
            viewHolder.tvText.setText(pathName);
            // OR-ing in the underline flag keeps the existing paint flags, and repeated binds
            // leave the same flags set.
            viewHolder.tvText.setPaintFlags(viewHolder.tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // Row headers take the same stripe as their data row, so a whole table row shares one
        // colour.
        setBackgroundRowItem(viewHolder.mItemView, position);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        final HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getFirstHeaderData()));
    }

    @Override
    public int getColumnWidth(final int column) {
        // One width serves all columns, fixed in the constructor.
        return mColumnWidth;
    }

    @Override
    public int getHeaderColumnHeight() {
        return mHeaderHeight;
    }

    @Override
    public int getRowHeight(final int row) {
        return mRowHeight;
    }

    @Override
    public int getHeaderRowWidth() {
        return mHeaderWidth;
    }

    private static class ItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        private ItemRowViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            tvText = itemView.findViewById(R.id.tvTextRowTable);
        }
    }

    private static class HeaderColumnViewHolder extends ViewHolderImpl {
        TextView tvText;

        private HeaderColumnViewHolder(View itemView) {
            super(itemView);
            tvText = itemView.findViewById(R.id.tvTextHeader);
        }
    }

    private static class HeaderItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        HeaderItemRowViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mItemView = itemView;
            tvText = itemView.findViewById(R.id.tvTextHeaderItemRow);
        }
    }

    /**
     * Row 0 and odd rows take the odd colour, and even rows above 0 take the even colour; for
     * example, row 3 is odd-coloured and row 4 even-coloured. A null view is skipped.
     */
    private void setBackgroundRowItem(View rowView, int row) {
        if (rowView != null) {
            if (row > 0 && row % 2 == 0)
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_even));
            else
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_odd));
        }
    }
}
