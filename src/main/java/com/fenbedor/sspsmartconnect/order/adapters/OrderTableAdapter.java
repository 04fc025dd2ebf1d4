/*
 * Feeds an adaptive table of orders. A data source supplies the cell, header and corner values,
 * and this adapter inflates a view for each, binds order fields into it and gives the table fixed
 * sizes. Sizes are read from dimension resources once in the constructor. On a landscape
 * tablet-size screen, the column width is instead stretched to fill the display. Row header
 * binding opens the default Realm to count the order's products and marks orders that have exactly
 * one. Cells and row headers share one alternating background rule keyed on the table row index.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.OrderModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class OrderTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl>{
    private final LayoutInflater mLayoutInflater;
    private final int mHeaderHeight;
    private  int mColumnWidth;
    private final int mRowHeight;
    private final int mHeaderWidth;
    /**
     * Holds every value the table shows; the count getters and all bind methods read from it, and
     * the column count is read from it during construction.
     */
    private final TableDataSource<String, Object, String, Object> mTableDataSource;
    /**
     * Kept only to resolve the row background colors.
     */
    private Context mContext;
    public OrderTableAdapter(Context context, TableDataSource<String, Object, String, Object> tableDataSource) {
        // Screen metrics are read so the landscape tablet width below can use the full display
        // width in pixels; the context must be an Activity, or the cast throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;
        mLayoutInflater = LayoutInflater.from(context);
        mTableDataSource = tableDataSource;
        mContext = context;
        Resources resources = context.getResources();
        mHeaderHeight = resources.getDimensionPixelSize(R.dimen.column_header_height);
        mHeaderWidth = resources.getDimensionPixelSize(R.dimen.common_row_header_width);
        mColumnWidth = resources.getDimensionPixelSize(R.dimen.common_column_width);
        // getColumnCount reads the data source, so the mTableDataSource assignment above must come
        // first; the count is taken once here, and later column changes do not resize the columns.
        int count = getColumnCount();
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && ViewUtils.isRunOnTabletSize(context))
        {
            // Splits the width left after the row header among count minus one columns, with
            // integer division dropping the remainder: a 1920-pixel display, a 200-pixel header
            // and 5 columns give (1920 - 200) / 4 = 430 pixels per column.
            mColumnWidth = (deviceWidth - mHeaderWidth)/(count - 1 );
        }
        mRowHeight = resources.getDimensionPixelSize(R.dimen.row_height);

    }

    @Override
    public int getRowCount() {
        return  mTableDataSource.getRowsCount();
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
        return new HeaderItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_header_row, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int row, int column) {
        ItemRowViewHolder viewHolder = (ItemRowViewHolder) holder;
        // The table row is shifted down by one before the lookup while the column goes through
        // unchanged, so table row 1, column 3 reads data row 0, column 3.
        OrderModel mCurrentItem = (OrderModel) mTableDataSource.getItemData(row - 1, column);
        // Columns not matched below, including column 0, keep this empty default, so their cell
        // shows blank text.
        String data ="";
        // When the source has no item at this position, the text view is left as it was and only
        // the background is set.
        if(mCurrentItem != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            // Gravity is reset on every bind because a recycled holder may still carry the
            // centered gravity set for the two date columns.
            viewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            switch (column){
                case 0:

                    break;
                case 1:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = mCurrentItem.getOrderDate();

                    break;
                case 2:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = mCurrentItem.getDeliveryDate();
                    break;
                case 3:
                    data = mCurrentItem.getComment();
                    break;
                case 4:
                    data = mCurrentItem.getDescription();
                    break;

            }


            viewHolder.tvText.setText(data);
        }
        // The background is applied whether or not an item was found, so empty cells still follow
        // the row striping.
        setBackgroundRowItem(viewHolder.mItemView,row);
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int column) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        String mCurrentItem = ParseData.getString(mTableDataSource.getColumnHeaderData(column));
        viewHolder.tvText.setText(mCurrentItem);
    }


    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int row) {
        HeaderItemRowViewHolder viewHolder = (HeaderItemRowViewHolder) holder;
        // Same one-row shift as the cells, so the header of table row 3 describes data row 2.
        OrderModel mCurrentItem = (OrderModel) mTableDataSource.getRowHeaderData(row - 1);
        if(mCurrentItem != null && mCurrentItem.getOrderName() != null)
        {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            String orderName = mCurrentItem.getOrderName();
            // Each bind opens a default Realm instance and closes it in the finally block, so the
            // instance is released even if the query throws; the result size is read before
            // closing because Realm results cannot be used after their Realm is closed.
            Realm realm = Realm.getDefaultInstance();
            int productCount;
            try {
                RealmResults<OrderProductModel> listData = realm
                        .where(OrderProductModel.class)
                        .equalTo("orderId",mCurrentItem.getOrderId())
                        .findAll();
                productCount = listData.size();
            } finally {
                realm.close();
            }
            // An order with exactly one stored product line gets the marker appended, so "Order 7"
            // becomes "Order 7( offline)"; zero or several product lines leave the name unchanged.
            if(productCount == 1)
            {
                orderName += "( offline)";
            }
            viewHolder.tvText.setText(orderName);
            // The underline bit is OR-ed into the existing paint flags so any other flags already
            // set stay in place.
            viewHolder.tvText.setPaintFlags(viewHolder.tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        }
        setBackgroundRowItem(viewHolder.mItemView, row);
    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        String mCurrentItem = ParseData.getString(mTableDataSource.getFirstHeaderData()) ;
        viewHolder.tvText.setText(mCurrentItem);
    }


    /**
     * Every column gets the same width: the resource value, or the stretched width computed in the
     * constructor.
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
     * Cell holder; it keeps the root view so setBackgroundRowItem can paint the whole cell.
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

    /**
     * Rows above zero with an even index get the even color, and row 0 and odd rows get the odd
     * color, so table rows 1, 2, 3 come out odd, even, odd.
     */
    private void setBackgroundRowItem(View mItemView, int row) {
        if(mItemView != null) {
            if(row > 0 && row % 2 == 0)
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_background_row_even));
            else
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_background_row_odd));
        }
    }
}
