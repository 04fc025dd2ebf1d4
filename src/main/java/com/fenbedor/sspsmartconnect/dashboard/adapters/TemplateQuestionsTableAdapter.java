/*
 * Feeds a template's questions into an AdaptiveTableLayout with a left-top header, column headers,
 * numbered row headers, and data cells showing the question text, type name, completed point and a
 * required marker. Cell content comes from TemplateQuestionsDataSource. Each bound data cell's
 * TextView and each row header's TextView is stored in the caller's SparseArray under the key
 * columnCount*row+column, so the caller can reach the displayed cells later. Sizes are fixed per
 * instance in the constructor, and on a tablet in landscape the data columns share whatever width
 * the row header leaves. Row backgrounds alternate by row number.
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
import com.fenbedor.sspsmartconnect.dashboard.datasource.TemplateQuestionsDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

public class TemplateQuestionsTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {

    private final LayoutInflater mLayoutInflater;
    private final TemplateQuestionsDataSource mTableDataSource;

    private final int mRowHeight;
    private final int mHeaderHeight;
    private final int mHeaderWidth;

    /**
     * Not final because the landscape tablet branch in the constructor may overwrite the dimension
     * resource value.
     */
    private int mColumnWidth;

    private Context mContext;

    /**
     * Owned by the caller; entries are only put here, never removed, so a key keeps the last
     * TextView bound to that cell.
     */
    private SparseArray<View> mTableCellViews;

    public TemplateQuestionsTableAdapter(Context context, TemplateQuestionsDataSource tableDataSource, SparseArray<View> tableCellViews) {
        int width = ViewUtils.getScreenWidth();
        mLayoutInflater = LayoutInflater.from(context);
        mTableDataSource = tableDataSource;
        mContext = context;
        Resources resources = context.getResources();
        mHeaderHeight = resources.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = resources.getDimensionPixelSize(R.dimen.template_add_edit_question_table_row_header_width);
        mColumnWidth = resources.getDimensionPixelSize(R.dimen.common_column_width);

        // getColumnCount reads mTableDataSource, so that field must be assigned before this line.
        // If the source reports a single column, this value is zero and the landscape division
        // below divides by zero.
        int numOfDataColumn = getColumnCount() - 1; // Excludes the row header column
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && ViewUtils.isRunOnTabletSize(context)) {            // For tablet to set screen full in landscape
            // For example, a 1280 px screen with a 200 px row header and 5 columns gives 4 data
            // columns of (1280-200)/4 = 270 px each. Integer division drops any remainder.
            mColumnWidth = (width - mHeaderWidth) / numOfDataColumn;
        }
        mRowHeight = resources.getDimensionPixelSize(R.dimen.row_height);
        mTableCellViews = tableCellViews;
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
        return new ItemRowViewHolder(mLayoutInflater.inflate(R.layout.dashboard_edit_question_table_item_view, parent, false));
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
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int row, int column) {
        ItemRowViewHolder cellHolder = (ItemRowViewHolder) holder;
        // The table row index is shifted down by one before reading the data source, so table row
        // 1 reads data row 0, while the column index is used unchanged.
        TemplateQuestionModel templateQuestion = (TemplateQuestionModel) mTableDataSource.getItemData(row - 1, column);
        // When there is no model, the reused cell keeps its previous text, colour and visibility
        // and no entry is stored, but the row background is still applied below.
        if(templateQuestion != null) {
            cellHolder.tvText.setVisibility(View.VISIBLE);
            // Colour and underline are reset on each bind because a reused holder may carry
            // styling from another cell. Masking with the inverse of UNDERLINE_TEXT_FLAG clears
            // only that flag and keeps the other paint flags.
            cellHolder.tvText.setTextColor(mContext.getResources().getColor(R.color.color_black));
            cellHolder.tvText.setPaintFlags(cellHolder.tvText.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            String textToShow = "";
            // Columns 1 and 2 hold start-aligned text and columns 3 and 4 are centred. Any other
            // column number leaves the text empty.
            switch (column) {
                case 1:
                    cellHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    textToShow = templateQuestion.getItemQuestion();
                    break;
                case 2:
                    cellHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    textToShow = templateQuestion.getItemTypeName();
                    break;
                case 3:
                    cellHolder.tvText.setGravity(Gravity.CENTER);
                    textToShow = templateQuestion.getCompletedPoint() + "";
                    break;
                case 4:
                    cellHolder.tvText.setGravity(Gravity.CENTER);
                    Resources resources = mContext.getResources();
                    textToShow = templateQuestion.isRequired() ? resources.getString(R.string.dashboard_template_question_is_required_show_on_table) : resources.getString(R.string.dashboard_template_question_is_not_required_show_on_table);
                    break;
            }
            cellHolder.tvText.setText(textToShow);
            // For example, with 5 columns, row 2 column 3 is stored under 5*2+3 = 13, and row 2's
            // header, stored with column 0, uses 10. Keys stay distinct as long as column is below
            // the column count.
            mTableCellViews.put(getColumnCount() * row + column, cellHolder.tvText);
        }

        setBackgroundRowItem(cellHolder.mItemView, row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int column) {
        HeaderColumnViewHolder cellHolder = (HeaderColumnViewHolder) holder;
        String headerText = ParseData.getString(mTableDataSource.getColumnHeaderData(column));
        cellHolder.tvText.setText(headerText);
        // The alignment per column matches the data cells in onBindViewHolder, so headers line up
        // with their content.
        switch (column) {
            case 1:
                cellHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                cellHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 3:
                cellHolder.tvText.setGravity(Gravity.CENTER);
                break;
            case 4:
                cellHolder.tvText.setGravity(Gravity.CENTER);
                break;
        }
    }

    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int row) {
        HeaderItemRowViewHolder cellHolder = ((HeaderItemRowViewHolder) holder);
        // The header shows the table row number itself, which starts at 1 for the first data row
        // because of the offset used in onBindViewHolder.
        cellHolder.tvText.setText(row + "");
        mTableCellViews.put(getColumnCount() * row, cellHolder.tvText);
        setBackgroundRowItem(cellHolder.mItemView, row);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        ((HeaderColumnViewHolder) holder).tvText.setText(ParseData.getString(mTableDataSource.getFirstHeaderData()));
    }

    /**
     * All columns share one width regardless of the index, including the landscape-computed width
     * when it applies.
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

    private void setBackgroundRowItem(View rowItem, int row) {
        if (rowItem != null) {
            // Row 0 and odd rows get the odd colour, and even rows from 2 upward get the even
            // colour, so rows 1, 2 and 3 come out odd, even, odd.
            if (row > 0 && row % 2 == 0) {
                rowItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_even));
            } else {
                rowItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_background_row_odd));
            }
        }
    }

    private static class HeaderColumnViewHolder extends ViewHolderImpl {
        TextView tvText;

        private HeaderColumnViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tvTextHeader);
        }
    }

    private static class ItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        private ItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tvTextRowTable);
        }
    }

    private static class HeaderItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;

        HeaderItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = itemView.findViewById(R.id.tvTextHeaderItemRow);
        }
    }
}
