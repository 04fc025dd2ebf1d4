/*
 * Adapts a DashboardDataSource to an AdaptiveTableLayout of templates. Table row 0 and column 0
 * are headers, so data-source lookups use row - 1. Body cells show one of two column sets
 * depending on the active flag. Row headers show the underlined template name. Every bound body
 * cell and row header is stored in a caller-owned SparseArray keyed by row and column, so a popup
 * can later be anchored to it. Rows use alternating or selected background colours.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.datasource.DashboardDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class DashboardTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final LayoutInflater mLayoutInflater;
    private final DashboardDataSource mTableDataSource;
    private Context mContext;
    private final int mHeaderHeight;
    private final int mHeaderWidth;
    private final int mRowHeight;
    private int mColumnWidth;
    /**
     * Owned by the caller and filled as cells bind. A body cell goes under row * columnCount +
     * column, and a row header goes under row * columnCount. With 5 columns, the cell at row 2,
     * column 3 is stored under 13 and the header of row 2 under 10.
     */
    private SparseArray<View> mActionsPopupAnchorViews;
    /**
     * Selects the column set: the active set shows status and dates in columns 1 to 4, the
     * inactive set shows counts, points and dates in columns 1 to 6.
     */
    private boolean mIsActive;

    public DashboardTableAdapter(Context context, DashboardDataSource tableDataSource,
                                 SparseArray<View> actionsPopupAnchorViews, boolean active) {
        int displayWidth = ViewUtils.getScreenWidth();
        mLayoutInflater = LayoutInflater.from(context);
        // Must be assigned before the getColumnCount call below, which reads this data source.
        mTableDataSource = tableDataSource;
        mContext = context;

        final Resources resources = context.getResources();

        mHeaderHeight = resources.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = resources.getDimensionPixelSize(R.dimen.common_row_header_width);
        mColumnWidth = resources.getDimensionPixelSize(R.dimen.common_column_width);
        // On landscape tablets, spread the data columns across the remaining screen width
        int column = getColumnCount() - 1;
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                && ViewUtils.isRunOnTabletSize(mContext)) {
            // The width left after the row header is split evenly over the data columns. For
            // example, a display width of 2000, a header width of 400 and 5 columns give column =
            // 4 and a width of 1600 / 4 = 400. The division is integer, and a data source with a
            // single column makes it throw ArithmeticException.
            mColumnWidth = (int) ((displayWidth - mHeaderWidth) / column);
        }

        mRowHeight = resources.getDimensionPixelSize(R.dimen.row_height);

        mActionsPopupAnchorViews = actionsPopupAnchorViews;

        mIsActive = active;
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
        return new ItemRowViewHolder(mLayoutInflater.inflate(R.layout.dashboard_table_item_view, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.dashboard_table_item_header_column, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return new HeaderItemRowViewHolder(
                mLayoutInflater.inflate(R.layout.dashboard_table_item_header_row, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.dashboard_table_item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int row, int column) {
        // set data for body
        ItemRowViewHolder viewHolder = (ItemRowViewHolder) holder;
        // Table row 1 is data row 0, because table row 0 is the column header row. When the model
        // is null the text is not touched.
        TemplateModel model = (TemplateModel) mTableDataSource.getItemData(row - 1, column);
        if (model != null) {
            if (mIsActive) {
                initViewItemActive(viewHolder, column, model);
            } else {
                initViewItemInActive(viewHolder, column, model);
            }
        }

        // The background is set even when the model is null, so the row striping stays continuous.
        setBackgroundRowItem(viewHolder.mItemView, row, mTableDataSource.isRowSelected(row - 1));
        mActionsPopupAnchorViews.put(row * getColumnCount() + column, viewHolder.mItemView);
    }

    /**
     * Resets visibility, gravity, colour and underline before setting text, because cell views are
     * reused between positions. Columns outside 1 to 4 show an empty string.
     */
    private void initViewItemActive(ItemRowViewHolder viewHolder, int column, TemplateModel model) {
        viewHolder.tvText.setVisibility(View.VISIBLE);
        viewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER);
        viewHolder.tvText.setTextColor(mContext.getResources().getColor(R.color.color_black));
        // Clears only the underline bit and keeps every other paint flag.
        viewHolder.tvText.setPaintFlags(viewHolder.tvText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        String data = "";
        switch (column) {
            case 1:
                data = model.getStatus();
                break;
            case 2:
                data = model.getCompletedDateFormat();
                break;
            case 3:
                data = model.getCreatedDateFormat();
                break;
            case 4:
                data = model.getTimeExpiredFormat();
                break;
        }
        viewHolder.tvText.setText(data);
    }

    /**
     * The same reset as the active variant, but it fills columns 1 to 6. Any other column gets an
     * empty string.
     */
    private void initViewItemInActive(ItemRowViewHolder viewHolder, int column, TemplateModel model) {
        viewHolder.tvText.setVisibility(View.VISIBLE);
        viewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER);
        viewHolder.tvText.setTextColor(mContext.getResources().getColor(R.color.color_black));
        viewHolder.tvText.setPaintFlags(viewHolder.tvText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        String data = "";
        switch (column) {
            case 1:
                // Concatenating with "" turns the numeric count into its decimal text, so 7
                // becomes "7".
                data = "" + model.getTotalQuestion();
                break;
            case 2:
                data = "" + model.getCompletedQuestion();
                break;
            case 3:
                data = "" + model.getMaxCompletedPoint();
                break;
            case 4:
                data = model.getCompletedDateFormat();
                break;
            case 5:
                data = model.getCreatedDateFormat();
                break;
            case 6:
                data = model.getTimeExpiredFormat();
                break;
        }
        viewHolder.tvText.setText(data);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int column) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getColumnHeaderData(column)));
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int row) {
        HeaderItemRowViewHolder viewHolder = (HeaderItemRowViewHolder) holder;
        // Row headers use the same row - 1 offset as body cells. A null model or template name
        // leaves the previous text in place.
        TemplateModel model = (TemplateModel) mTableDataSource.getRowHeaderData(row - 1);
        if (model != null && model.getTemplateName() != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            String templateName = model.getTemplateName();
            viewHolder.tvText.setText(templateName);
            // underline the template name
            viewHolder.tvText.setPaintFlags(viewHolder.tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        setBackgroundRowItem(viewHolder.mItemView, row, mTableDataSource.isRowSelected(row - 1));
        // This key coincides with the column 0 slot of the row, which body cells never use because
        // their columns start at 1.
        mActionsPopupAnchorViews.put(row * getColumnCount(), viewHolder.mItemView);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        viewHolder.tvText.setText(ParseData.getString(mTableDataSource.getFirstHeaderData()));
    }

    /**
     * All data columns share one width, fixed once in the constructor.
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
     * Selection overrides the striping. Otherwise rows 2, 4 and so on get the even colour, while
     * rows 1, 3 and row 0 get the odd colour. The row > 0 test keeps row 0 off the even colour.
     */
    private void setBackgroundRowItem(View convertView, int row, boolean isSelected) {
        if (convertView != null) {
            if (!isSelected) {
                if (row > 0 && row % 2 == 0) {
                    convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_even));
                } else {
                    convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_odd));
                }
            } else {
                convertView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_selected));
            }
        }
    }

    /**
     * Keeps the root view so it can be coloured and stored as a popup anchor.
     */
    private static class ItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        private ItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tvTextRowTable);
        }
    }

    private static class HeaderColumnViewHolder extends ViewHolderImpl {
        TextView tvText;

        private HeaderColumnViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tvTextHeader);
        }
    }

    private static class HeaderItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        HeaderItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tvTextHeaderItemRow);
        }
    }
}
