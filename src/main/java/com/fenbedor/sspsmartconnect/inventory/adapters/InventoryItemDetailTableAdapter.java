/*
 * Lays out inventory item details as a scrollable table through the adaptive table library. The
 * table has a top-left cell, a column header row, a row header column with the location index and
 * item name, and data cells. Row and column counts, header texts and cell data all come from the
 * TableDataSource, and each cell's text is picked from an InventoryItemGridModel by its column
 * number. Cell sizes are fixed from dimension resources, except that landscape on a tablet spreads
 * the data columns across the screen. Each bound row header also passes its data index to
 * LoadMore.
 */
package com.fenbedor.sspsmartconnect.inventory.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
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
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.utils.LoadMore;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class InventoryItemDetailTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final TableDataSource<String, Object, String, Object> mTableDataSource;
    private final LayoutInflater mLayoutInflater;
    private Context mContext;
    private LoadMore loadMore;
    private final int screenHeight, screenWidth;
    private final int mHeaderHeight;
    private final int mHeaderWidth;
    private final int mRowHeight;
    private int mColumnWidth;

    /**
     * The context must be an Activity, since it is cast to read the display metrics; any other
     * context throws ClassCastException.
     */
    public InventoryItemDetailTableAdapter(Context context, final TableDataSource<String, Object, String, Object> tableDataSource, LoadMore loadMore) {
        this.loadMore = loadMore;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenHeight = metrics.heightPixels;
        this.screenWidth = metrics.widthPixels;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mTableDataSource = tableDataSource;
        this.mContext = context;
        final Resources res = context.getResources();
        this.mHeaderHeight = res.getDimensionPixelSize(R.dimen.inv_itm_detail_column_header_height);
        this.mHeaderWidth = res.getDimensionPixelSize(R.dimen.inv_itm_detail_row_header_width);
        this.mColumnWidth = res.getDimensionPixelSize(R.dimen.inv_itm_detail_column_width);
        this.mRowHeight = res.getDimensionPixelSize(R.dimen.inv_itm_detail_row_height);
        // getColumnCount reads mTableDataSource, so this line relies on the field having been set
        // above. One column is subtracted for the row header column.
        int columns = getColumnCount() - 1;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && ViewUtils.isRunOnTabletSize(mContext)) {
            // Divides the width beside the row header evenly. For example, a 1920 px screen, a 320
            // px header and 9 columns give (1920 - 320) / 8 = 200 px. With a single column the
            // divisor is zero, and this integer division throws ArithmeticException.
            mColumnWidth = (screenWidth - mHeaderWidth) / columns;
        }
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
        return new ItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_card, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return new HeaderItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_inv_detail_header_row, parent, false));
    }

    /**
     * The top-left corner reuses the column header layout and holder, which is why
     * onBindLeftTopHeaderViewHolder casts to HeaderColumnViewHolder.
     */
    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(final ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolderImpl holder, final int row, final int column) {
        final ItemRowViewHolder viewHolder = (ItemRowViewHolder) holder;
        // Rows here are offset by one for the header row, so row - 1 is the data row index, while
        // column is passed through unchanged. The cell must hold an InventoryItemGridModel or the
        // cast throws.
        InventoryItemGridModel item = (InventoryItemGridModel) mTableDataSource.getItemData(row - 1, column);
        if (item != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            // Columns without a case, such as 0 or anything above 8, keep this empty value.
            String value = "";
            switch (column) {
                case 1:
                    value = item.getDescriptionByPack();
                    break;
                case 2:
                    value = item.getProductItemLocationStorageUnitDisplay(mContext);
                    break;
                case 3:
                    value = item.getPackSizeProduct();
                    break;
                case 4:
                    value = ParseData.doubleToStringFormatThreeDecimal(item.getPrice());
                    break;
                case 5:
                    // A null count shows as empty text rather than a formatted number.
                    if (item.getCount() != null) {
                        value = ParseData.doubleToStringFormatTwoDecimal(item.getCount());
                    } else value = "";
                    break;
                case 6:
                    value = ParseData.doubleToStringFormatFiveDecimal(item.getExtesion());
                    break;
                case 7:
                    // Column 7 shows the subcategory unless sub numbers are wanted and
                    // subcategories are not. With isDisplaySubCategory false and
                    // isDisplaySubNumber true, it shows the sub number instead.
                    if (item.isDisplaySubCategory() || !item.isDisplaySubNumber())
                        value = item.getSubCategory();
                    else value = item.getSubNumber();
                    break;
                case 8:
                    value = item.getSubNumber();
                    break;
            }
            viewHolder.tvText.setText(ParseData.getString(value));
        }
        // The stripe is applied whether or not an item was found, so every cell in a row takes the
        // row's colour.
        setBacgroundRowItem(viewHolder.mItemView, row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int position) {
        final HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getColumnHeaderData(position)));
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int position) {
        final HeaderItemRowViewHolder viewHolder = (HeaderItemRowViewHolder) holder;
        // Row header positions carry the same header offset as data rows, so index is the data row
        // index.
        int index = position - 1;
        InventoryItemGridModel item = (InventoryItemGridModel) mTableDataSource.getRowHeaderData(index);
        if (item != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            String pathName = ParseData.getString(item.getProductItemLocationIndex());
            viewHolder.tvText.setText(pathName);
            viewHolder.tvTextProductName.setText(ParseData.getString(item.getItemName()));
        }
        setBacgroundRowItem(viewHolder.mItemView, position);
        // Called on every row header bind, so each row that comes into view reports its data index
        // to loadMore.
        loadMore.load(index);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        final HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getFirstHeaderData()));
    }

    /**
     * Every column has the same width, computed once in the constructor; the column argument is
     * ignored.
     */
    @Override
    public int getColumnWidth(final int column) {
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
        TextView tvText, tvTextProductName;
        View mItemView;

        HeaderItemRowViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mItemView = itemView;
            tvText = itemView.findViewById(R.id.tvTextHeaderItemRow);
            tvTextProductName = itemView.findViewById(R.id.tvTextHeaderItemRowProductName);
        }
    }

    /**
     * Stripes by table row: rows 2 and 4 take the even colour, while odd rows and row 0 take the
     * odd colour. A null view is skipped.
     */
    private void setBacgroundRowItem(View rowView, int row) {
        if (rowView != null) {
            if (row > 0 && row % 2 == 0)
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_even));
            else
                rowView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_odd));
        }
    }
}
