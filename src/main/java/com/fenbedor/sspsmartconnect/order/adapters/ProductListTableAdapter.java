/*
 * Feeds an adaptive table of products in which the product name sits in the row header and cell
 * columns 0 to 10 map to product fields. Cells and row headers share the same color rules. Grouped
 * products that are not placed, placed products and all other products each get their own text
 * color. Rows whose sequence number exceeds one get a single fixed background instead of the
 * alternating one. The group-by type given to the constructor decides whether column 4 shows item
 * location or vendor. Each bound row header also reports its data row index through the LoadMore
 * callback.
 */
package com.fenbedor.sspsmartconnect.order.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cleveroad.adaptivetablelayout.LinkedAdaptiveTableAdapter;
import com.cleveroad.adaptivetablelayout.ViewHolderImpl;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.datasource.TableDataSource;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.enums.ViewGroupByEnum;

public class ProductListTableAdapter extends LinkedAdaptiveTableAdapter<ViewHolderImpl> {
    private final LayoutInflater mLayoutInflater;
    private final int mHeaderHeight;
    private  int mColumnWidth;
    private final int mRowHeight;
    private final int mHeaderWidth;
    /**
     * Holds every value the table shows; both count getters and all bind methods read from it.
     */
    private final TableDataSource<String, Object, String, Object> mTableDataSource;
    /**
     * Called from row header binding with the data row index of each bound header.
     */
    private LoadMore mLoadMore;
    private int mPageSize;
    private Context mContext;
    /**
     * Compared with the VEDER group type to choose what column 4 shows.
     */
    private final int viewGroupType;

    public ProductListTableAdapter(Context context, int viewGroupType ,TableDataSource<String, Object, String, Object> tableDataSource, LoadMore loadMore, int pageSize) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The context must be an Activity, or this cast throws ClassCastException.
        WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        mLayoutInflater = LayoutInflater.from(context);
        mTableDataSource = tableDataSource;
        mLoadMore = loadMore;
        mPageSize = pageSize;
        mContext = context;
        this.viewGroupType = viewGroupType;
        Resources resources = context.getResources();
        mHeaderHeight = resources.getDimensionPixelSize(R.dimen.column_header_height);
        // Every size here is a fixed dimension resource; none is derived from the screen width or
        // orientation.
        mHeaderWidth = resources.getDimensionPixelSize(R.dimen.row_header_product_list_width);
        mColumnWidth = resources.getDimensionPixelSize(R.dimen.column_product_list_width);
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
        return new ItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_product_cell, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateColumnHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column_product, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateRowHeaderViewHolder(ViewGroup parent) {
        return new HeaderItemRowViewHolder(mLayoutInflater.inflate(R.layout.item_header_product_list_row, parent, false));
    }

    @Override
    public ViewHolderImpl onCreateLeftTopHeaderViewHolder(ViewGroup parent) {
        return new HeaderColumnViewHolder(mLayoutInflater.inflate(R.layout.item_header_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderImpl holder, int row, int column) {
        ItemRowViewHolder viewHolder = (ItemRowViewHolder) holder;
        // The table row is shifted down by one before the lookup, while the column is passed
        // unchanged.
        ProductModel mCurrentItem = (ProductModel) mTableDataSource.getItemData(row - 1, column);
        String data ="";
        // With no item at this position, nothing on the cell is touched, not even its background.
        if(mCurrentItem != null) {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            viewHolder.tvText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The color is reset to black, then overridden. Placed products take the placed color
            // whatever their group, and grouped products that are not yet placed take the group
            // color. For example, groupId 2 with the placed flag false gives the group color, and
            // groupId 2 with the flag true gives the placed color.
            viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_black));
            if(mCurrentItem.getGroupId() > 0 && !mCurrentItem.isProductPlacedFlg()) {
                viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_mask_product_group_greater_than_0));
            }
            else if(mCurrentItem.isProductPlacedFlg()) {
                viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_placed));
            }
            // The switch image is cleared on every bind, so after views are recycled only a
            // qualifying column 10 cell shows it.
            viewHolder.imvSwith.setVisibility(View.VISIBLE);
            viewHolder.imvSwith.setImageBitmap(null);
            // Column 0 stays blank, and any column above 10 also keeps the empty default.
            switch (column){
                case 0:
                    break;
                case 1:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = mCurrentItem.getGroupName();
                    break;
                case 2:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = ParseData.getString(mCurrentItem.getGroupType());
                    break;
                case 3:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = ParseData.getString(mCurrentItem.getCategoryName());
                    break;
                case 4:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    // When grouping by the VEDER type, this column shows the item location name;
                    // otherwise it shows the vendor name.
                    if(viewGroupType == ViewGroupByEnum.VEDER.getType())
                        data = ParseData.getString(mCurrentItem.getItemLocationName());
                    else data = ParseData.getString(mCurrentItem.getVendorName());
                    break;
                case 5:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = ParseData.getString(mCurrentItem.getBrand());
                    break;
                case 6:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    // A par of zero is shown as blank rather than as 0.
                    data = mCurrentItem.getPar() == 0 ?"" : ParseData.getString(mCurrentItem.getPar());
                    break;
                case 7:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = ParseData.getString(mCurrentItem.getPack());
                    break;
                case 8:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    // Zero on-hand is blank; other values go through ParseData's three-decimal
                    // formatting.
                    data = mCurrentItem.getOnHand() != 0 ? ParseData.doubleToStringFormatThreeDecimal(mCurrentItem.getOnHand()) :"";
                    break;
                case 9:
                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    // The order quantity is converted with ParseData.getDouble before the same
                    // three-decimal formatting; zero is shown blank.
                    data = mCurrentItem.getOrderQuantity() != 0? ParseData.doubleToStringFormatThreeDecimal(ParseData.getDouble((mCurrentItem.getOrderQuantity()))):"";
                    break;
                case 10:
                    // The switch icon appears only for unplaced products with more than one
                    // purchase unit. It is blue when the product belongs to a group and the
                    // default drawable otherwise. A placed product, or one with a single unit,
                    // shows no icon.
                    if(mCurrentItem.getPurchaseUnitNum() > 1 && !mCurrentItem.isProductPlacedFlg()) {
                        if(mCurrentItem.getGroupId() > 0)
                            viewHolder.imvSwith.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_button_switch_blue));
                        else viewHolder.imvSwith.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_button_switch));
                    }

                    viewHolder.tvText.setGravity(Gravity.CENTER);
                    data = ParseData.getString(mCurrentItem.getPurchaseUnit());
                    break;
            }
            viewHolder.tvText.setText(data);
            // A sequence number above 1 replaces the alternating background with one fixed color,
            // the same rule the row header applies.
            if(mCurrentItem.getSeqNo() > 1)
                setBackgroundRowItemSeqNoGreaterThan1(viewHolder.mItemView,row);
            else setBackgroundRowItem(viewHolder.mItemView,row);
        }
    }

    @Override
    public void onBindHeaderColumnViewHolder(ViewHolderImpl holder, int column) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        String mCurrentItem = ParseData.getString(mTableDataSource.getColumnHeaderData(column));
        viewHolder.tvText.setText(mCurrentItem);
    }


    @Override
    public void onBindHeaderRowViewHolder(ViewHolderImpl holder, int row) {
        Log.d("devtag",""+row);
        HeaderItemRowViewHolder viewHolder = (HeaderItemRowViewHolder) holder;
        // Same one-row shift as the cells, so the header of table row 5 shows data row 4.
        ProductModel mCurrentItem = (ProductModel) mTableDataSource.getRowHeaderData(row - 1);
        // Only products with a name are styled here and only they trigger LoadMore; for any other
        // row, the header view is left as it was.
        if(mCurrentItem != null && mCurrentItem.getProductName() != null)
        {
            viewHolder.tvText.setVisibility(View.VISIBLE);
            viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_black));
            if(mCurrentItem.getGroupId() > 0 && !mCurrentItem.isProductPlacedFlg()) {
                viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_mask_product_group_greater_than_0));
            }
            else if(mCurrentItem.isProductPlacedFlg()) {
                viewHolder.tvText.setTextColor(ContextCompat.getColor(mContext,R.color.color_placed));
            }
            String productName = mCurrentItem.getProductName();
            viewHolder.tvText.setText(productName);
            // The marker view is always made visible, then colored for catch-weight products and
            // made transparent otherwise, so a recycled row never keeps an old marker color.
            viewHolder.viewCatchWeightItem.setVisibility(View.VISIBLE);
            if(mCurrentItem.isCatchWeight())
                viewHolder.viewCatchWeightItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_catch_weight));
            else viewHolder.viewCatchWeightItem.setBackgroundColor(ContextCompat.getColor(mContext,android.R.color.transparent));
            if(mCurrentItem.getSeqNo() > 1)
                setBackgroundRowItemSeqNoGreaterThan1(viewHolder.mItemView,row);
            else setBackgroundRowItem(viewHolder.mItemView, row);
            // Fires for every bound row header with a product name, including rebinds when
            // scrolling back, so the LoadMore implementation must decide from the index whether
            // another page is needed.
            mLoadMore.loadMore(row -1);
        }

    }

    @Override
    public void onBindLeftTopHeaderViewHolder(ViewHolderImpl holder) {
        HeaderColumnViewHolder viewHolder = (HeaderColumnViewHolder) holder;
        String mCurrentItem = ParseData.getString(mTableDataSource.getFirstHeaderData()) ;
        viewHolder.tvText.setText(mCurrentItem);
    }


    /**
     * Every column gets the same width from the dimension resource.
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


    private static class ItemRowViewHolder extends ViewHolderImpl {
        TextView tvText;
        View mItemView;
        /**
         * Switch icon, given an image only in column 10.
         */
        ImageView imvSwith;
        private ItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tvTextRowTable);
            imvSwith = (ImageView) itemView.findViewById(R.id.imvSwith);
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
        /**
         * Catch-weight marker strip, colored in onBindHeaderRowViewHolder.
         */
        View viewCatchWeightItem;
        HeaderItemRowViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            tvText = (TextView) itemView.findViewById(R.id.tvTextHeaderItemRow);
            viewCatchWeightItem = itemView.findViewById(R.id.viewCatchWeightItem);
        }
    }

    /**
     * Row 0 and odd rows get the odd color, and even rows above 0 get the even color; for example,
     * row 4 is painted even and row 5 odd.
     */
    private void setBackgroundRowItem(View mItemView, int row) {
        if(mItemView != null) {
            if(row > 0 && row % 2 == 0)
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_background_row_even));
            else
                mItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_background_row_odd));
        }
    }

    /**
     * Paints one color regardless of row parity, so consecutive rows with sequence numbers above 1
     * are not striped.
     */
    private void setBackgroundRowItemSeqNoGreaterThan1(View mItemView, int row) {
        if(mItemView != null) {
            mItemView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_bg_product_seqno_greater_than_1));
        }
    }

    /**
     * Implemented by the caller to load further data; it receives the data row index, which is the
     * table row minus one.
     */
    public interface LoadMore {
        public void loadMore(int lastVisibleItem);
    }
}
