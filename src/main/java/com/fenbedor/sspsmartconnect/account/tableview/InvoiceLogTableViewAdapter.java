package com.fenbedor.sspsmartconnect.account.tableview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.model.InvoiceLogImage;
import com.fenbedor.sspsmartconnect.account.tableview.holder.CellViewHolder;
import com.fenbedor.sspsmartconnect.account.tableview.holder.ColumnHeaderViewHolder;
import com.fenbedor.sspsmartconnect.account.tableview.holder.EditNoteCellViewHolder;
import com.fenbedor.sspsmartconnect.account.tableview.holder.ProcessedCellViewHolder;
import com.fenbedor.sspsmartconnect.account.tableview.holder.RowHeaderViewHolder;
import com.fenbedor.sspsmartconnect.account.tableview.model.CellModel;
import com.fenbedor.sspsmartconnect.account.tableview.model.ColumnHeaderModel;
import com.fenbedor.sspsmartconnect.account.tableview.model.RowHeaderModel;

import java.util.List;

/**
 * Feeds InvoiceLogImage rows into a TableView. It chooses the cell view holder by column through
 * InvoiceLogTableViewModel.
 */
public class InvoiceLogTableViewAdapter extends AbstractTableAdapter<ColumnHeaderModel, RowHeaderModel, CellModel> {


    /**
     * Created once in the constructor. It holds the lists from the most recent setUserList call.
     */
    private InvoiceLogTableViewModel invoiceLogTableViewModel;
    private Context mContext;

    public InvoiceLogTableViewAdapter(Context mContext) {
        this.mContext = mContext;
        invoiceLogTableViewModel = new InvoiceLogTableViewModel();
    }

    /**
     * Delegates so the column-to-type mapping lives in one place, next to the column order it
     * depends on.
     */
    @Override
    public int getCellItemViewType(int columnPosition) {
        return invoiceLogTableViewModel.getCellItemViewType(columnPosition);
    }

    /**
     * This is where you create your custom Cell ViewHolder. This method is called when Cell
     * RecyclerView of the TableView needs a new RecyclerView.ViewHolder of the given type to
     * represent
     * an item.
     *
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View layout;
        // FILE_TYPE, INVOICE_NO and DEFAULT all fall through to the plain cell layout. Only
        // columns 0 and 4 get their own layouts.
        switch (viewType) {
            case InvoiceLogTableViewModel.PROCESSED_TYPE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_invoice_log_processed, parent, false);
                return new ProcessedCellViewHolder(layout);
            case InvoiceLogTableViewModel.EDIT_NOTE:
                layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_invoice_log_edit_note, parent, false);
                return new EditNoteCellViewHolder(layout);
            default:
                layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_cell_layout, parent, false);
                return new CellViewHolder(layout);
        }
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, CellModel cellItemModel, int columnPosition, int rowPosition) {
        // EditNoteCellViewHolder matches neither branch, so its cells get no model bound here.
        // Plain cells also receive the column position; processed cells do not.
        if(holder instanceof CellViewHolder)
            ((CellViewHolder)holder).setCellModel(cellItemModel, columnPosition);
        else if(holder instanceof ProcessedCellViewHolder) {
            ((ProcessedCellViewHolder) holder).setCellModel(cellItemModel);
        }
    }


    /**
     * This is where you create your custom Column Header ViewHolder. This method is called when
     * Column Header RecyclerView of the TableView needs a new RecyclerView.ViewHolder of the given
     * type to represent an item.
     *
     */
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_column_header_layout, parent, false);

        // Create a ColumnHeader ViewHolder
        return new ColumnHeaderViewHolder(layout);
    }

    /**
     * This is where you bind your custom Column Header ViewHolder. This method is called by
     * Adapter for each Column Header View in the Column Header RecyclerView.
     *
     */
    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, ColumnHeaderModel columnHeaderItemModel, int columnPosition) {
        // Get the holder to update cell item text
        ((ColumnHeaderViewHolder) holder).setColumnHeaderModel(columnHeaderItemModel, columnPosition);
    }


    /**
     * This is where you create your custom Row Header ViewHolder. This method is called when Row
     * Header RecyclerView of the TableView needs a new RecyclerView.ViewHolder of the given type to
     * represent an item.
     *
     */
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {

        // Get Row Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_row_header_layout, parent, false);

        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder(layout);
    }

    /**
     * This is where you bind your custom RowHeader ViewHolder. This method is called by
     * Adapter for each Row Header View in the Row Header RecyclerView.
     *
     */
    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holderRow, RowHeaderModel rowHeaderItemModel, int rowPosition) {

        // Get the holder to update row header item text
        ((RowHeaderViewHolder) holderRow).rowHeaderTextView.setText(rowHeaderItemModel.getData());

    }

    /**
     * This is where you create a View for your TableView's top-left corner.
     *
     */
    @Override
    public View onCreateCornerView(ViewGroup parent) {
        // Get Corner xml layout
        return LayoutInflater.from(mContext).inflate(R.layout.tableview_corner_layout, null, false);
    }

    /**
     * Rebuilds the headers, rows and cells, then replaces everything the table shows. A null list
     * throws NullPointerException. An empty list leaves only the column headers.
     */
    public void setUserList(List<InvoiceLogImage> invoiceLogImageList) {
        // Create the whole list data for table.
        invoiceLogTableViewModel.generateListForTableView(invoiceLogImageList);

        // Now, add those data to TableView
        setAllItems(invoiceLogTableViewModel.getColumHeaderModeList(), invoiceLogTableViewModel
                .getRowHeaderModelList(), invoiceLogTableViewModel.getCellModelList());
    }

    @Override
    public int getColumnHeaderItemViewType(int columnPosition) {
        // All column headers share a single view type
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int rowPosition) {
        // The unique ID for this type of row header item
        // If you have different items for Row Header View by Y (Row) position,
        // then you should fill this method to be able create different
        // type of RowHeaderViewHolder on "onCreateRowHeaderViewHolder"
        return 0;
    }
}
