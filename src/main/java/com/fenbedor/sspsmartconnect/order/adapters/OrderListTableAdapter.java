/*
 * Feeds an adaptive table of purchase order lines. Row and column counts come from a
 * TableDataSource. Each data cell and row header is filled from a
 * PurchaseOrderModel.OrderListModel, and the column headers and top-left corner show the source's
 * header values as strings. Sizes are read once from dimension resources in the constructor, and
 * on landscape tablets the column width is stretched to fill the screen. Table row numbers are one
 * above the source's row indices, so lookups subtract one. Rows are shaded alternately through
 * setBackgroundRowItem.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.PurchaseOrderModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

/**
 * OrderListTableAdapter is the data adapter for the order list adaptive table
 *
 */
public class OrderListTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final LayoutInflater mLayoutInflater;

    /**
     * Pixel sizes are read in the constructor; only mColumnWidth can change afterwards, and only
     * inside the constructor.
     */
    private final int mHeaderHeight;
    private final int mHeaderWidth;
    private int mColumnWidth;
    private final int mRowHeight;
    private Context mContext;
    private final TableDataSource<String, Object, String, Object> mTableDataSource;

    public OrderListTableAdapter(Context context, final TableDataSource<String, Object, String, Object> tableDataSource) {
        DisplayMetrics dm = new DisplayMetrics();
        // The context must be an Activity, because its window manager supplies the screen width;
        // any other Context fails this cast.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        mLayoutInflater = LayoutInflater.from(context);
        mTableDataSource = tableDataSource;
        mContext = context;
        Resources resources = context.getResources();
        mHeaderHeight = resources.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = resources.getDimensionPixelSize(R.dimen.row_header_order_list_width);
        mColumnWidth = resources.getDimensionPixelSize(R.dimen.column_order_list_width);
        int contentWidth = screenWidth - mHeaderWidth;
        // This relies on mTableDataSource being assigned above. The count is one less than the
        // source's column count, which excludes column 0; onBindViewHolder gives column 0 no data
        // text.
        int columnCount = getColumnCount() - 1;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && ViewUtils.isRunOnTabletSize(context)) {
            // Integer division truncates. Example: a 1920 px screen minus a 320 px row header
            // leaves 1600 px, and a source with 5 columns gives 1600 / 4 = 400 px per column.
            mColumnWidth = (int) (contentWidth / columnCount);
        }
        mRowHeight = resources.getDimensionPixelSize(R.dimen.row_height);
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
        final View view = mLayoutInflater.inflate(R.layout.item_card, parent, false);
        return new ItemRowViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        final View view = mLayoutInflater.inflate(R.layout.item_header_column, parent, false);
        return new HeaderColumnViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        final View view = mLayoutInflater.inflate(R.layout.item_header_order_list_row, parent, false);
        return new HeaderItemRowViewHolder(view);
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        // The top-left corner reuses the column header layout and holder, so
        // onBindLeftTopHeaderViewHolder can cast to HeaderColumnViewHolder.
        final View view = mLayoutInflater.inflate(R.layout.item_header_column, parent, false);
        return new HeaderColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int row, int column) {
        // Assumes each data cell holder came from onCreateItemViewHolder and each source item is
        // an OrderListModel or null. Table row 1 reads source row 0.
        ItemRowViewHolder itemRowViewHolder = (ItemRowViewHolder) holder;
        Object itemData = mTableDataSource.getItemData(row - 1, column);
        PurchaseOrderModel.OrderListModel itemModel = (PurchaseOrderModel.OrderListModel) itemData;
        String dataText = "";
        // A null item leaves the cell's visibility and text as they were; only the background is
        // still set below.
        if (itemModel != null) {
            itemRowViewHolder.tvText.setVisibility(View.VISIBLE);
            // Left-aligned by default. Columns 1 to 4 each switch to centred, so any other column
            // stays left-aligned and receives empty text.
            itemRowViewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            switch (column) {
                case 1:
                    itemRowViewHolder.tvText.setGravity(Gravity.CENTER);
                    dataText = itemModel.getVendorProductId();
                    break;
                case 2:
                    itemRowViewHolder.tvText.setGravity(Gravity.CENTER);
                    // A nonzero whole quantity goes through the no-decimal formatter and a
                    // fractional one through the five-decimal formatter; exactly zero becomes "0".
                    // The pack size follows in brackets. For example, 2.5 takes the five-decimal
                    // branch, and 0 gives "0(" plus the pack size plus ")".
                    dataText = (itemModel.getOrderQuantity() != 0 ?
                            ((itemModel.getOrderQuantity() % 1 == 0) ? ParseData.doubleToStringFormatNoneDecimal(ParseData.getDouble(itemModel.getOrderQuantity())) :
                                    ParseData.doubleToStringFormatFiveDecimal(ParseData.getDouble(itemModel.getOrderQuantity()))) : "0") + "(" + ParseData.getString(itemModel.getPackSize()) + ")";
                    break;
                case 3:
                    itemRowViewHolder.tvText.setGravity(Gravity.CENTER);
                    dataText = ParseData.getString(itemModel.getPrice());
                    break;
                case 4:
                    itemRowViewHolder.tvText.setGravity(Gravity.CENTER);
                    // The total goes through getDouble and the three-decimal formatter, unlike the
                    // unit price in column 3, which is only converted to a string.
                    dataText = ParseData.doubleToStringFormatThreeDecimal(ParseData.getDouble(itemModel.getTotalPrice()));
                    break;
            }
            itemRowViewHolder.tvText.setText(dataText);
        }
        setBackgroundRowItem(itemRowViewHolder.mItemView, row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int column) {
        HeaderColumnViewHolder headerViewHolder = (HeaderColumnViewHolder) holder;
        String dataText = ParseData.getString(mTableDataSource.getColumnHeaderData(column));
        headerViewHolder.tvText.setText(dataText);
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int row) {
        HeaderItemRowViewHolder headerItemRowViewHolder = (HeaderItemRowViewHolder) holder;
        // Uses the same one-row shift as the data cells. The product name is set only when both
        // the model and its name are non-null; otherwise the header keeps its previous text.
        Object headerRowData = mTableDataSource.getRowHeaderData(row - 1);
        PurchaseOrderModel.OrderListModel rowHeaderData = (PurchaseOrderModel.OrderListModel) headerRowData;
        String dataText;
        if (rowHeaderData != null && rowHeaderData.getProductName() != null) {
            headerItemRowViewHolder.tvText.setVisibility(View.VISIBLE);
            dataText = rowHeaderData.getProductName();
            headerItemRowViewHolder.tvText.setText(dataText);
        }
        setBackgroundRowItem(headerItemRowViewHolder.mItemView, row);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        HeaderColumnViewHolder headerViewHolder = (HeaderColumnViewHolder) holder;
        String dataText = ParseData.getString(mTableDataSource.getFirstHeaderData());
        headerViewHolder.tvText.setText(dataText);
    }

    /**
     * Every column gets the same width and every row the same height, whatever index is passed.
     */
    @Override
    public int getColumnWidth(int column) {
        return mColumnWidth;
    }

    @Override
    public int getHeaderColumnHeight() {
        return mHeaderHeight;
    }

    @Override
    public int getRowHeight(int row) {
        return mRowHeight;
    }

    @Override
    public int getHeaderRowWidth() {
        return mHeaderWidth;
    }

    /**
     * Keeps the root view so setBackgroundRowItem can shade it, plus the single text view of the
     * item_card layout.
     */
    private static class ItemRowViewHolder extends ViewHolderImpl {

        View mItemView;
        TextView tvText;

        private ItemRowViewHolder(View v) {
            super(v);
            mItemView = v;
            tvText = (TextView) mItemView.findViewById(R.id.tvTextRowTable);
        }
    }

    private static class HeaderItemRowViewHolder extends ViewHolderImpl {

        View mItemView;
        TextView tvText;

        HeaderItemRowViewHolder(View v) {
            super(v);
            mItemView = v;
            tvText = (TextView) mItemView.findViewById(R.id.tvTextHeaderItemRow);
        }
    }

    private static class HeaderColumnViewHolder extends ViewHolderImpl {

        TextView tvText;

        private HeaderColumnViewHolder(View v) {
            super(v);
            tvText = (TextView) v.findViewById(R.id.tvTextHeader);
        }
    }

    /**
     * Row 0 and odd rows get the odd colour, and even rows from 2 up get the even colour: row 1 is
     * odd and row 2 is even. A null view is ignored.
     */
    private void setBackgroundRowItem(View mItemView, int row) {
        if (mItemView != null) {
            if (row > 0 && row % 2 == 0) {
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_even));
            } else {
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_odd));
            }
        }
    }
}
